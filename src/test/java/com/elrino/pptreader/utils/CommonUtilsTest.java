/*
 * Checks that sendEmail, given vCard-style text, takes the address from the lowercase email line
 * and starts a chooser wrapping a mailto intent that carries that address.
 */
package com.elrino.pptreader.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void sendEmailTakesTheAddressOfALowerCaseEmailLineWithNoAddressLineAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.getInstance().sendEmail(activity, "BEGIN:VCARD\nN:Ann\nemail:ann@example.com\nEND:VCARD");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Uri.decode undoes the encoding of the query so the whole mailto string can be compared.
        assertEquals("mailto:?SUBJECT=&body=&to=ann@example.com", android.net.Uri.decode(mail.getDataString()));
    }
}
