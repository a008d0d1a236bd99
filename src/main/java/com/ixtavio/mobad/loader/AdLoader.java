package com.ixtavio.mobad.loader;

import com.ixtavio.cmn.common.log.LogTool;
import com.ixtavio.mobad.ad.data.AdParams;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The base of the ad loaders: it keeps the request's parameters and hands the result of a load to
 * the loader's listener.
 */
public abstract class AdLoader {
	public static final int CODE_CHECK_FAILED = -1;

	public interface Listener {
		void onLoadSucceeded(List<?> ads);

		void onLoadFailed(int code, String message);
	}

	protected AdParams adParams;
	private Listener listener;

	public AdLoader(AdParams adParams) {
		this.adParams = adParams;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void release() {
		adParams = null;
		listener = null;
	}

	public abstract int getAdType();

	public abstract boolean loadAd(String traceId);

	protected void notifyLoadFailed(int code, String message) {
		if (listener != null) {
			listener.onLoadFailed(code, message);
		}
	}

	/** Hands the ads to the listener when check holds, else reports a failure. */
	protected void notifyLoadSucceeded(Callable<Boolean> check, List<?> ads) {
		boolean passed;
		try {
			passed = check.call();
		} catch (Exception e) {
			LogTool.debug("", "check fail", e);
			passed = false;
		}
		if (!passed) {
			notifyLoadFailed(CODE_CHECK_FAILED, "ads failed the check");
		} else if (listener != null) {
			listener.onLoadSucceeded(ads);
		}
	}
}
