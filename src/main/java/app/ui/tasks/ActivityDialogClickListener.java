/*
 * Opens the site's login page in a WebView inside a new dialog. After each page loads, it checks
 * that page's cookies. When a session cookie appears, it stores the whole cookie string under
 * login/cookie, closes the dialog and reports success. MediaLoader.fetch later reads that stored
 * string for its requests.
 */
package app.ui.tasks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import com.telvato.sosyalmedyapp.webservices.api.RetrofitClient;

import ui.Messages;

/**
 * The login button of a private-link dialog: opens the site's login page and, once a page of the
 * site holds a session cookie, keeps that cookie for the loaders' later requests.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivityNewUi activity;
    public final int mode;
    /**
     * Assigned in onClick after the WebView starts loading. Page callbacks reach the main thread
     * only after onClick returns, so this is set by the time onPageFinished uses it.
     */
    public AlertDialog loginDialog;

    public ActivityDialogClickListener(MainActivityNewUi activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebView webView = new WebView(activity);
        webView.setId(R.id.webView);
        // The login page needs scripts to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String cookie = CookieManager.getInstance().getCookie(url);
                // Pages without a session cookie, such as the login form itself, are ignored and
                // the dialog stays open.
                if (cookie != null && cookie.contains("sessionid=")) {
                    // apply writes to disk in the background, but a later getString on the same
                    // preferences already sees the value.
                    activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("cookie", cookie).apply();
                    loginDialog.dismiss();
                    Messages.show(activity, activity.getString(R.string.logged_in));
                }
            }
        });
        webView.loadUrl(RetrofitClient.BASE_URL + "accounts/login/");
        loginDialog = new AlertDialog.Builder(activity).setView(webView).show();
    }
}
