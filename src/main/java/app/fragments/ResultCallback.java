/*
 * Callback object for GalleryFragment that acts as activity-result handler, swipe-to-refresh
 * listener and message receiver, passing each event on to the fragment.
 */
package app.fragments;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.MessageCallback;
import helpers.ActivityHelper;
import refresh.RefreshListener;

    public final class ResultCallback implements ActivityResultCallback, RefreshListener, MessageCallback {
        public final GalleryFragment fragment;

        public ResultCallback(GalleryFragment galleryFragment) {
            fragment = galleryFragment;
        }

        @Override
        public final void onActivityResult(Object obj) {
            ActivityResult activityResult = (ActivityResult) obj;
            int i = GalleryFragment.STATE;
            GalleryFragment galleryFragment = fragment;
            // Only RESULT_OK leads to any work; a cancelled or other result is ignored.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // The runnable tagged 2 runs on the activity's UI thread. requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                galleryFragment.requireActivity().runOnUiThread(new GalleryRunnable(galleryFragment, 2));
            }
        }

        @Override
        public final void onRefresh() {
            int i = GalleryFragment.STATE;
            GalleryFragment galleryFragment = fragment;
            // The refresh spinner is turned off as soon as reload returns.
            galleryFragment.reload();
            ((SwipeRefreshLayout) galleryFragment.binding.swipeRefreshLayout).setRefreshing(false);
        }

        @Override
        public final void onMessage(String str) {
            int i = GalleryFragment.STATE;
            GalleryFragment galleryFragment = fragment;
            // A null message posts the runnable tagged 3. Any string, including an empty one, goes
            // to ActivityHelper.handleText.
            if (str == null) {
                galleryFragment.requireActivity().runOnUiThread(new GalleryRunnable(galleryFragment, 3));
            } else {
                ActivityHelper.handleText(galleryFragment.requireActivity(), str, false);
            }
        }
    }
