/*
 * Keeps its own back stack of activity controllers, with the top at the head, and drives them as
 * the system would. launch and open push a screen and set it up. settle idles the main looper and
 * calls step until step reports no change, for at most 100 rounds. Each step does one thing, in
 * this order: drop finishing screens under the top, answer a new permission request, route a start
 * for result, open an explicit plain start, or pop a finishing top and pass its result down.
 */
package com.elrino.pptreader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.elrino.pptreader.utils.SharePreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import host.MediaStoreProvider;

/**
 * Runs the app under Robolectric as a phone would: starts what the app starts, hands results back to the activity
 * that asked, and grants what the app asks for as a user would (permissions, all-files access). It also registers
 * the host's media provider.
 */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * push and peek both work at the head, so peek() is the top screen.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * getLastRequestedPermission keeps returning the same request object, so comparing by identity
     * against this field answers each request once.
     */
    private ShadowActivity.PermissionsRequest answered;

    private static class Screen {
        ActivityController<? extends Activity> controller;
        /**
         * -1 means the screen was not started for a result, so none is handed back when it
         * finishes.
         */
        int requestCode = -1;
    }

    public Phone() {
        // Robolectric keeps the external dir from test to test: a new phone starts with it empty.
        File storage = ShadowEnvironment.addExternalDir("sdcard");
        empty(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
    }

    /**
     * Deletes depth first so each directory is already empty when delete is called on it. dir must
     * be an existing directory, because listFiles returns null otherwise.
     */
    private static void empty(File dir) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) empty(file);
            file.delete();
        }
    }

    /** The state a first launch leaves: language picked and tutorial seen. */
    public void pastFirstLaunch() {
        SharePreferenceUtils.setIsShowLanguageFirstOpen(app, false);
        SharePreferenceUtils.setIsFirstOpenApp(app, false);
    }

    public Activity launch(Intent intent) {
        open(intent, -1);
        return settle();
    }

    public Activity launcher() {
        // A package with no launcher activity gives a null intent here, and open then throws.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /**
     * Drags the view down as a finger would (pull to refresh), then draws two frames in which the spinner's animation
     * has run its course: the host draws no frames by itself and its drawing clock stands still.
     */
    public Activity pullDown(ViewGroup layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Fifteen moves, at y = 20, 40 … 300, drag the finger 290 pixels from the down point.
        for (int y = 20; y <= 300; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
        View decor = current().getWindow().getDecorView();
        for (int i = 0; i < layout.getChildCount(); i++) {
            Animation spin = layout.getChildAt(i).getAnimation();
            // Moving the start time back by the duration puts the animation at its end at the
            // current drawing time.
            if (spin != null) spin.setStartTime(decor.getDrawingTime() - spin.getDuration());
        }
        // The decor needs a nonzero size, because createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        decor.draw(canvas);
        decor.draw(canvas);
        return settle();
    }

    /** Runs the main looper and follows the app until nothing more happens. */
    public Activity settle() {
        // The cap ends a run in which the app keeps starting screens without going quiet.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty() || !step()) break;
        }
        return current();
    }

    private boolean step() {
        // Walks a copy because the loop removes from the deque. The top is skipped because a
        // finishing top is handled below, with its result.
        for (Screen below : stack.toArray(new Screen[0])) {
            if (below != stack.peek() && below.controller.get().isFinishing()) {
                stack.remove(below);
                below.controller.stop().destroy();
            }
        }
        Activity top = current();
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            // Granting on the application makes later permission checks pass. The callback then
            // gets one GRANTED per permission, for example two for two.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            return true;
        }
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started != null) {
            // Takes the same start off the application's queue, so the plain-start check below
            // does not handle it again.
            shadowOf(app).getNextStartedActivity();
            // An explicit component becomes a new screen, and an implicit intent is answered as a
            // system screen.
            if (started.intent.getComponent() != null) {
                open(started.intent, started.requestCode);
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                // (the permission prompt is answered above, from its request)
                answerSystem(top, started.intent, started.requestCode);
            }
            return true;
        }
        Intent plain = shadowOf(app).getNextStartedActivity();
        if (plain != null && plain.getComponent() != null) {
            open(plain, -1);
            return true;
        }
        if (top.isFinishing()) {
            Screen done = stack.pop();
            done.controller.pause();
            if (!stack.isEmpty()) {
                Activity below = current();
                if (done.requestCode != -1) {
                    // receiveResult finds the request code from the intent that started the
                    // finished screen.
                    shadowOf(below).receiveResult(done.controller.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                // The screen below was stopped when the finished one opened, so it goes through
                // restart, start and resume.
                stack.peek().controller.restart().start().resume();
            }
            done.controller.stop().destroy();
            return true;
        }
        // Returns true when an implicit plain start, such as a chooser, was dropped, so settle
        // takes another round.
        return plain != null;
    }

    /** A settings screen that the app opens for a grant: the user grants it and comes back. */
    private void answerSystem(Activity top, Intent intent, int requestCode) {
        // Either all-files settings action is answered by allowing the storage app op and granting
        // both storage permissions.
        if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(intent.getAction())
                || Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION.equals(intent.getAction())) {
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (requestCode != -1) {
            // The result carries no grant, which shows only through the app op and the permissions
            // set above.
            shadowOf(top).receiveResult(intent, Activity.RESULT_CANCELED, null);
        }
    }

    private void open(Intent intent, int requestCode) {
        // A clear-task start destroys every screen first. Otherwise the current top is paused
        // before the new screen is built.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause();
        }
        Screen screen = new Screen();
        screen.requestCode = requestCode;
        try {
            // The intent needs an explicit component, and an unknown class name ends in
            // IllegalStateException.
            screen.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Screen below = stack.peek();
        stack.push(screen);
        // setup brings the new screen to resumed before the one below is stopped, the order
        // Android uses when one activity opens over another.
        screen.controller.setup();
        if (below != null) below.controller.stop();
    }
}
