/*
 * Shows the TikTok address in a JavaScript-enabled WebView, and lets DownloadStartListener take
 * the downloads that pages start. After every finished load, a script sends the page address and
 * its full markup to HtmlReceiver, registered under the name HTMLOUT. The floating button calls
 * saveVideo, which reads only lastHtml; while that field is null, the search runs on an empty
 * string and the no-video message appears.
 */
package com.telvato.sosyalmedyapp.extraFeatures;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.tasks.MediaLoader;

import com.telvato.sosyalmedyapp.R;

import eltator.DownloadStartListener;
import eltator.HtmlReceiver;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.Messages;
import viewbindings.MultiLayoutBinding;

/**
 * The TikTok page: once a page has loaded, it hands its HTML to HtmlReceiver, which shows the save
 * button; the button saves the video that the kept HTML names.
 */
public class TikTokWebview extends AppCompatActivity {
    public static final int initFlag = 0;
    public MultiLayoutBinding binding;
    /**
     * Markup that saveVideo searches; it stays null until something assigns it.
     */
    public String lastHtml;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok);
        WebView webView = findViewById(R.id.webView);
        // Type 7 binds the first view as webView and the second as floatingButton; the null third
        // view is ignored.
        binding = new MultiLayoutBinding(webView.getRootView(), webView, findViewById(R.id.floatingButton), null, 7);
        webView.getSettings().setJavaScriptEnabled(true);
        // The name HTMLOUT must match the window.HTMLOUT call in onPageFinished, or the script
        // finds no object to call.
        webView.addJavascriptInterface(new HtmlReceiver(this), "HTMLOUT");
        webView.setDownloadListener(new DownloadStartListener(0));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished load and passes location.href and the whole document
                // element's markup to the registered receiver's showHTML.
                view.loadUrl("javascript:window.HTMLOUT.showHTML(location.href, document.documentElement.outerHTML);");
            }
        });
        binding.floatingButton.setOnClickListener(v -> saveVideo());
        webView.loadUrl(getString(R.string.tiktok_url));
    }

    /**
     * Saves the source of the kept HTML's video element.
     */
    public void saveVideo() {
        // Takes only the first video tag whose src is double-quoted and preceded by whitespace;
        // for example, src="a.mp4?x=1&amp;y=2" yields a.mp4?x=1&amp;y=2.
        Matcher video = Pattern.compile("<video[^>]*\\ssrc=\"([^\"]+)\"").matcher(lastHtml == null ? "" : lastHtml);
        if (video.find()) {
            // Only &amp; is decoded, so the example becomes a.mp4?x=1&y=2 before it goes to
            // MediaLoader as a one-item list.
            MediaLoader.load(this, Collections.singletonList(video.group(1).replace("&amp;", "&")));
        } else {
            Messages.show(this, getString(R.string.no_video));
        }
    }
}
