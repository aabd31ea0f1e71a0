/*
 * Loads the earning address from a string resource into a WebView with JavaScript turned on. It
 * binds the web view and its progress bar through MultiLayoutBinding, whose public field keeps
 * them reachable. It then hands load progress to a ProgressChromeClient built from this activity
 * and mode 0.
 */
package com.telvato.sosyalmedyapp.extraFeatures;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.telvato.sosyalmedyapp.R;

import eltator.ProgressChromeClient;

import viewbindings.MultiLayoutBinding;

/**
 * The earning page, with its load progress on a bar.
 */
public class EarningAppWebviewActivity extends AppCompatActivity {
    public MultiLayoutBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        WebView webView = findViewById(R.id.webView);
        // Type 1 falls to MultiLayoutBinding's default branch, so the second view becomes
        // progressBar and the null third view is ignored.
        binding = new MultiLayoutBinding(webView.getRootView(), webView, findViewById(R.id.progressBar), null, 1);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links the page follows load inside this web view and are
        // not handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(this, 0));
        webView.loadUrl(getString(R.string.earning_url));
    }
}
