package com.ixtavio.mobad.pangolin;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ixtavio.mobad.ad.data.MaterialData;

/**
 * A feed ad from the Pangolin network, with the media id, logo and trace id it was loaded for.
 */
public class PangolinFeedAd {
	private final TTFeedAd ad;
	private final String mediaId;
	private final MaterialData logo;
	private final String traceId;

	public PangolinFeedAd(TTFeedAd ad, String mediaId, MaterialData logo, String traceId) {
		this.ad = ad;
		this.mediaId = mediaId;
		this.logo = logo;
		this.traceId = traceId;
	}
}
