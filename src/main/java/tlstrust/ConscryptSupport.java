/*
 * Conscrypt helpers: isVersionSupported accepts version 2.1.0 or later (2.0.5 fails on the minor
 * check, 3.0.0 passes on the major), and isEnabled reports an availability flag.
 */
package tlstrust;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();

        if (version.major() != 2) {
            return version.major() > 2;
        }

        if (version.minor() != 1) {
            return version.minor() > 1;
        }

        return version.patch() >= 0;
    }

    public static boolean isEnabled() {
        return ConscryptAvailability.isSupported;
    }
}
