/*
 * Keeps the activity's progress bar in step with page loading. Each progress report (0 to 100)
 * updates the bar, makes the bar visible again if it was gone while loading is below 100, and
 * hides it when loading reaches 100. Both modes run identical code, so the mode does not change
 * the behaviour.
 */
package eltator;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvato.sosyalmedyapp.extraFeatures.EarningAppWebviewActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final EarningAppWebviewActivity activity;

    public ProgressChromeClient(EarningAppWebviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 0:
                EarningAppWebviewActivity earningAppWebviewActivity = this.activity;
                // 8 is View.GONE; a new page that reports, say, 30 after an earlier load finished
                // makes the hidden bar visible again.
                if (i < 100 && ((ProgressBar) earningAppWebviewActivity.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) earningAppWebviewActivity.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) earningAppWebviewActivity.binding.progressBar).setProgress(i);
                // At exactly 100 the bar is hidden after its progress has been set.
                if (i == 100) {
                    ((ProgressBar) earningAppWebviewActivity.binding.progressBar).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                EarningAppWebviewActivity earningAppWebviewActivity2 = this.activity;
                if (i < 100 && ((ProgressBar) earningAppWebviewActivity2.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) earningAppWebviewActivity2.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) earningAppWebviewActivity2.binding.progressBar).setProgress(i);
                if (i == 100) {
                    ((ProgressBar) earningAppWebviewActivity2.binding.progressBar).setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
