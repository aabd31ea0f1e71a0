/*
 * One StateHolder, created when the class loads and shared through a static field.
 */
package shared;

public final class SharedState {
    public static final StateHolder current = new StateHolder();
}
