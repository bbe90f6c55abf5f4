/*
 * Checks the main screen's start-up permission flow and its bottom navigation. openWithoutAccess
 * sets the all-files app-op to errored, launches MainActivity, and shows that nothing is requested
 * until the app's isCloseAds value turns true. After that, notifications are requested and the
 * access dialog is up, with no documents fragment yet. Two tests press the dialog's positive or
 * negative button, and the navigation test walks the three tabs, finding each fragment by tag
 * through shown.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.App;
import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.elrino.pptreader.view.fragment.BookmarkFragment;
import com.elrino.pptreader.view.fragment.MoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Phone phone = new Phone();

    /**
     * Returns the fragment only when it is found and visible, so a fragment kept hidden in the
     * manager counts as not shown; null covers both the absent and the hidden case.
     */
    private static Fragment shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    /** Opens the main screen without all-files access; ads are not closed yet. */
    private MainActivity openWithoutAccess() {
        // MODE_ERRORED on OPSTR_MANAGE_EXTERNAL_STORAGE for the app's own uid and package starts
        // the app without all-files access, which the negative-button test confirms stays false.
        shadowOf(phone.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                phone.app.getApplicationInfo().uid, phone.app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity main = (MainActivity) phone.launch(new Intent(phone.app, MainActivity.class));
        // No permission may be requested while ads are still open; the request must only follow
        // the isCloseAds change below.
        assertNull(shadowOf(main).getLastRequestedPermission());
        App.getInstance().isCloseAds.setValue(true);
        phone.settle();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        assertNull(shown(main, "AllFileFragment"));
        return main;
    }

    private static AlertDialog accessDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void onceAdsCloseItAsksForNotificationsAndAccessThenShowsTheDocuments() {
        MainActivity main = openWithoutAccess();
        accessDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        // After the positive button, the access check reports true and the documents fragment is
        // shown, so the grant path ends at the list.
        assertTrue(Environment.isExternalStorageManager());
        assertTrue(shown(main, "AllFileFragment") instanceof AllFileFragment);
    }

    @Test
    public void cancelOnTheAccessDialogClosesTheApp() {
        MainActivity main = openWithoutAccess();
        accessDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        phone.settle();
        assertTrue(main.isFinishing());
        assertFalse(Environment.isExternalStorageManager());
    }

    @Test
    public void bottomNavigationSwitchesDocumentsBookmarksAndSettings() throws IOException {
        // One PDF is created before launch so that the PDF page of the documents tab later lists
        // exactly one item.
        new File(Environment.getExternalStorageDirectory(), "a.pdf").createNewFile();
        phone.pastFirstLaunch();
        MainActivity main = (MainActivity) phone.launcher();
        assertTrue(shown(main, "AllFileFragment") instanceof AllFileFragment);
        // The observer count is taken while the first documents fragment is in place; it must be
        // the same after the tab is rebuilt.
        int observers = ((LifecycleRegistry) main.getLifecycle()).getObserverCount();
        main.findViewById(R.id.navBookmark).performClick();
        phone.settle();
        assertTrue(shown(main, "BookmarkFragment") instanceof BookmarkFragment);
        main.findViewById(R.id.navSetting).performClick();
        phone.settle();
        assertTrue(shown(main, "MoreFragment") instanceof MoreFragment);
        assertNull(shown(main, "BookmarkFragment"));
        main.findViewById(R.id.navDocument).performClick();
        phone.settle();
        Fragment documents = shown(main, "AllFileFragment");
        assertTrue(documents instanceof AllFileFragment);
        assertNull(shown(main, "MoreFragment"));
        // The child fragment tagged f1 is expected to be the PDF page of the documents tab, and
        // its rvData list must hold a.pdf.
        RecyclerView pdf = documents.getChildFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rvData);
        assertEquals(1, pdf.getAdapter().getItemCount());
        // a new documents list leaves no observer of the old one on the activity
        assertEquals(observers, ((LifecycleRegistry) main.getLifecycle()).getObserverCount());
    }
}
