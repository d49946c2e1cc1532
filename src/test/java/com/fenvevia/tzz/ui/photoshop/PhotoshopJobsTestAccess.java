/*
 * Public static forwarders to the fragment lookup and list-click helpers of PhotoshopJobsTest, so
 * that editor tests in other packages can reuse them; each method only returns or does what its
 * delegate does.
 */
package com.fenvevia.tzz.ui.photoshop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/** The editors' tests' way into fragments and lists, shared across packages. */
public final class PhotoshopJobsTestAccess {

    /**
     * The private constructor means the class is never instantiated and is used only through its
     * static methods.
     */
    private PhotoshopJobsTestAccess() {
    }

    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        return PhotoshopJobsTest.fragment(fm, type);
    }

    public static void clickItem(View root, int position) {
        PhotoshopJobsTest.clickItem(root, position);
    }

    public static void clickRecycler(RecyclerView rv, int position) {
        PhotoshopJobsTest.clickRecycler(rv, position);
    }
}
