/*
 * Exercises the saved-media gallery tab. Files in the InstaStory downloads folder are listed
 * newest first, with non-media names dropped. A swipe refresh reloads the list and ends the
 * refreshing state, and a long press deletes an item and toasts the outcome. A tap opens an
 * external viewer, and the result it returns decides whether the list reloads. The time field and
 * add give every written file a later modification time than the one before, so list order is
 * write order reversed. press drains the looper before looking up a row.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telvato.sosyalmedyapp.Await;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import com.telvato.sosyalmedyapp.models.SongInfo;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory");
    /**
     * Shared by add across one test; each call adds 1,000,000 ms before using it, so the first
     * file gets 2,000,000.
     */
    private long time = 1_000_000L;

    private File add(String name) throws IOException {
        File file = new File(saved, name);
        FileUtils.writeStringToFile(file, "x", "UTF-8");
        // Pre-increment: a.jpg gets 2,000,000, b.mp4 3,000,000, notes.txt 4,000,000, and later
        // c.png 5,000,000.
        file.setLastModified(time += 1_000_000L);
        return file;
    }

    private static List<String> names(GalleryFragment fragment) {
        List<String> names = new ArrayList<>();
        for (SongInfo file : fragment.files) {
            names.add(file.songName);
        }
        return names;
    }

    private static void press(GalleryFragment fragment, int position, boolean longPress) {
        // Without draining the looper, findViewHolderForAdapterPosition can return null for rows
        // that have not been bound after a data change.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        if (longPress) {
            list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        } else {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    @Test
    public void listsRefreshesDeletesAndReloadsAfterViewer() throws IOException {
        add("a.jpg");
        add("b.mp4");
        add("notes.txt");
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        activity.findViewById(R.id.tab_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment fragment = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(List.of("b.mp4", "a.jpg"), names(fragment));

        add("c.png");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Set by hand so the assertion below proves that the refresh callback itself clears the
        // spinner.
        swipe.setRefreshing(true);
        // Called directly instead of through a swipe gesture. The list is checked straight after,
        // so the reload must finish within the call.
        fragment.callback.onRefresh();
        assertEquals(List.of("c.png", "b.mp4", "a.jpg"), names(fragment));
        assertFalse(swipe.isRefreshing());

        // Long press on row 0, c.png as the newest, deletes it. Deletion completes off the main
        // thread, hence the wait until two files remain.
        press(fragment, 0, true);
        Await.until(() -> fragment.files.size() == 2);
        assertEquals(activity.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, "c.png").exists());

        // Row 0 is now b.mp4, so the viewer intent carries a video MIME type.
        press(fragment, 0, false);
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("video/*", viewer.getType());
        // Written before the viewer returns so that a reload can be seen. A cancelled result must
        // leave two entries, while RESULT_OK must pick up d.jpg at the top.
        add("d.jpg");
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.files.size());
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("d.jpg", "b.mp4", "a.jpg"), names(fragment));
    }

    @Test
    public void failedDeleteShowsItsText() throws IOException {
        // Makes a directory named album.jpg that holds a file. It is listed like an image, but
        // deleting a non-empty directory fails, and the toast must name it.
        FileUtils.writeStringToFile(new File(saved, "album.jpg/inner.txt"), "x", "UTF-8");
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        activity.findViewById(R.id.tab_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment fragment = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        press(fragment, 0, true);
        Await.until(() -> "Could not delete album.jpg".equals(ShadowToast.getTextOfLatestToast()));
        // The item that failed to delete stays in the list.
        assertEquals(1, fragment.files.size());
    }
}
