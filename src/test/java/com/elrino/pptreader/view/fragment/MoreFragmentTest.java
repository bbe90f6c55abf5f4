/*
 * Robolectric tests for the Settings tab of MainActivity. settings() launches the app, selects
 * navSetting in the bottom navigation and settles, and tap() clicks one entry and returns the next
 * intent started from the application. These tests check intent actions and data rather than
 * screens, and chosen() unwraps a chooser to get the intent it offers. One test makes the package
 * manager resolve only an https browser, to check the fallback when no app answers the store link.
 */
package com.elrino.pptreader.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.view.activity.LanguageActivity;
import com.elrino.pptreader.view.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The Settings tab of MainActivity: the version line and each entry's intent. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private final Phone phone = new Phone();
    /**
     * The web store link: it is the share text and also the fallback target when no store app
     * answers.
     */
    private final String store = "https://play.google.com/store/apps/details?id=com.elrino.pptreader";

    private Activity settings() {
        phone.pastFirstLaunch();
        Activity main = phone.launcher();
        ((BottomNavigationView) main.findViewById(R.id.navMain)).setSelectedItemId(R.id.navSetting);
        // settle() returns the activity now in front, here MainActivity showing the settings page.
        return phone.settle();
    }

    /** Taps the entry and returns the intent it started. */
    private Intent tap(int id) {
        settings().findViewById(id).performClick();
        // Pops the next recorded started intent. Without checkActivities the intent is recorded
        // whether or not any activity could handle it.
        return shadowOf(phone.app).getNextStartedActivity();
    }

    private Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheVersionLine() {
        assertEquals("Version 1.3.6", ((TextView) settings().findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void rateOpensTheStoreApp() {
        // The default path uses the market scheme.
        assertEquals("market://details?id=com.elrino.pptreader", tap(R.id.ln_rate).getDataString());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        Activity main = settings();
        // From here the phone answers only what it has an app for: a browser, but no store app.
        ShadowPackageManager packages = shadowOf(phone.app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity calls only match filters with CATEGORY_DEFAULT, so the fake
        // browser needs it to answer.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // From here, startActivity throws ActivityNotFoundException for an intent that nothing
        // resolves, so the market intent fails and only the https intent gets recorded.
        shadowOf(phone.app).checkActivities(true);

        main.findViewById(R.id.ln_rate).performClick();
        assertEquals(store, shadowOf(phone.app).getNextStartedActivity().getDataString());
    }

    @Test
    public void languageOpensTheLanguageScreen() {
        settings().findViewById(R.id.ln_language).performClick();
        // The language screen is an activity, so the test settles and checks what comes to the
        // front.
        assertTrue(phone.settle() instanceof LanguageActivity);
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        Intent share = chosen(tap(R.id.ln_share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackOpensAMailChooser() {
        Intent mail = chosen(tap(R.id.ln_feedback));
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        // Only the prefix is checked; the developer id that follows is not asserted.
        assertTrue(tap(R.id.ln_more).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        assertEquals(phone.app.getString(R.string.url_policy), tap(R.id.ln_policy).getDataString());
    }
}
