/*
 * Tests the download tab's two user lists, their search filters, and loading and saving one story.
 * The dispatcher serves three users for the reels tray and three more under a stories base at
 * /fb/. It gives three stories for dan, a detail with a media URL for dan/2, and truncated JSON
 * for bad. Everything else gets a 500, including down. Setup points BASE_URL and the stories_url
 * preference at the server before opening the tab, then waits for both adapters, which fill off
 * the main thread. The qualifier gives every test a 400 by 1400 dp screen.
 */
package com.telvato.sosyalmedyapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.fragments.SearchCloseListener;
import com.telvato.sosyalmedyapp.Await;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DownloadMainFragmentTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivityNewUi activity;
    private DownloadMainFragment fragment;

    @Before
    public void open() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/api/v1/feed/reels_tray/":
                        return new MockResponse().setBody("{\"users\":[\"alice\",\"bob\",\"carol\"]}");
                    case "/fb/":
                        return new MockResponse().setBody("{\"users\":[\"dan\",\"bad\",\"down\"]}");
                    case "/fb/dan":
                        return new MockResponse().setBody("{\"stories\":[{\"id\":\"1\",\"title\":\"one\"},"
                                + "{\"id\":\"2\",\"title\":\"two\"},{\"id\":\"3\",\"title\":\"three\"}]}");
                    case "/fb/dan/2":
                        return new MockResponse().setBody("{\"title\":\"two\",\"media\":\"" + server.url("/m/story2.mp4") + "\"}");
                    case "/fb/bad":
                        // Cut off mid-object so the response cannot be parsed.
                        return new MockResponse().setBody("{\"stories\":[{\"title\"");
                    case "/m/story2.mp4":
                        return new MockResponse().setBody("video");
                    default:
                        return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        RetrofitClient.BASE_URL = server.url("/").toString();
        activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // commit writes synchronously, so the preference is stored before the tab is opened.
        activity.getSharedPreferences("settings", 0).edit().putString("stories_url", server.url("/fb/").toString()).commit();
        activity.findViewById(R.id.tab_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (DownloadMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Both adapters stay null until their lists arrive, so this also waits for both network
        // loads.
        Await.until(() -> fragment.storyUsersListAdapter != null && fragment.fbuserlistadapter != null);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private void tap(RecyclerView list, int position) {
        // Draining the looper first lets the list bind the row before its view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void searchesUsersShowsStoriesAndSavesOne() {
        SearchView[] searches = {fragment.binding.storyUsersSearch, fragment.binding.userSearch};
        RecyclerView.Adapter<?>[] adapters = {fragment.storyUsersListAdapter, fragment.fbuserlistadapter};
        for (int i = 0; i < 2; i++) {
            RecyclerView.Adapter<?> adapter = adapters[i];
            assertEquals(3, adapter.getItemCount());
            searches[i].setIconified(false);
            // "BO" must leave only bob in the first list, and "dan" only dan in the second, not
            // bad or down. Iconifying the search view again must restore all three.
            searches[i].setQuery(i == 0 ? "BO" : "dan", false);
            Await.until(() -> adapter.getItemCount() == 1);
            searches[i].setIconified(true);
            Await.until(() -> adapter.getItemCount() == 3);
        }

        // Row 0 of the second list is dan. The loading view shows at once and hides when dan's
        // three stories arrive in a three-column grid.
        tap(fragment.binding.userList, 0);
        assertEquals(View.VISIBLE, fragment.binding.loadingView.getVisibility());
        Await.until(() -> fragment.binding.loadingView.getVisibility() == View.GONE);
        RecyclerView stories = fragment.binding.recyclerView;
        assertEquals(3, ((GridLayoutManager) stories.getLayoutManager()).getSpanCount());
        assertEquals(3, stories.getAdapter().getItemCount());

        // Position 1 is story id 2, so /fb/dan/2 is requested. Its title two is shown, and its
        // media URL is saved as story2.mp4.
        tap(stories, 1);
        Await.until(() -> "two".contentEquals(fragment.binding.storyInfo.getText()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/story2.mp4");
        Await.until(saved::exists);
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
    }

    @Test
    public void malformedStoriesOrServerErrorSayFailed() {
        // Truncated JSON and an HTTP 500 must both end in the same failure toast with loading
        // hidden. Resetting the toast shadow stops the first round's toast from satisfying the
        // second wait.
        for (String user : new String[] {"bad", "down"}) {
            ShadowToast.reset();
            fragment.requestStories(user);
            Await.until(() -> "Failed to load stories".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
        }
    }

    @Test
    public void closingSearchClearsEitherFilter() {
        // Filters are applied through the adapters directly: carol matches one user, zzz matches
        // none.
        fragment.storyUsersListAdapter.onQueryTextChange("carol");
        fragment.fbuserlistadapter.onQueryTextChange("zzz");
        Await.until(() -> fragment.storyUsersListAdapter.getItemCount() == 1 && fragment.fbuserlistadapter.getItemCount() == 0);
        // The int picks which adapter to clear, 0 for the story-user list and 1 for the other;
        // both calls return true.
        assertTrue(new SearchCloseListener(fragment, 0).onClose());
        assertTrue(new SearchCloseListener(fragment, 1).onClose());
        Await.until(() -> fragment.storyUsersListAdapter.getItemCount() == 3 && fragment.fbuserlistadapter.getItemCount() == 3);
        // With the adapter gone, closing must still return true and not throw.
        fragment.fbuserlistadapter = null;
        assertTrue(new SearchCloseListener(fragment, 1).onClose());
    }
}
