/*
 * Checks the in-app language screen. Setup saves French as the language, opens the main screen,
 * starts LanguageActivity from it and keeps the activity in front as language. One test reads the
 * list rows, one taps a row and expects a new MainActivity in the chosen language, and one presses
 * the toolbar's navigation button and expects the saved language to be unchanged.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language screen opened from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final Phone phone = new Phone();
    private Activity main;
    private Activity language;

    @Before
    public void openFromMain() {
        phone.pastFirstLaunch();
        // French is saved before launch so the list has a known checked row: the first test looks
        // for the label Français, and the back test checks that fr is still stored.
        SharePreferenceUtils.setLanguage(phone.app, "fr");
        main = phone.launcher();
        main.startActivity(new Intent(main, LanguageActivity.class));
        language = phone.settle();
    }

    private RecyclerView list() {
        return language.findViewById(R.id.listLanguage);
    }

    @Test
    public void listsTheLanguagesWithTheCurrentOneChecked() {
        // The adapter must hold 17 languages, but the loop only inspects rows the RecyclerView has
        // laid out as children, so rows off screen are not checked.
        assertEquals(17, list().getAdapter().getItemCount());
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            boolean french = ((TextView) row.findViewById(R.id.langName)).getText().toString().equals("Fran\u00e7ais");
            assertEquals(french ? View.VISIBLE : View.GONE, row.findViewById(R.id.btnSelected).getVisibility());
        }
    }

    @Test
    public void pickingALanguageSavesItAndRestartsMainInIt() {
        // Adapter position 2 is expected to be Japanese; the assertions below read ja both from
        // preferences and from the new activity's first configuration locale.
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity next = phone.settle();
        assertTrue(next instanceof MainActivity);
        // assertNotSame proves that a new MainActivity instance is in front, not the one opened in
        // setup.
        assertNotSame(main, next);
        assertEquals("ja", SharePreferenceUtils.getLanguage(next));
        assertEquals("ja", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void toolbarBackGoesToMain() {
        Toolbar toolbar = language.findViewById(R.id.toolbar);
        // The navigation icon is found by its type among the toolbar's children, since the test
        // has no id for it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(phone.settle() instanceof MainActivity);
        assertEquals("fr", SharePreferenceUtils.getLanguage(phone.app));
    }
}
