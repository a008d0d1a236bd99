/*
 * Stand-in for the Pangolin SDK's ad network (not the real SDK): it fetches nothing and answers a
 * slot with as many plain ads as it asks for, or an error when the slot has no code id.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PlainTTAdNative implements TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40006;

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new TTFeedAd() {
            });
        }
        listener.onFeedAdLoad(ads);
    }
}
