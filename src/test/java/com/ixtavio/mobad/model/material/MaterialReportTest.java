/*
 * Checks MaterialReport's encoded output and MaterialIndex's value string, with MaterialInfo
 * fixtures built by ad, which AdSdkExample also uses.
 */
package com.ixtavio.mobad.model.material;

import static org.junit.Assert.assertEquals;

import com.ixtavio.mobad.biz.proto.FloatLayerInfo;
import com.ixtavio.mobad.biz.proto.MaterialFile;
import com.ixtavio.mobad.biz.proto.MaterialInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class MaterialReportTest {

    /**
     * Package-private fixture: one MaterialInfo with the trace id and one image file for each URL,
     * in the given order.
     */
    static MaterialInfo ad(String traceId, String... imgUrls) {
        MaterialInfo info = new MaterialInfo();
        info.bizTraceId = traceId;
        for (String url : imgUrls) {
            MaterialFile file = new MaterialFile();
            file.url = url;
            info.imgFileList.add(file);
        }
        return info;
    }

    @Test
    public void reportHoldsEachStepAndTheValuesOfTheMaterials() throws Exception {
        MaterialInfo info = ad("t1", "https://img/a", "https://img/b");
        MaterialReport report = new MaterialReport().recordRequest(info).recordResponse(info).recordShow(info).addMaterial(info);
        report.applyEvent("https://img/a", 3);
        report.applyEvent("https://img/b", 5);
        // A URL that is not among the ad's images changes nothing in the report.
        report.applyEvent("https://img/unknown", 7);
        // Decoded, the report holds one trace-id pair for each step, then the material values 3
        // and 5 in image order.
        assertEquals("t1=2&t1=3&t1=9&t1={\"\":\"35\"}", URLDecoder.decode(report.toEncodedString(), "UTF-8"));
    }

    @Test
    public void emptyReportIsEmpty() {
        assertEquals("", new MaterialReport().toEncodedString());
    }

    @Test
    public void valuesStandAtTheirUrlsPlaceInAnyOrder() {
        MaterialIndex index = new MaterialIndex(ad("t1", "https://img/a", "https://img/b"), null);
        index.recordValue("https://img/b", 5);
        // An image without a value shows as 0, so only b's value appears, in second place.
        assertEquals("{\"\":\"05\"}", index.toJsonString());
        index.recordValue("https://img/a", 3);
        index.recordValue("https://img/a", 4);
        // Recording a again replaces 3 with 4.
        assertEquals("{\"\":\"45\"}", index.toJsonString());
    }

    @Test
    public void floatLayerKeepsTheMainImagesAndTakesItsImagesInAnyOrder() {
        MaterialInfo info = ad("t1", "https://img/a", "https://img/b");
        info.floatLayerInfo = new FloatLayerInfo();
        info.floatLayerInfo.iconFileList.add(ad("", "https://icon/f").imgFileList.get(0));
        info.floatLayerInfo.imgFileList.addAll(ad("", "https://img/f0", "https://img/f1").imgFileList);
        MaterialIndex index = new MaterialIndex(info, null);
        index.recordValue("https://img/a", 3);
        index.recordValue("https://img/b", 5);
        // Before any float-layer image has a value, the main images' values are reported.
        assertEquals("{\"\":\"35\"}", index.toJsonString());
        index.recordValue("https://img/f1", 7);
        // Once a float-layer image has a value, the string shows the float images instead: f0,
        // unset, as 0 and f1 as 7.
        assertEquals("{\"\":\"07\"}", index.toJsonString());
    }
}
