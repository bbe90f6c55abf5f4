/*
 * Checks the reader screens as they are entered from the document list. listIntent builds the
 * intent the list starts, from FileUtils plus the extras each reader expects, and write puts a
 * small file whose bytes are its own name at the storage root. The table test opens one file per
 * supported extension and checks the reader class, title, shown text, history time and back
 * navigation. The other tests send engine actions to ReadAllDocActivity and look for the analytics
 * log written after five seconds of reading.
 */
package com.elrino.pptreader.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity;
import com.elrino.pptreader.view.activity.docreader.ExcelReaderActivity;
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity;
import com.elrino.pptreader.view.activity.docreader.TxtReaderActivity;
import com.wxiwei.office.officereader.beans.PDFToolsbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The reader screens, opened from the document list of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final Phone phone = new Phone();

    @Test
    public void eachTypeOpensInItsReaderWithItsNameAboveTheDocumentIsWrittenToHistoryAndBackReturnsToTheList() throws IOException {
        Activity main = startMain();
        // start is taken before any file is opened, so every history time written during the loop
        // must be at or after it.
        long start = System.currentTimeMillis();
        Object[][] cases = {{"deck.ppt", PowerPointReaderActivity.class}, {"deck.pptx", PowerPointReaderActivity.class},
                {"letter.doc", DocReaderActivity.class}, {"letter.docx", DocReaderActivity.class},
                {"paper.pdf", PdfReaderActivity.class}, {"sheet.xls", ExcelReaderActivity.class},
                {"sheet.xlsx", ExcelReaderActivity.class}, {"notes.txt", TxtReaderActivity.class}};
        for (Object[] c : cases) {
            File file = write((String) c[0]);
            main.startActivity(listIntent(main, file));
            Activity reader = phone.settle();
            assertSame(c[0].toString(), c[1], reader.getClass());
            TextView title = reader.findViewById(R.id.tvTitle);
            assertEquals(file.getName(), title.getText().toString());
            // The title's parent is the top bar, and the frame above it must hold that bar as its
            // first child and the document view as its last.
            ViewGroup frame = (ViewGroup) title.getParent().getParent();
            assertSame(title.getParent(), frame.getChildAt(0));
            View document = frame.getChildAt(frame.getChildCount() - 1);
            // Each written file contains its own name, so the last child's text beginning with the
            // name shows that the file's content was rendered.
            assertTrue(((TextView) document).getText().toString().startsWith(file.getName()));
            assertTrue(accessTime(file) >= start);

            reader.findViewById(R.id.imvBack).performClick();
            // Back must return to the very same main instance, not a new one.
            assertSame(main, phone.settle());
        }
    }

    @Test
    public void theEngineShareActionSendsTheDocumentThroughTheChooser() throws IOException {
        ReadAllDocActivity reader = openFromList("thesis.pdf");
        // The action code sent here must start a chooser that wraps an ACTION_SEND carrying the
        // file's content uri.
        reader.doActionEvent(536870913, null);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream uri is built by the app's provider from the external root and the file name.
        assertEquals("content://com.elrino.pptreader.provider/external/thesis.pdf",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void theEngineSearchBarTakesTheToolbarsPlaceAndAMissIsToldInAToast() throws IOException {
        ReadAllDocActivity reader = openFromList("thesis.pdf");
        reader.doActionEvent(536870912, null);
        // The second event carries the text chapter, which thesis.pdf does not contain, since its
        // bytes are only its own name, so the search finds nothing and a toast reports it.
        reader.doActionEvent(788529152, "chapter");
        assertEquals(View.VISIBLE, reader.getSearchBar().getVisibility());
        ViewGroup frame = (ViewGroup) reader.getSearchBar().getParent();
        View toolsbar = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof PDFToolsbar) toolsbar = frame.getChildAt(i);
        }
        assertEquals(View.GONE, toolsbar.getVisibility());
        assertEquals(reader.getLocalString("DILog_FIND_NOT_FOUND"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingForFiveSecondsIsLoggedAsAReadFileEvent() throws Exception {
        openFromList("letter.docx");
        // The sleep is real time, 500 ms beyond the five seconds named in the test, before the log
        // is read.
        Thread.sleep(5500);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The message must begin with the event name and mention the DOC variant, matching the
            // .docx file opened.
            logged |= item.msg.startsWith("read_file_5s ") && item.msg.contains("read_file_5s_DOC");
        }
        assertTrue(logged);
    }

    private ReadAllDocActivity openFromList(String name) throws IOException {
        Activity main = startMain();
        main.startActivity(listIntent(main, write(name)));
        return (ReadAllDocActivity) phone.settle();
    }

    private Activity startMain() {
        phone.pastFirstLaunch();
        return phone.launcher();
    }

    /** The intent the document list starts: the reader for the extension, with the extras DisplayFileFragment puts. */
    static Intent listIntent(Activity main, File file) {
        Intent intent = FileUtils.INSTANCE.getIntentWithFilePathSplash(main, file.getPath(), null);
        // PdfReaderActivity reads its path from Constants.PDF_LOCATION, while the other readers
        // take filePath and fileName.
        if (intent.getComponent().getClassName().equals(PdfReaderActivity.class.getName())) {
            intent.putExtra(Constants.PDF_LOCATION, file.getPath());
        } else {
            intent.putExtra("filePath", file.getPath());
            intent.putExtra("fileName", file.getName());
        }
        return intent;
    }

    /** The access time of the file's history row, as the "accessed time" sort of the list reads it. */
    private long accessTime(File file) {
        for (Bookmark row : new DatabaseHandler(phone.app).getAllHistory()) {
            // A row matches only on both path and name; its time is stored as a string of
            // milliseconds and parsed to a long.
            if (row.getPath().equals(file.getPath()) && row.getName().equals(file.getName())) return Long.parseLong(row.getTime());
        }
        // Throwing here separates a missing history write from a time that is too early.
        throw new AssertionError("no history row for " + file);
    }

    static File write(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file's bytes are its own name; for example letter.docx holds the 11 bytes of
            // "letter.docx", which the shown-text check relies on.
            out.write(name.getBytes());
        }
        return file;
    }
}
