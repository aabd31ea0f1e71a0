/*
 * An immutable id and title pair. parseBulk turns a stories response into a list that keeps the
 * order of the array.
 */
package stories;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One story of a user: its id and title.
 */
public final class FbStory {
    public final String id;
    public final String title;

    public FbStory(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads {"stories": [{"id": ..., "title": ...}, ...]}; malformed JSON throws.
     */
    public static ArrayList<FbStory> parseBulk(String json) throws JSONException {
        // A missing "stories" key throws here.
        JSONArray array = new JSONObject(json).getJSONArray("stories");
        ArrayList<FbStory> stories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject story = array.getJSONObject(i);
            // The id is required, so getString throws when it is missing; the title is optional,
            // and [{"id":"7"}] gives one story with id "7" and title "".
            stories.add(new FbStory(story.getString("id"), story.optString("title")));
        }
        return stories;
    }
}
