/*
 * Collects reporting data for ad materials keyed by their bizTraceId and encodes it as one
 * URL-encoded string. The record methods store a numeric step code per trace id in the shared
 * MaterialParams. putMaterial and addMaterial register a MaterialIndex for a material, and
 * applyEvent forwards a URL event to every registered index. toEncodedString merges each index's
 * JSON into the params before building and encoding them. A material must be registered before
 * applyEvent for its events to be counted.
 */
package com.ixtavio.mobad.model.material;

import android.text.TextUtils;

import com.ixtavio.mobad.biz.proto.MaterialFile;
import com.ixtavio.mobad.biz.proto.MaterialInfo;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialReport {
    private MaterialParams params;
    /**
     * A ConcurrentHashMap, so the loops in applyEvent and toEncodedString do not throw if
     * putMaterial adds an entry while they run.
     */
    private Map<String, MaterialIndex> materialIndexes;

    public MaterialReport() {
        this.params = new MaterialParams();
        this.materialIndexes = new ConcurrentHashMap<>();
    }

    /**
     * A null material is ignored, and the instance is returned either way for chaining. The step
     * codes used are 2 request, 3 response, 4 render, 6 expose, 7 click, 9 show and 10 close.
     */
    private MaterialReport recordStep(int step, MaterialInfo materialInfo) {
        if (materialInfo == null) {
            return this;
        }
        this.params.put(materialInfo.bizTraceId, String.valueOf(step));
        return this;
    }

    public MaterialReport recordShow(MaterialInfo materialInfo) {
        return recordStep(9, materialInfo);
    }

    public MaterialReport putMaterial(MaterialInfo materialInfo, MaterialFile logoMaterial) {
        if (materialInfo == null) {
            return this;
        }
        // Registering the same bizTraceId again replaces the earlier index along with the values
        // it had recorded.
        this.materialIndexes.put(materialInfo.bizTraceId, new MaterialIndex(materialInfo, logoMaterial));
        return this;
    }

    public void applyEvent(String url, int event) {
        if (this.materialIndexes != null && this.materialIndexes.size() > 0) {
            // Every index receives the URL, and each one decides in recordValue whether it owns
            // it.
            for (MaterialIndex materialIndex : this.materialIndexes.values()) {
                if (materialIndex != null) {
                    materialIndex.recordValue(url, event);
                }
            }
        }
    }

    public MaterialReport recordRequest(MaterialInfo materialInfo) {
        return recordStep(2, materialInfo);
    }

    public MaterialReport recordResponse(MaterialInfo materialInfo) {
        return recordStep(3, materialInfo);
    }

    public MaterialReport recordRender(MaterialInfo materialInfo) {
        return recordStep(4, materialInfo);
    }

    public MaterialReport recordExpose(MaterialInfo materialInfo) {
        return recordStep(6, materialInfo);
    }

    public MaterialReport recordClick(MaterialInfo materialInfo) {
        return recordStep(7, materialInfo);
    }

    public MaterialReport recordClose(MaterialInfo materialInfo) {
        return recordStep(10, materialInfo);
    }

    protected String toEncodedString() {
        for (String id : this.materialIndexes.keySet()) {
            String jsonReportInfo = this.materialIndexes.get(id).toJsonString();
            // An empty JSON string falls back to 0, so each registered id is still given a value.
            if (TextUtils.isEmpty(jsonReportInfo)) {
                this.params.put(id, String.valueOf(0));
            } else {
                this.params.put(id, jsonReportInfo);
            }
        }
        String params = this.params.build();
        if (TextUtils.isEmpty(params)) {
            return params;
        }
        try {
            return URLEncoder.encode(params);
        } catch (Exception e) {
            return "";
        }
    }

    public MaterialReport addMaterial(MaterialInfo materialInfo) {
        return putMaterial(materialInfo, null);
    }
}
