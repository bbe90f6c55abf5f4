/*
 * Checks how files handed over by other apps as VIEW intents are opened. send resolves the intent
 * through the package manager, asserts that SplashActivity is the match, and launches it. The
 * splash then routes to a reader by extension or MIME type, first copies content uris into
 * external storage, or falls back to the main screen. The tests cover a file uri, a readable and a
 * failing content uri, and an extension that has no reader.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** A file sent by another app as a VIEW intent, which reaches SplashActivity through its intent filters. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromOtherAppTest {
    private final Phone phone = new Phone();

    @Test
    public void fileUriOpensTheReaderForItsExtensionAndBackGoesToMain() throws IOException {
        phone.pastFirstLaunch();
        File file = ReaderTest.write("letter.docx");
        // The Word MIME type is given so that the intent matches the app's filters; the reader it
        // must reach is DocReaderActivity.
        Activity reader = send(Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        assertTrue(reader instanceof DocReaderActivity);
        assertEquals("letter.docx", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
        // History is read at index 0 and must hold this file's path, since it is the only file
        // opened in this test.
        assertEquals(file.getPath(), new DatabaseHandler(phone.app).getAllHistory().get(0).getPath());

        reader.findViewById(R.id.imvBack).performClick();
        assertTrue(phone.settle() instanceof MainActivity);
        // The main screen ends the session from the other app: a reader opened from the list goes back to it.
        assertFalse(SharePreferenceUtils.getJoinApp(phone.app));
    }

    @Test
    public void contentUriIsCopiedToStorageAndOpenedByItsMimeType() throws IOException {
        phone.pastFirstLaunch();
        // Another app's provider serves the file by content uri and gives no path for it.
        Uri uri = Uri.parse("content://other.app.files/shared/statement");
        // The shadow content resolver returns a new stream from this supplier each time the uri is
        // opened, here the eight bytes of a PDF header.
        shadowOf(phone.app.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream("%PDF-1.4".getBytes()));
        Activity reader = send(uri, "application/pdf");

        assertTrue(reader instanceof PdfReaderActivity);
        // The copy is named after the uri's last segment, statement, with no extension added, and
        // is placed at the root of external storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "statement");
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("statement", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void contentUriWhoseCopyFailsGoesToMainAndKeepsNoPartialFile() {
        phone.pastFirstLaunch();
        Uri uri = Uri.parse("content://other.app.files/shared/broken");
        // Every read throws, so the copy fails on its first byte.
        shadowOf(phone.app.getContentResolver()).registerInputStreamSupplier(uri, () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        });
        assertTrue(send(uri, "application/pdf") instanceof MainActivity);
        // No file named broken may remain after the failed copy.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "broken").exists());
    }

    @Test
    public void unsupportedTypeShowsFileNotSupportAndGoesToMain() throws IOException {
        phone.pastFirstLaunch();
        File file = ReaderTest.write("photo.png");
        // This intent names SplashActivity directly and carries no type, so resolution is skipped
        // and only the .png extension decides; no reader handles it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(phone.app, SplashActivity.class);
        assertTrue(phone.launch(view) instanceof MainActivity);
        assertEquals(phone.app.getString(R.string.file_not_support), ShadowToast.getTextOfLatestToast());
    }

    /** Sends the uri as another app does: the system picks the activity by the app's intent filters. */
    private Activity send(Uri uri, String type) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        ResolveInfo target = phone.app.getPackageManager().resolveActivity(view, 0);
        // Resolving first proves that the manifest's filters route this type to SplashActivity,
        // not only an explicit class name.
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        // The resolved component is then set explicitly so that launch starts exactly that
        // activity.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return phone.launch(view);
    }
}
