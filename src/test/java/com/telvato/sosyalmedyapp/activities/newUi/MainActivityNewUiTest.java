/*
 * Tests the main screen's paste-and-download flow against a local MockWebServer, whose URL becomes
 * RetrofitClient.BASE_URL before the activity is built. The dispatcher answers by path. A post
 * under /p/two/ returns JSON with a cover and two children, and paths containing private return a
 * login-required failure. /m/ paths return media bytes unless they contain missing, and anything
 * else gets a 404. Each test types into the link field and presses download, then waits on the
 * progress dialog, a toast or a dialog, because the work finishes off the main thread.
 */
package com.telvato.sosyalmedyapp.activities.newUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import com.telvato.sosyalmedyapp.Await;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.webservices.api.RetrofitClient;
import java.io.File;
import java.io.IOException;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUiTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivityNewUi activity;
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory");

    @Before
    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/p/two/")) {
                    // Single quotes are turned into double quotes before formatting. The four %s
                    // slots become absolute server URLs for the cover, the first child, and the
                    // second child's image and video.
                    return new MockResponse().setBody(("{'media':{'display_url':'%s','children':[{'display_url':'%s'},"
                            + "{'display_url':'%s','video_url':'%s'}]}}").replace('\'', '"').formatted(url("/m/cover.jpg"), url("/m/a.jpg"), url("/m/t.jpg"), url("/m/b.mp4")));
                }
                if (path.contains("private")) {
                    return new MockResponse().setBody("{\"require_login\":true,\"status\":\"fail\"}");
                }
                if (path.startsWith("/m/") && !path.contains("missing")) {
                    return new MockResponse().setBody("media");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Assigned before building the activity, so requests made from setup onward go to the
        // server.
        RetrofitClient.BASE_URL = url("/");
        activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private void download(String link) {
        ((EditText) activity.findViewById(R.id.link)).setText(link);
        activity.findViewById(R.id.btn_download).performClick();
    }

    @Test
    public void pastedLinksDownloadOrSayWhyNot() {
        // A post link with a query string. Both children must be saved, the second from its video
        // URL as b.mp4, but not the top-level cover.
        download("https://www.instagram.com/p/two/?igsh=x");
        // The progress dialog is up immediately after the click, before the background work ends.
        assertTrue(activity.progressDialog.isShowing());
        Await.until(() -> !activity.progressDialog.isShowing());
        assertTrue(new File(saved, "a.jpg").exists());
        assertTrue(new File(saved, "b.mp4").exists());
        assertFalse(new File(saved, "cover.jpg").exists());
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        // /p/gone/ falls to the 404 default and must end in the generic error toast.
        download("https://www.instagram.com/p/gone/");
        Await.until(() -> activity.getString(R.string.error_occ).equals(ShadowToast.getTextOfLatestToast()));

        download("https://www.instagram.com/p/private/");
        // Waits until the newest dialog is no longer the progress dialog, that is, until the login
        // prompt has replaced it.
        Await.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog login = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.urlisprivate), shadowOf(login).getMessage());
        // The negative button declines login, and the prompt must close.
        login.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.until(() -> !login.isShowing());

        // Text that is not a link is rejected at once with a toast, so no waiting is needed.
        download("just some text");
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginKeepsTheSessionCookieForLaterDownloads() throws Exception {
        // A reel path containing private brings up the login prompt. Its positive button opens a
        // WebView dialog on the server's /accounts/login/.
        download("https://www.instagram.com/reel/private/");
        Await.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog page = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url("/accounts/login/"), shadowOf(web).getLastLoadedUrl());
        // The cookie is set before onPageFinished is called by hand. Finishing the page is what
        // must capture the session and close the dialog.
        CookieManager.getInstance().setCookie(url("/"), "sessionid=s3");
        shadowOf(web).getWebViewClient().onPageFinished(web, url("/"));
        assertFalse(page.isShowing());

        // A direct .mp3 URL is not saved in the top-level folder; the last assertion finds it
        // under audios.
        download(url("/m/song.mp3"));
        Await.until(() -> !activity.progressDialog.isShowing());
        assertFalse(new File(saved, "song.mp3").exists());
        download("https://www.instagram.com/stories/someone/1/");
        // Three requests in all: the private reel lookup, the mp3, then the story. The first two
        // are taken and discarded so the third can be inspected.
        Await.until(() -> server.getRequestCount() == 3);
        server.takeRequest();
        server.takeRequest();
        RecordedRequest story = server.takeRequest();
        // The story link is rewritten with __a=1&__d=dis and carries the session cookie saved at
        // login.
        assertEquals("/stories/someone/1/?__a=1&__d=dis", story.getPath());
        assertEquals("sessionid=s3", story.getHeader("Cookie"));
        assertTrue(new File(saved, "audios/song.mp3").exists());
    }

    @Test
    public void failedMediaSaveSaysFailed() {
        download(url("/m/missing.jpg"));
        Await.until(() -> !activity.progressDialog.isShowing());
        // Compared as an exact literal, trailing space included.
        assertEquals("Failed try again ", ShadowToast.getTextOfLatestToast());
    }
}
