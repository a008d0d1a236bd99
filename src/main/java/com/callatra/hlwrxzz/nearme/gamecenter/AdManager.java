/*
 * Loads ads through the ad SDK and attaches them to an activity. init stores the activity that
 * banners and videos use, while icon and native ads take their activity as an argument. Banner and
 * icon ads are kept in fields, so each new show first destroys the previous one. A banner or icon
 * view joins the content only when its listener reports the ad ready, and video and native ads are
 * shown from their load callbacks. init must run before showBanner or showVideo.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

/**
 * Shows the game's ads through the ad SDK, on the activity that MainActivity hands in.
 */
public class AdManager {

    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";
    private static final String NATIVE_ICON_POS_ID = "YOUR_NATIVE_ICON_POS_ID";
    private static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";

    private static AdManager instance;

    /**
     * Set by init and read by showBanner and showVideo, so those two need init first.
     */
    private Activity activity;
    private BannerAd bannerAd;
    private RewardVideoAd videoAd;
    /**
     * The icon ad currently shown; removeIcon destroys and clears it.
     */
    private NativeAdvanceAd iconAd;
    private NativeAdvanceAd nativeAd;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /** Puts a banner at the bottom of the game screen, in place of any shown before. */
    public void showBanner() {
        // Destroys any earlier banner so that two banners never stack in the content.
        removeBanner();
        bannerAd = new BannerAd(activity, BANNER_POS_ID);
        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                // Adds the view on top of the existing content, full width and aligned to the
                // bottom; nothing appears if the ad never becomes ready.
                activity.addContentView(bannerAd.getAdView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
        bannerAd.loadAd();
    }

    public void removeBanner() {
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
    }

    /** Loads a video ad and shows it when it is ready. */
    public void showVideo() {
        videoAd = new RewardVideoAd(activity, VIDEO_POS_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                videoAd.showAd();
            }
        });
        videoAd.loadAd();
    }

    /** Puts an icon ad at x, y on the screen, in place of any shown before. */
    public void showNativeIcon(final Activity activity, final int x, final int y) {
        // Keeps a single icon at a time by destroying the previous one first.
        removeIcon();
        iconAd = new NativeAdvanceAd(activity, NATIVE_ICON_POS_ID, new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess() {
                View adView = iconAd.getAdView();
                // setX and setY take pixels relative to the parent, so x and y are pixel
                // positions.
                adView.setX(x);
                adView.setY(y);
                // Uses the activity passed in, not the one from init; WRAP_CONTENT keeps the view
                // at its own size at the set position.
                activity.addContentView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
        iconAd.loadAd();
    }

    public void removeIcon() {
        if (iconAd != null) {
            iconAd.destroyAd();
            iconAd = null;
        }
    }

    /** Shows a native ad in a dialog that Back closes. */
    public void showNativeAdvance(final Activity activity) {
        nativeAd = new NativeAdvanceAd(activity, NATIVE_POS_ID, new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess() {
                // A new dialog opens for each load, and Back closes it because a Dialog is
                // cancelable by default.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
                dialog.setContentView(nativeAd.getAdView());
                dialog.show();
            }
        });
        nativeAd.loadAd();
    }
}
