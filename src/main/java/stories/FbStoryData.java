/*
 * An immutable title and media address, built by parse, which never throws; callers must check for
 * null.
 */
package stories;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A story's data: its title and the address of its media.
 */
public final class FbStoryData {
    public final String title;
    public final String mediaUrl;

    public FbStoryData(String title, String mediaUrl) {
        this.title = title;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Reads {"title": ..., "media": ...}; null for malformed JSON or one without media.
     */
    public static FbStoryData parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // {"media":"m"} gives title "" and media "m", while {"title":"x"} lacks media, so
            // getString throws and parse returns null.
            return new FbStoryData(object.optString("title"), object.getString("media"));
        } catch (JSONException e) {
            return null;
        }
    }
}
