/*
 * Turns each load result into one debug log line through LogTool: one form for failures, with an
 * error code, and one for successes, each with media id, channel, trace id and cost in
 * milliseconds.
 */
package com.ixtavio.mobad.service;

import com.ixtavio.cmn.common.log.LogTool;

/**
 * Reports on the ads' loads. There is no report server: each report is logged.
 */
public class AdReportHelper {
	/**
	 * Every report line is logged under this one tag, which tests read back.
	 */
	private static final String TAG = "";

	public static class ReportCollector {
		/**
		 * Created eagerly, so all callers share this single instance.
		 */
		private static final ReportCollector INSTANCE = new ReportCollector();

		public static ReportCollector getInstance() {
			return INSTANCE;
		}

		public void reportLoadFailed(String mediaId, String channel, String traceId, int code, long cost) {
			LogTool.debug(TAG, "load failed: mediaId=" + mediaId + " channel=" + channel + " traceId=" + traceId
					+ " code=" + code + " cost=" + cost + "ms");
		}

		public void reportLoadSucceeded(String mediaId, String channel, String traceId, long cost) {
			LogTool.debug(TAG, "load succeeded: mediaId=" + mediaId + " channel=" + channel + " traceId=" + traceId
					+ " cost=" + cost + "ms");
		}
	}
}
