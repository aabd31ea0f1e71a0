/*
 * Fetches a link's page JSON with the saved login cookie, walks it for media addresses, and saves
 * each address as a file in the public Downloads folder. fetch and load each run on their own new
 * thread and report back through runOnUiThread. A successful fetch hands over to load, which then
 * dismisses the progress dialog and reports the result. Otherwise fetch posts an
 * ActivityActionRunnable with its error or login code.
 */
package app.ui.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import com.telvato.sosyalmedyapp.webservices.api.RetrofitClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;

import retrofit2.Response;

import ui.Messages;

/**
 * Saves media addresses under Downloads/InstaStory/ (audio under its audios/ folder). The other
 * loaders ask the site for a link's JSON through fetch and hand the addresses it names to load.
 */
public final class MediaLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;
    /**
     * Passed with every page request in fetch, alongside the cookie.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    public static File save(String url) throws IOException {
        // Blocking call; both callers run it off the main thread.
        Response<ResponseBody> response = RetrofitClient.getClient().getMainResponse(url).execute();
        if (!response.isSuccessful()) {
            // Any status outside 2xx becomes an IOException, so load counts it as a failure.
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        // The file takes the address's last path segment, and the query string plays no part, so
        // two addresses with the same last segment write the same file.
        String name = Uri.parse(url).getLastPathSegment();
        // Without a last segment, the name is the current time in milliseconds plus .mp4.
        name = name == null ? System.currentTimeMillis() + ".mp4" : name;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                name.matches(".+\\.(mp3|m4a|wav)") ? "InstaStory/audios" : "InstaStory");
        File file = new File(dir, name);
        // try-with-resources closes the body even if copying fails; copyInputStreamToFile creates
        // missing folders and overwrites an existing file.
        try (ResponseBody body = response.body()) {
            FileUtils.copyInputStreamToFile(body.byteStream(), file);
        }
        return file;
    }

    /**
     * Saves each address on a background thread, then dismisses the activity's progress dialog and
     * says how it went; on the launcher a failure posts code 5.
     */
    public static void load(Activity activity, List<String> urls) {
        new Thread(() -> {
            boolean saved = true;
            for (String url : urls) {
                try {
                    // A failed address does not stop the rest; it only marks the batch as not
                    // fully saved.
                    save(url);
                } catch (IOException e) {
                    saved = false;
                }
            }
            // Copied to an effectively final local so the UI lambda can read it.
            boolean ok = saved;
            activity.runOnUiThread(() -> {
                if (activity instanceof MainActivityNewUi) {
                    ((MainActivityNewUi) activity).dismissMyDialog();
                    if (!ok) {
                        // On the launcher, a failure is reported only through code 5, without the
                        // text message below.
                        new ActivityActionRunnable((MainActivityNewUi) activity, 5).run();
                        return;
                    }
                }
                Messages.show(activity, ok ? activity.getString(R.string.saved) : "Failed try again ");
            });
        }).start();
    }

    /**
     * Asks the site for the JSON of a link's page with the kept login cookie, then saves the media
     * it names. A login demand posts loginCode; any other failure, errorCode.
     */
    public static void fetch(MainActivityNewUi activity, String link, int errorCode, int loginCode) {
        new Thread(() -> {
            int code = errorCode;
            try {
                // Keeps only the link's path and drops its query. For example, the path /p/ABC/
                // becomes BASE_URL + "p/ABC/?__a=1&__d=dis". A link with no path gives null here,
                // which throws and ends as errorCode.
                String url = RetrofitClient.BASE_URL + Uri.parse(link).getPath().substring(1) + "?__a=1&__d=dis";
                String cookie = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("cookie", null);
                Response<JsonObject> response = RetrofitClient.getClient().getInstagramData(url, cookie, USER_AGENT).execute();
                JsonObject json = response.body();
                // A login demand wins over any media the body might name.
                if (json != null && json.has("require_login") && json.get("require_login").getAsBoolean()) {
                    code = loginCode;
                } else if (json != null) {
                    List<String> urls = new ArrayList<>();
                    collect(json, urls);
                    // A body that names no media address falls through to errorCode.
                    if (!urls.isEmpty()) {
                        load(activity, urls);
                        // load now handles the dialog and the report, so no code is posted here.
                        return;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // Network and parsing failures are only logged; code still holds errorCode.
                e.printStackTrace();
            }
            // Posted for every path that did not reach load.
            activity.runOnUiThread(new ActivityActionRunnable(activity, code));
        }).start();
    }

    /**
     * Adds each media address: an object's video_url, else its display_url, unless the objects
     * inside it name their own (as a carousel's items do).
     */
    static void collect(JsonElement element, List<String> urls) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                collect(child, urls);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // Counted before the children are visited, to tell whether any descendant added an
            // address.
            int before = urls.size();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                collect(entry.getValue(), urls);
            }
            // An object with both keys yields only its video_url.
            String key = object.has("video_url") ? "video_url" : "display_url";
            // For example, a carousel object with its own display_url and two child items, each
            // with a display_url, adds the two children's addresses but not its own. Duplicates
            // found in separate branches are all kept.
            if (urls.size() == before && object.has(key)) {
                urls.add(object.get(key).getAsString());
            }
        }
    }
}
