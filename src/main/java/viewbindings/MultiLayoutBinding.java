/*
 * layoutType alone decides which named fields the three passed views fill. Fields that the chosen
 * layout does not use stay null, so code must read only the fields of its own type.
 */
package viewbindings;

import android.view.View;

/**
 * Views of one of several layouts. 9: audio gallery (no-result view, list, seek bar); 8: gallery
 * (no-result view, list, refresh layout); 7: TikTok page (web view, floating button); any other:
 * earning page (web view, progress bar).
 */
public final class MultiLayoutBinding {
    public final View root;
    public final int layoutType;
    public View noResultView;
    public View recyclerView;
    public View seekBar;
    public View swipeRefreshLayout;
    public View webView;
    public View floatingButton;
    public View progressBar;

    public MultiLayoutBinding(View root, View first, View second, View third, int layoutType) {
        this.root = root;
        this.layoutType = layoutType;
        // Type 7 with (web, button, null) sets webView and floatingButton, and type 1 sets webView
        // and progressBar; in both cases the third view is ignored.
        switch (layoutType) {
            case 9:
                noResultView = first;
                recyclerView = second;
                seekBar = third;
                break;
            case 8:
                noResultView = first;
                recyclerView = second;
                swipeRefreshLayout = third;
                break;
            case 7:
                webView = first;
                floatingButton = second;
                break;
            default:
                webView = first;
                progressBar = second;
        }
    }
}
