/*
 * Drives AppUpdateManager through real app launches, one test per update-style rule. setUp skips
 * the first-launch screens, makes the fake report an available update and installs it with
 * AppUpdate.setManager. Each test then writes a style and prompt count with saveRemote before
 * launching. A turned-down flow is reported by calling onActivityResult with request code 1000
 * directly.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.elrino.inappupdate.AppUpdate;
import com.elrino.inappupdate.AppUpdateManager;
import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.utils.SharePreferencesManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** AppUpdateManager's rules as the app reaches them, with Play's FakeAppUpdateManager in place of Play's service. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    private final Phone phone = new Phone();
    /**
     * Declared after phone, because it uses phone's application.
     */
    private final FakeAppUpdateManager play = new FakeAppUpdateManager(phone.app);

    @Before
    public void setUp() {
        phone.pastFirstLaunch();
        play.setUpdateAvailable(47);
        AppUpdate.setManager(play);
    }

    @After
    public void tearDown() {
        // These singletons outlive a test under Robolectric: put back what the next test expects.
        AppUpdate.setManager(null);
        // Restores the off style with one prompt and applies it to the singleton at once.
        saveRemote(AppUpdateManager.STYLE_OFF_UPDATE, 1);
        AppUpdateManager.Companion.getInstance().setupInAppUpdate(phone.app, AppUpdateManager.STYLE_OFF_UPDATE, 1);
    }

    /**
     * Writes the style and the allowed number of optional prompts into SharePreferencesManager's
     * store.
     */
    private static void saveRemote(String style, int times) {
        SharePreferencesManager.getInstance().setValue("update_app", style);
        SharePreferencesManager.getInstance().setIntValue("optional_update_times_show", times);
    }

    @Test
    public void styleOffStartsNoCheck() {
        saveRemote(AppUpdateManager.STYLE_OFF_UPDATE, 1);
        assertTrue(phone.launcher() instanceof MainActivity);
        assertFalse(play.isConfirmationDialogVisible());
        assertFalse(play.isImmediateFlowVisible());
    }

    @Test
    public void optionalShowsAtMostTheSavedNumberOfPrompts() {
        saveRemote(AppUpdateManager.STYLE_OPTIONAL_UPDATE, 2);
        // With a limit of 2, sessions 1 and 2 each show one prompt, which the user turns down.
        for (int session = 0; session < 2; session++) {
            Activity main = phone.launcher();
            assertTrue(main instanceof MainActivity);
            assertTrue(play.isConfirmationDialogVisible());
            play.userRejectsUpdate();
            ((MainActivity) main).onActivityResult(1000, Activity.RESULT_CANCELED, null);
            // settle lets the app react to the cancelled result before the dialog is checked.
            phone.settle();
            assertFalse(play.isConfirmationDialogVisible());
        }
        // A third session is past the limit of 2, so no prompt shows.
        phone.launcher();
        assertFalse(play.isConfirmationDialogVisible());
    }

    @Test
    public void optionalShowsNoPromptInASessionStartedFromAnotherApp() throws IOException {
        saveRemote(AppUpdateManager.STYLE_OPTIONAL_UPDATE, 1);
        File pdf = new File(Environment.getExternalStorageDirectory(), "a.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        // The VIEW intent goes through SplashActivity, as one sent from another app would.
        Activity reader = phone.launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf))
                .setClass(phone.app, SplashActivity.class));
        assertTrue(reader instanceof ReadAllDocActivity);
        assertFalse(play.isConfirmationDialogVisible());
    }

    @Test
    public void optionalUpdateDownloadedIsInstalledWhenTheMainScreenResumes() throws IOException {
        saveRemote(AppUpdateManager.STYLE_OPTIONAL_UPDATE, 1);
        MainActivity main = (MainActivity) phone.launcher();
        assertTrue(play.isConfirmationDialogVisible());
        // The fake moves through accept, download start and completion, leaving an update ready to
        // install.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        main.startActivity(ReaderTest.listIntent(main, ReaderTest.write("a.pdf")));
        // The back button finishes the reader, so MainActivity resumes, and that resume is where
        // the install is expected.
        phone.settle().findViewById(R.id.imvBack).performClick();
        assertSame(main, phone.settle());
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void forceAsksAgainAfterACancelledFlow() {
        saveRemote(AppUpdateManager.STYLE_FORCE_UPDATE, 1);
        MainActivity main = (MainActivity) phone.launcher();
        // Force style uses the immediate flow, not the confirmation dialog.
        assertTrue(play.isImmediateFlowVisible());
        play.userRejectsUpdate();
        main.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        phone.settle();
        // The cancel result with code 1000 brings the immediate flow straight back.
        assertTrue(play.isImmediateFlowVisible());
    }
}
