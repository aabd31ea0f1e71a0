package shared;

/**
 * The app's shared state; it holds nothing yet.
 */
public final class StateHolder {
}
