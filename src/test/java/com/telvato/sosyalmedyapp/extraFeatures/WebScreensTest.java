/*
 * Tests two WebView screens under Robolectric, calling the clients stored on the shadow instead of
 * loading real pages. TikTokWebview loads its start URL and injects a script when a page finishes.
 * It takes page HTML through the HTMLOUT JavaScript interface, shows a floating button once a
 * video is found, and saves the video into the downloads folder. EarningAppWebviewActivity shows
 * and hides its progress bar as load progress changes.
 */
package com.telvato.sosyalmedyapp.extraFeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import org.robolectric.RuntimeEnvironment;
import com.telvato.sosyalmedyapp.Await;
import com.telvato.sosyalmedyapp.R;
import eltator.HtmlReceiver;
import java.io.File;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void tiktokPageHtmlShowsButtonThatSavesItsVideo() throws Exception {
        TikTokWebview activity = Robolectric.buildActivity(TikTokWebview.class, intent(TikTokWebview.class)).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        View button = activity.findViewById(R.id.floatingButton);
        assertEquals(activity.getString(R.string.tiktok_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, button.getVisibility());
        // Finishing a page must make the screen evaluate a javascript: URL that passes the page
        // HTML to HTMLOUT.showHTML.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.tiktok.com/@a/video/1");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.showHTML("));

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("video bytes"));
            // The src keeps an HTML-escaped &amp;, so the later request path check shows that the
            // screen unescapes it to & before downloading.
            String html = "<html><video class=\"v\" src=\"" + server.url("/v/clip.mp4?a=1&amp;b=2") + "\"></video></html>";
            HtmlReceiver receiver = (HtmlReceiver) shadowOf(web).getJavascriptInterface("HTMLOUT");
            // showHTML is called from another thread, as a JavaScript bridge call would be, and
            // joined. Idling the looper afterwards lets the posted UI update run.
            Thread bridge = new Thread(() -> receiver.showHTML("https://www.tiktok.com/@a/video/1", html));
            bridge.start();
            bridge.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(html, activity.lastHtml);
            // Hidden again, then the same call is made without idling. The button stays gone, so
            // the visibility change is posted rather than applied inside the call.
            button.setVisibility(View.GONE);
            receiver.showHTML("https://www.tiktok.com/@a/video/1", html);
            assertEquals(View.GONE, button.getVisibility());

            button.performClick();
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/clip.mp4");
            // The download runs in the background; the file is named after the URL's last path
            // segment, clip.mp4.
            Await.until(saved::exists);
            assertEquals("/v/clip.mp4?a=1&b=2", server.takeRequest().getPath());
        }
    }

    @Test
    public void earningPageProgressBarFollowsLoads() {
        EarningAppWebviewActivity activity = Robolectric.buildActivity(EarningAppWebviewActivity.class, intent(EarningAppWebviewActivity.class)).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        assertEquals(activity.getString(R.string.earning_url), shadowOf(web).getLastLoadedUrl());
        // Progress 40 shows the bar at 40, and 100 hides it. A later 10 shows it again, as for the
        // next load.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
