/*
 * Holds a major and a minor number fixed at construction. The static isAvailable ignores them and
 * asks OkHttp's platform check instead.
 */
package platforminfo;

import okhttp3.internal.platform.Platform;

public final class PlatformInfo {
    public final int major;
    public final int minor;

    public PlatformInfo(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * True when running on Android, as OkHttp's platform detection reports.
     */
    public static boolean isAvailable() {
        return Platform.Companion.isAndroid();
    }
}
