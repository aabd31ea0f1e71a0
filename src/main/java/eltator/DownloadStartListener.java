/*
 * Web-view download callback that starts no download and ignores the URL, user agent, disposition,
 * MIME type and length. Its only effect is to read a static flag of one of two web-view classes,
 * chosen by the mode given at construction.
 */
package eltator;

import android.webkit.DownloadListener;

import com.telvato.sosyalmedyapp.extraFeatures.TikTokWebview;
import com.telvato.sosyalmedyapp.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;

public final class DownloadStartListener implements DownloadListener {
    /**
     * Modes 0 and 1 both read the same class's flag; any other value reads the other class's flag.
     */
    public final int mode;

    public DownloadStartListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        switch (this.mode) {
            case 0: {
                // reading the field only forces the class to initialize
                int flag = TikTokWebview.initFlag;
                return;
            }
            case 1: {
                int flag = TikTokWebview.initFlag;
                return;
            }
            default: {
                int flag = FacebookDownloadCloudBypassWebview_method_2.initFlag;
                return;
            }
        }
    }
}
