/*
 * Checks under Robolectric that App is both the running application and its own singleton, and
 * that its Dagger injector covers each listed activity and fragment. maybeInject returns true only
 * when an injector factory is bound for the object's class. A screen left out of the graph
 * therefore fails its own assertion.
 */
package com.elrino.pptreader;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.elrino.pptreader.view.activity.LanguageActivity;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.ShareImageActivity;
import com.elrino.pptreader.view.activity.SplashActivity;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.elrino.pptreader.view.fragment.BookmarkFragment;
import com.elrino.pptreader.view.fragment.DisplayFileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.android.DispatchingAndroidInjector;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationBuildsTheDaggerGraphForEveryScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        // The cast exposes maybeInject, which the AndroidInjector interface lacks.
        DispatchingAndroidInjector<Object> injector = (DispatchingAndroidInjector<Object>) app.androidInjector();
        for (Class<? extends android.app.Activity> type : new Class[]{MainActivity.class, SplashActivity.class,
                LanguageActivity.class, PdfReaderActivity.class, ShareImageActivity.class}) {
            // get() without setup only constructs the activity, so no onCreate runs and the
            // injector alone decides. The class name labels any failure.
            assertTrue(type.getSimpleName(), injector.maybeInject(Robolectric.buildActivity(type).get()));
        }
        assertTrue(injector.maybeInject(new AllFileFragment()));
        assertTrue(injector.maybeInject(new BookmarkFragment()));
        assertTrue(injector.maybeInject(new DisplayFileFragment()));
    }
}
