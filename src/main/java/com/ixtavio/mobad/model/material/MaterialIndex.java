/*
 * Maps each ad material's image, icon and float-layer image URLs to their positions in the
 * material lists. It then collects the integer values reported against those URLs and serializes
 * them into one JSON string. The constructor builds the URL-to-position maps once. recordValue
 * routes a reported URL to the logo, cover, image, icon or float-image slot. toJsonString flattens
 * each position list into a digit string and writes it into the same JSONObject that recordValue
 * writes logo and cover values into, so repeated calls rewrite the same keys.
 */
package com.ixtavio.mobad.model.material;

import android.text.TextUtils;

import com.ixtavio.cmn.common.log.LogTool;
import com.ixtavio.mobad.biz.proto.MaterialFile;
import com.ixtavio.mobad.biz.proto.MaterialInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MaterialIndex {
    private String logoUrl;
    private String coverUrl;
    private Map<String, Integer> iconIndexes;
    /**
     * The position lists start empty and are filled only by recordValue through setAt; a slot that
     * has no value yet holds null.
     */
    private List<Integer> iconOrder;
    private Map<String, Integer> imgIndexes;
    private List<Integer> imgOrder;
    private Map<String, Integer> floatImgIndexes;
    private List<Integer> floatImgOrder;
    /**
     * Created at the end of the constructor, so the put helpers work only on a fully constructed
     * instance.
     */
    private JSONObject json = null;

    public MaterialIndex(MaterialInfo materialInfo, MaterialFile logoMaterial) {
        indexIcons(materialInfo.iconFileList);
        // indexImgs always creates its map, so imgIndexes is non-null after construction even when
        // the image list is empty.
        indexImgs(materialInfo.imgFileList);
        setLogo(logoMaterial);
        if (materialInfo.floatLayerInfo != null) {
            // Float-layer icons are indexed after the main icons, so when that list is non-empty
            // its maps replace the ones built from the main icon list.
            indexIcons(materialInfo.floatLayerInfo.iconFileList);
            indexFloatImgs(materialInfo.floatLayerInfo.imgFileList);
        }
        json = new JSONObject();
    }

    private void setLogo(MaterialFile logoMaterial) {
        if (logoMaterial != null && !TextUtils.isEmpty(logoMaterial.url)) {
            logoUrl = logoMaterial.url;
        }
    }

    private void putJsonString(String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            LogTool.debug("", "append fail", e);
        }
    }

    private void indexIcons(List<MaterialFile> iconFiles) {
        // A null or empty list leaves the existing icon maps untouched, which keeps the main icons
        // when the float layer has none.
        if (iconFiles != null && iconFiles.size() > 0) {
            iconIndexes = new HashMap<>();
            iconOrder = new ArrayList<>();
            for (int i = 0; i < iconFiles.size(); i++) {
                MaterialFile iconFile = iconFiles.get(i);
                // Entries without a URL are skipped but still use up their position, and a URL
                // listed twice keeps its last position because put overwrites.
                if (iconFile != null && !TextUtils.isEmpty(iconFile.url)) {
                    iconIndexes.put(iconFile.url, i);
                }
            }
        }
    }

    private void setCover(MaterialFile coverFile) {
        if (coverFile != null && !TextUtils.isEmpty(coverFile.url)) {
            coverUrl = coverFile.url;
        }
    }

    private void putJsonInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            LogTool.debug("", "append fail", e);
        }
    }

    private void indexImgs(List<MaterialFile> imgFiles) {
        imgIndexes = new HashMap<>();
        imgOrder = new ArrayList<>();
        for (int i = 0; i < imgFiles.size(); i++) {
            MaterialFile materialFile = imgFiles.get(i);
            if (materialFile != null && !TextUtils.isEmpty(materialFile.url)) {
                imgIndexes.put(materialFile.url, i);
            }
        }
    }

    private void indexFloatImgs(List<MaterialFile> floatImgFiles) {
        floatImgIndexes = new HashMap<>();
        floatImgOrder = new ArrayList<>();
        for (int i = 0; i < floatImgFiles.size(); i++) {
            MaterialFile floatImgFile = floatImgFiles.get(i);
            if (floatImgFile != null && !TextUtils.isEmpty(floatImgFile.url)) {
                floatImgIndexes.put(floatImgFile.url, i);
            }
        }
    }

    /**
     * Concatenates the values with no separator and writes 0 for unfilled slots, so [null, 3, 1]
     * gives "031". A null or empty list gives an empty builder, and toJsonString then skips that
     * key.
     */
    private static final StringBuilder joinIndexes(List<Integer> indexes) {
        StringBuilder sb = new StringBuilder();
        if (indexes != null && indexes.size() > 0) {
            for (Integer index : indexes) {
                if (index == null) {
                    sb.append(0);
                } else {
                    sb.append(index);
                }
            }
        }
        return sb;
    }

    public String toJsonString() {
        StringBuilder iconFlags = joinIndexes(this.iconOrder);
        if (iconFlags.length() > 0) {
            putJsonString("", iconFlags.toString());
        }
        StringBuilder imgFlags = joinIndexes(this.imgOrder);
        if (imgFlags.length() > 0) {
            putJsonString("", imgFlags.toString());
        }
        StringBuilder floatImgFlags = joinIndexes(this.floatImgOrder);
        if (floatImgFlags.length() > 0) {
            putJsonString("", floatImgFlags.toString());
        }
        return json.toString();
    }

    /**
     * Pads with nulls until index is valid, then stores the value; for example, an empty list with
     * index 2 and value 5 becomes [null, null, 5].
     */
    private static void setAt(List<Integer> order, int index, int value) {
        while (order.size() <= index) {
            order.add(null);
        }
        order.set(index, value);
    }

    // Stores the value at the position the url has in its material list.
    public void recordValue(String url, int value) {
        // Lookup order is logo, cover, images, icons, then float images, so a URL present in
        // several groups is recorded only in the first one that matches.
        if (url.equals(logoUrl)) {
            putJsonInt("", value);
        } else if (url.equals(coverUrl)) {
            putJsonInt("", value);
        } else {
            Integer index;
            if (imgIndexes == null || (index = imgIndexes.get(url)) == null) {
                if (!(iconIndexes == null || (index = iconIndexes.get(url)) == null)) {
                    setAt(iconOrder, index, value);
                    return;
                }
                // A URL found in no map is logged only when float images were indexed; otherwise
                // it is dropped without a trace.
                if (floatImgIndexes != null) {
                    Integer floatImgIndex = floatImgIndexes.get(url);
                    if (floatImgIndex != null) {
                        setAt(floatImgOrder, floatImgIndex, value);
                    } else {
                        LogTool.debug("", "unknow url:" + url);
                    }
                }
                return;
            }
            // Example: a URL at position 1 of the image list reported with value 7 turns an empty
            // imgOrder into [null, 7], which toJsonString writes as "07".
            setAt(imgOrder, index, value);
        }
    }
}
