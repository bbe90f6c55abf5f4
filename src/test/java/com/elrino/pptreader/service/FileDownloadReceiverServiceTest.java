/*
 * Checks that MainActivity starts FileDownloadReceiverService only when download notifications are
 * on and no instance is already listed as running. It also checks that the service keeps the
 * isStartServiceDownload preference true from its start until it is destroyed. Each test skips the
 * first-launch screens, so the launcher lands on MainActivity.
 */
package com.elrino.pptreader.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadReceiverServiceTest {
    /**
     * JUnit builds a new instance per test, so each test starts with a fresh Phone and empty
     * storage.
     */
    private final Phone phone = new Phone();

    @Before
    public void setUp() {
        phone.pastFirstLaunch();
    }

    @Test
    public void mainStartsTheServiceWhichKeepsTheFlagUntilItStops() {
        SharePreferenceUtils.setNotifyDownload(phone.app, true);
        assertTrue(phone.launcher() instanceof MainActivity);
        // The app's start is only recorded, and nothing creates the service until the test does
        // below.
        Intent started = shadowOf(phone.app).getNextStartedService();
        assertEquals(FileDownloadReceiverService.class.getName(), started.getComponent().getClassName());

        // The system creates the service the app started, and later stops it.
        ServiceController<FileDownloadReceiverService> service =
                Robolectric.buildService(FileDownloadReceiverService.class, started).create().startCommand(0, 1);
        assertTrue(SharePreferenceUtils.isStartServiceDownload(phone.app));
        service.destroy();
        assertFalse(SharePreferenceUtils.isStartServiceDownload(phone.app));
    }

    @Test
    public void mainStartsNoServiceWhenNotificationsAreOff() {
        assertTrue(phone.launcher() instanceof MainActivity);
        // With no setNotifyDownload call here, the test relies on the preference's default.
        assertNull(shadowOf(phone.app).getNextStartedService());
    }

    @Test
    public void mainStartsNoSecondServiceWhileOneRuns() {
        SharePreferenceUtils.setNotifyDownload(phone.app, true);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(phone.app, FileDownloadReceiverService.class);
        // The activity manager now lists the service as running, so the app sees one instance
        // already up.
        shadowOf(phone.app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        assertTrue(phone.launcher() instanceof MainActivity);
        assertNull(shadowOf(phone.app).getNextStartedService());
    }
}
