/*
 * A task calls this once when it finishes; the receiver tests the message for null to tell
 * success.
 */
package callbacks;

/**
 * Gets the outcome of a background task: null for success, else the error text.
 */
public interface MessageCallback {
    void onMessage(String message);
}
