/*
 * Stand-in for the Pangolin SDK's feed ad (not the real SDK): a plain ad with no content.
 */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
