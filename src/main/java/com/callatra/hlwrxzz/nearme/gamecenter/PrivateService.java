/*
 * Shows the first-launch consent dialog and the web pages behind its two links. The caller builds
 * it with an activity and a TermsofServiceListener, then calls showPrivate, which shows a dialog
 * that cannot be cancelled. The dialog's message carries two clickable spans, and each one opens a
 * full-screen WebView dialog through showPrivWebContent. The agree and refuse buttons close the
 * dialog and report the choice to the listener.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PrivateService {
    private Activity activity;
    private TermsofServiceListener listener;

    public PrivateService(Activity act, TermsofServiceListener l) {
        activity = act;
        listener = l;
    }

    /**
     * Without an activity no dialog can be built, so the listener is told the user cancelled and
     * the caller can still move on.
     */
    private void showPrivWebContent(String url) {
        if (activity == null) {
            listener.onCancel();
            return;
        }

        final Dialog dialog = new Dialog(activity, R.style.CustomerTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.priv_alert_web, null);
        WebView mWebView = layout.findViewById(R.id.priv_web);
        final WebSettings mWebSettings = mWebView.getSettings();
        //支援javascript
        mWebSettings.setJavaScriptEnabled(true);
        // 設置瀏覽器快取模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //support DOM storage
        mWebSettings.setDomStorageEnabled(true);
        //support database
        mWebSettings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode lays the page out at its full width and then
        // zooms it out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        // 縮放至螢幕大小
        mWebSettings.setLoadWithOverviewMode(true);
        //set mixed https data in http.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.loadUrl(url);
        // Returning true after loading the URL in the same view keeps link clicks inside this
        // dialog rather than passing them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling stops the load on any certificate error, so that page stays blank and
                // only a warning is logged.
                handler.cancel();
                Log.w("WEBVIEW", "onReceivedSslError: ");
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WEBVIEW", "onPageStarted: "+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.w("WEBVIEW", "onPageFinished: "+url);
            }
        });
        //設置WebChromeClient類
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.create().show();
                // The alert is confirmed as soon as the native dialog is shown, so the page's
                // script resumes without waiting for the tap. Returning true tells the WebView the
                // alert has been handled.
                result.confirm();
                //处理结果为确定状态同时唤醒WebCore线程
                return true;
            }
        });
        TextView sure = layout.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();

    }

    public void showPrivate() {
        
        if (activity == null) {
            return;
        }
        // The builder is only used to create the dialog; its whole content is the custom layout
        // set further down.
        final AlertDialog alertPrivate = new AlertDialog.Builder(activity).create();

        SpannableStringBuilder builder = new SpannableStringBuilder(
                "欢迎您进入《葫芦娃热血战争》，我们非常重视您的个人信息和隐私保护。为更好地保障您的个人权益，请您仔细阅读我们的《用户服务协议》和《隐私保护指引》。" +
                        "通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n"+"点击\"同意\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。"
        );
        // Tapping this span opens the service agreement page; the other span opens the privacy
        // page the same way.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://policy.example/private/agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is overridden, and super is not called, so the link text is
                // drawn without the usual underline.
                ds.setColor(Color.parseColor("#2a90d7"));//设置文字颜色
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://policy.example/private/privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));//设置文字颜色
            }
        };
        //《用户服务协议》
        builder.setSpan(agreementSpan, 55, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //《隐私保护指引》
        builder.setSpan(privacySpan, 64, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        View layout = LayoutInflater.from(activity).inflate(R.layout.priv_alert, null);

        TextView message = layout.findViewById(R.id.pri_alert_dialog_message);
        TextView yes = layout.findViewById(R.id.pri_alert_dialog_yes);
        TextView refuse = layout.findViewById(R.id.pri_alert_dialog_pri);

        message.setText(builder);
        // The text view needs LinkMovementMethod, otherwise taps on the spans never reach their
        // onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgree();
                alertPrivate.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPrivate.dismiss();
                listener.onCancel();
            }
        });

        alertPrivate.setCancelable(false);
        alertPrivate.show();
        // The layout is set after show because an AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier.
        alertPrivate.setContentView(layout);
    }
}
