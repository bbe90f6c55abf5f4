/*
 * Checks that start-up and file opening still reach their screens when no purchase is recorded and
 * no ad is shown. Each test starts past the first launch. One turns on the consent flag in remote
 * settings and expects the main screen with its document pager; the other presets the viewed-file
 * count and expects the PDF reader after two taps on the sample card.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ads.control.billing.AppPurchase;
import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.utils.RemoteUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the ads, billing, consent and remote-config stand-ins the user is unpaid, no ad shows, and each flow goes on. */
@RunWith(RobolectricTestRunner.class)
public class NoAdPathsTest {
    private final Phone phone = new Phone();

    @Before
    public void setUp() {
        phone.pastFirstLaunch();
    }

    @Test
    public void consentAskedButNotGivenSplashGoesOnToMain() {
        RemoteUtils.setShouldShowUmp(phone.app, true);
        Activity main = phone.launcher();
        assertTrue(main instanceof MainActivity);
        assertNotNull(main.findViewById(R.id.vpDocument));
    }

    @Test
    public void listShowsNoAdAndAFileOpenedOnAnAdTurnOpensTheReader() {
        // The count is set to 1 before launch so that opening the sample falls on the turn the
        // test name calls an ad turn.
        SharePreferenceUtils.setNumberViewFile(phone.app, 1);
        Activity main = phone.launcher();
        assertFalse(AppPurchase.getInstance().isPurchased(main));
        assertEquals(View.GONE, main.findViewById(R.id.fr_ads).getVisibility());
        // Both ad containers, the banner and the native slot above the file list, must stay hidden
        // for an unpaid user when no ad loads.
        assertEquals(View.GONE, main.findViewById(R.id.frAdsNativeTopListFile).getVisibility());

        View sample = main.findViewById(R.id.layoutSamplePDF);
        // The first tap is followed by a settle and a second tap; the reader is expected only
        // after the second, and the result of the first is not checked.
        sample.performClick();
        phone.settle();
        sample.performClick();
        Activity reader = phone.settle();
        assertTrue(reader instanceof PdfReaderActivity);
        assertEquals("file_sample.pdf", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
    }
}
