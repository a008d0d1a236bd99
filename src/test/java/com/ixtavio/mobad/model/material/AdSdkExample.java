/*
 * Runs the ad SDK's parts end to end and prints their output. It first builds a material report
 * for two ads, then makes a Pangolin feed load and prints the result that the listener receives.
 */
package com.ixtavio.mobad.model.material;

import com.bytedance.sdk.openadsdk.PlainTTAdNative;
import com.ixtavio.mobad.ad.data.AdParams;
import com.ixtavio.mobad.biz.proto.MaterialInfo;
import com.ixtavio.mobad.loader.AdLoader;
import com.ixtavio.mobad.pangolin.PangolinFeedAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The ad SDK's parts in one short example: a material report for two ads, and feed ads loaded
 * from the Pangolin stand-in. The README's example command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {

    @Test
    public void run() {
        MaterialInfo first = MaterialReportTest.ad("trace-1", "https://img/1a", "https://img/1b");
        MaterialInfo second = MaterialReportTest.ad("trace-2", "https://img/2a");
        MaterialReport report = new MaterialReport();
        for (MaterialInfo ad : new MaterialInfo[] {first, second}) {
            // Each ad goes through request, response, show and material in that order; each record
            // call returns the report, so the calls chain.
            report.recordRequest(ad).recordResponse(ad).recordShow(ad).addMaterial(ad);
        }
        // Values land at the image's URL; 1b is the second image of the first ad.
        report.applyEvent("https://img/1b", 2);
        report.applyEvent("https://img/2a", 1);
        // toEncodedString is URL-encoded, which is why MaterialReportTest decodes it before
        // comparing.
        System.out.println("report: " + report.toEncodedString());

        PangolinFeedAdLoader loader = new PangolinFeedAdLoader(RuntimeEnvironment.getApplication(), "media-1",
                "code-1", new PlainTTAdNative(), 640, 320, null, new AdParams());
        // The listener prints either the count and class of the first ad, or the failure code and
        // message.
        loader.setListener(new AdLoader.Listener() {
            @Override
            public void onLoadSucceeded(List<?> ads) {
                System.out.println("feed ads: " + ads.size() + " " + ads.get(0).getClass().getSimpleName());
            }

            @Override
            public void onLoadFailed(int code, String message) {
                System.out.println("feed ads failed: " + code + " " + message);
            }
        });
        loader.loadAd("trace-3");
    }
}
