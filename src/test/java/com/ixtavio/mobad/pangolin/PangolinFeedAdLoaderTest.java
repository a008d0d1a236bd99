/*
 * Checks PangolinFeedAdLoader against PlainTTAdNative. A load hands feed ads to the listener and
 * logs a success report, and a slot without a code id passes the SDK's error code on. The slot
 * also carries the requested image size.
 */
package com.ixtavio.mobad.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.PlainTTAdNative;
import com.ixtavio.mobad.ad.data.AdParams;
import com.ixtavio.mobad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangolinFeedAdLoaderTest {

    /**
     * Collects what either callback passes: the ads on success, the error code on failure.
     */
    private final List<Object> results = new ArrayList<>();

    private PangolinFeedAdLoader loader(String codeId) {
        PangolinFeedAdLoader loader = new PangolinFeedAdLoader(RuntimeEnvironment.getApplication(), "media",
                codeId, new PlainTTAdNative(), 640, 320, null, new AdParams());
        loader.setListener(new AdLoader.Listener() {
            @Override
            public void onLoadSucceeded(List<?> ads) {
                results.addAll(ads);
            }

            @Override
            public void onLoadFailed(int code, String message) {
                results.add(code);
            }
        });
        return loader;
    }

    private static String lastReport() {
        // Reports go out under AdReportHelper's one tag, so the last log under it is the latest
        // report.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loadHandsThreeFeedAdsToTheListenerAndReportsSuccess() {
        // loadAd returns true here, and the listener has already run by the time it returns.
        assertTrue(loader("code").loadAd("trace"));
        assertEquals(3, results.size());
        for (Object ad : results) {
            assertTrue(ad instanceof PangolinFeedAd);
        }
        assertTrue(lastReport().startsWith("load succeeded: mediaId=media channel=pangolin traceId=trace"));
    }

    @Test
    public void slotWithoutCodeIdHandsTheErrorOnAndReportsFailure() {
        loader("").loadAd("trace");
        // The first result is the SDK's error code, passed through unchanged.
        assertEquals(PlainTTAdNative.ERROR_NO_CODE_ID, results.get(0));
        assertTrue(lastReport().startsWith("load failed: mediaId=media channel=pangolin traceId=trace code="
                + PlainTTAdNative.ERROR_NO_CODE_ID));
    }

    @Test
    public void slotAsksForTheImageSizeAsWidthThenHeight() {
        final AdSlot[] asked = new AdSlot[1];
        new PangolinFeedAdLoader(RuntimeEnvironment.getApplication(), "media", "code",
                (slot, listener) -> asked[0] = slot, 640, 320, null, new AdParams()).loadAd("trace");
        assertEquals(640, asked[0].getImgAcceptedWidth());
        // The constructor's 640 and 320 become the slot's accepted width and height.
        assertEquals(320, asked[0].getImgAcceptedHeight());
    }
}
