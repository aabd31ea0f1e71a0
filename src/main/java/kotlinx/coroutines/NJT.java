package kotlinx.coroutines;

import android.view.View;

public final class NJT {
    /**
     * Finds a child view by id, or null.
     */
    public static View COR(View view, int id) {
        return view.findViewById(id);
    }
}
