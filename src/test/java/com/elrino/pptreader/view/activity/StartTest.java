/*
 * Checks which screen a launch reaches. On a first launch the launcher shows the language picker
 * from the languageopen library; picking row 1 and pressing done leads to the tutorial, whose
 * three pages end on a get-started button that opens the main screen. Later launches, skip on the
 * tutorial's first page, and five logo taps on a created splash are each checked on their own.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.talroza.elrino.languageopen.LanguageFirstOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Phone phone = new Phone();

    @Test
    public void firstLaunchGoesThroughLanguageAndTutorialToMain() {
        Activity language = phone.launcher();
        assertTrue(language instanceof LanguageFirstOpenActivity);
        RecyclerView list = language.findViewById(com.talroza.elrino.languageopen.R.id.recyclerView);
        // Row 1 is expected to be Spanish, since the tutorial then reads es from preferences.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        language.findViewById(com.talroza.elrino.languageopen.R.id.imgDone).performClick();

        Activity tutorial = phone.settle();
        assertTrue(tutorial instanceof TutorialActivity);
        assertEquals("es", SharePreferenceUtils.getLanguage(tutorial));
        ViewPager pager = tutorial.findViewById(R.id.myViewPager);
        TextView next = tutorial.findViewById(R.id.btnNext);
        next.performClick();
        next.performClick();
        // Two taps of next move the pager from page 0 to page 2, the last, where the button reads
        // get started, so the third tap leaves the tutorial.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.get_started), next.getText().toString());
        next.performClick();
        assertTrue(phone.settle() instanceof MainActivity);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        phone.pastFirstLaunch();
        assertTrue(phone.launcher() instanceof MainActivity);
    }

    @Test
    public void skipOnTheFirstTutorialPageOpensMain() {
        // The tutorial is launched directly, without going through the language picker first.
        Activity tutorial = phone.launch(new Intent(phone.app, TutorialActivity.class));
        tutorial.findViewById(R.id.tvSkip).performClick();
        assertTrue(phone.settle() instanceof MainActivity);
    }

    @Test
    public void fiveTapsOnTheSplashLogoShowTheAdUnitToast() {
        // The splash is only created, so only onCreate has run when the logo is tapped five times.
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).create().get();
        for (int i = 0; i < 5; i++) splash.findViewById(R.id.lavLogo).performClick();
        assertEquals("Show ad unit id", ShadowToast.getTextOfLatestToast());
    }
}
