/*
 * onResponse takes the parsed JSON object; onError takes the ANError of a request that failed.
 */
package network;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Gets the answer of a JSON request, on the main thread.
 */
public interface JsonResponseListener {
    void onResponse(JSONObject response);

    void onError(ANError error);
}
