/*
 * The flag is computed once, when the class initializes. A LinkageError becomes false, and && then
 * skips the version check.
 */
package tlstrust;

import org.conscrypt.Conscrypt;

public final class ConscryptAvailability {
    /**
     * True when Conscrypt loads (class and native library) and its version is supported.
     */
    public static final boolean isSupported = isAvailable() && ConscryptSupport.isVersionSupported();

    private static boolean isAvailable() {
        try {
            return Conscrypt.isAvailable();
        } catch (LinkageError e) {
            return false;
        }
    }
}
