package eltator;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvato.sosyalmedyapp.extraFeatures.TikTokWebview;

public final class HtmlReceiver {
    public final TikTokWebview webview;

    public HtmlReceiver(TikTokWebview webview) {
        this.webview = webview;
    }

    /**
     * Called from page JavaScript through the interface bridge, with the page URL and its HTML.
     */
    @JavascriptInterface
    public void showHTML(String url, String res) {
        TikTokWebview webview = this.webview;
        // Only HTML that differs from the cached copy shows the floating button (on the UI thread,
        // as this runs on the bridge thread) and replaces the cache; repeats are ignored.
        if (!res.equals(webview.lastHtml)) {
            webview.runOnUiThread(() -> ((FloatingActionButton) webview.binding.floatingButton).setVisibility(View.VISIBLE));
            webview.lastHtml = res;
            System.out.println("myhtml URL is =" + url);
            System.out.println("myhtml res =" + res);
        }
    }
}
