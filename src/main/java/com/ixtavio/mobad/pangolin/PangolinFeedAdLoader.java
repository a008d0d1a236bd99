/*
 * Loads feed ads from the Pangolin ad SDK for one code id and hands them to the AdLoader base as
 * PangolinFeedAd wrappers. loadAd builds the request and returns at once. The SDK listener later
 * reports success or failure, with the elapsed load time, to AdReportHelper and then notifies the
 * base class. release clears the SDK handle, so loadAd must not be called after it.
 */
package com.ixtavio.mobad.pangolin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ixtavio.cmn.common.log.LogTool;
import com.ixtavio.mobad.ad.data.AdParams;
import com.ixtavio.mobad.ad.data.ImageMaterial;
import com.ixtavio.mobad.ad.data.MaterialData;
import com.ixtavio.mobad.loader.AdLoader;
import com.ixtavio.mobad.service.AdReportHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PangolinFeedAdLoader extends AdLoader {
	private static final String TAG = "";
	private Context context;
	private String mediaId;
	private String codeId;
	private TTAdNative adNative;
	private int imageWidth;
	private int imageHeight;
	private MaterialData logoSource;

	public PangolinFeedAdLoader(Context context, String mediaId,
			String codeId, TTAdNative adNative, int imageWidth, int imageHeight, String logoUrl, AdParams adParams) {
		super(adParams);
		this.context = context;
		this.mediaId = mediaId;
		this.codeId = codeId;
		this.adNative = adNative;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		// An empty logo URL falls back to a fixed default image, and the same logo material is
		// shared by every ad this loader creates.
		this.logoSource = new ImageMaterial(TextUtils.isEmpty(logoUrl) ? "https://cdn.example/union/adlogo/tt.png" : logoUrl, "");
	}

	@Override
	public void release() {
		super.release();
		adNative = null;
	}

	@Override
	public int getAdType() {
		return 0;
	}

	@Override
	public boolean loadAd(final String traceId) {
		// Requests up to three ads with deep links allowed, at the image width and height given to
		// the constructor.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(imageWidth, imageHeight)
				.setAdCount(3)
				.build();

        // Taken before the request from the monotonic clock, so both callbacks can report the load
        // duration in milliseconds.
        final long startTime = SystemClock.elapsedRealtime();
		adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

			@Override
			public void onError(int code, String message) {
				LogTool.debug(TAG, "TTNativeAd onError msg=" + message);
				AdReportHelper.ReportCollector.getInstance().reportLoadFailed(mediaId, "pangolin", traceId, code, SystemClock.elapsedRealtime() - startTime);
				PangolinFeedAdLoader.this.notifyLoadFailed(code, message);
			}

			@Override
			public void onFeedAdLoad(List<TTFeedAd> list) {
				LogTool.debug(TAG, "TTNativeAd onFeedAdLoad");
				AdReportHelper.ReportCollector.getInstance().reportLoadSucceeded(mediaId, "pangolin", traceId, SystemClock.elapsedRealtime() - startTime);
				// A null list from the SDK is passed on as a null ad list. Null entries are
				// dropped, and each wrapper carries this load's trace id.
				ArrayList<PangolinFeedAd> adList = null;
				if (list != null) {
					adList = new ArrayList<>();
					for (TTFeedAd ad : list) {
						if (ad != null) {
							adList.add(new PangolinFeedAd(ad, mediaId, logoSource, traceId));
						}
					}
				}
				// The success callable always answers true.
				PangolinFeedAdLoader.this.notifyLoadSucceeded(new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						return true;
					}
				}, adList);
			}
		});
		// True only means the request was issued; the outcome arrives later through the listener.
		return true;
	}
}
