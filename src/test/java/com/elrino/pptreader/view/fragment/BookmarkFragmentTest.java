/*
 * Checks the Bookmarks tab of the main screen against a real database and real files. bookmark
 * writes a file under external storage and stores a bookmark row with a rising time, openTab
 * launches past the first launch and taps the Bookmarks tab, and names reads the shown list
 * through the row helpers. Search waits 200 ms and many actions post work, so every step is
 * followed by settle, which idles the main looper for 300 ms. menu picks an item by id from a
 * row's popup, and rename fills in the dialog that opens.
 */
package com.elrino.pptreader.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity;
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity;
import com.elrino.pptreader.view.adapter.BookmarkListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The Bookmarks tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {
    private final Phone phone = new Phone();
    private MainActivity main;
    /**
     * Starts at the current clock and goes up by one per bookmark, so a bookmark added later has a
     * greater time and is listed first.
     */
    private long time = System.currentTimeMillis();

    @Test
    public void listsBookmarksNewestFirstWithNameAndDate() throws IOException {
        File deck = bookmark("deck.pptx");
        bookmark("report.pdf");
        openTab();
        // report.pdf was bookmarked second, with the larger time, so it comes first.
        assertEquals(Arrays.asList("report.pdf", "deck.pptx"), names());
        // The shown date is the file's last-modified time, formatted as hh:mm a, dd MMM yyyy with
        // English month names, not the bookmark time.
        String date = new SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.ENGLISH).format(deck.lastModified());
        assertEquals(date, ((TextView) row(1).findViewById(R.id.txtTime)).getText().toString());
        // frFileExample is the sample-file card, which must be hidden once any bookmark exists.
        assertEquals(View.GONE, main.findViewById(R.id.frFileExample).getVisibility());
    }

    @Test
    public void noBookmarksShowTheSampleFileCardThatOpensTheSample() {
        openTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frFileExample).getVisibility());
        assertEquals(0, names().size());
        main.findViewById(R.id.frFileExample).performClick();
        Intent started = startedActivity();
        assertEquals(PowerPointReaderActivity.class.getName(), started.getComponent().getClassName());
        // With no bookmarks, the card opens the sample file_sample.ppt in the PowerPoint reader.
        assertEquals("file_sample.ppt", started.getStringExtra("fileName"));
    }

    @Test
    public void searchFiltersByNameAndCloseBringsTheListBack() throws IOException {
        bookmark("deck.pptx");
        bookmark("Quarter Report.pdf");
        openTab();
        main.findViewById(R.id.imgSearch).performClick();
        type("rep");
        assertEquals(Arrays.asList("Quarter Report.pdf"), names());
        // Both rep and repo match Quarter Report.pdf although its name has a capital R, so
        // matching ignores case; deck.pptx matches neither.
        type("repo");
        assertEquals(Arrays.asList("Quarter Report.pdf"), names());
        // Closing the search brings back the full list in time order and leaves the search view
        // INVISIBLE rather than GONE.
        search().findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        settle();
        assertEquals(Arrays.asList("Quarter Report.pdf", "deck.pptx"), names());
        assertEquals(View.INVISIBLE, search().getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() throws IOException {
        bookmark("deck.pptx");
        openTab();
        main.findViewById(R.id.imgSearch).performClick();
        type("zzz");
        assertEquals(0, names().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_item_bookmark).getVisibility());
    }

    @Test
    public void removeAsksFirstThenDropsTheBookmarkAndKeepsTheFile() throws IOException {
        File deck = bookmark("deck.pptx");
        bookmark("report.pdf");
        openTab();
        // Row 1 is deck.pptx, the older of the two bookmarks.
        menu(1, R.id.removeBookmark);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.confimr_delete_from_bookmark), shadowOf(confirm).getMessage().toString());
        // The OK label is on the dialog's negative button.
        Button ok = confirm.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        settle();
        // The bookmark is gone from both the screen and the database, yet the file on disk must
        // still exist.
        assertEquals(Arrays.asList("report.pdf"), names());
        assertEquals(1, new DatabaseHandler(phone.app).getAllBookmark().size());
        assertTrue(deck.exists());
    }

    @Test
    public void renameRenamesTheFileAndListsItOnceUnderTheNewName() throws IOException {
        File deck = bookmark("deck.pptx");
        bookmark("report.pdf");
        openTab();
        // Rename is given slides without an extension; the file keeps .pptx and becomes
        // slides.pptx in the same folder.
        rename(1, "slides");
        assertEquals(main.getString(R.string.renamed_file), ShadowToast.getTextOfLatestToast());
        assertFalse(deck.exists());
        assertTrue(new File(deck.getParent(), "slides.pptx").exists());
        // The renamed bookmark appears once, at the top, and not beside its old name.
        assertEquals(Arrays.asList("slides.pptx", "report.pdf"), names());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renameRefusesAnEmptyName() throws IOException {
        File deck = bookmark("deck.pptx");
        openTab();
        // A name of two spaces counts as empty: the dialog stays open and the file keeps its name.
        rename(0, "  ");
        assertEquals(main.getString(R.string.not_empty_this), ShadowToast.getTextOfLatestToast());
        assertTrue(deck.exists());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renameRefusesANameAnotherBookmarkHas() throws IOException {
        File deck = bookmark("deck.pptx");
        bookmark("report.pdf");
        File slides = bookmark("slides.pptx");
        openTab();
        // Row 2 is deck.pptx, the oldest of three; Report differs from report.pdf in case and
        // lacks the extension, yet is still refused as an existing name.
        rename(2, "Report");
        assertEquals(main.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next assertion sees a new toast rather than the
        // previous one.
        ShadowToast.reset();
        // the name typed with its extension
        rename(2, "slides.pptx");
        assertEquals(main.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(deck.exists());
        // slides.pptx still holds 11 bytes, the length of its own name, so the refused rename left
        // it untouched.
        assertEquals(11, slides.length());
        assertEquals(Arrays.asList("slides.pptx", "report.pdf", "deck.pptx"), names());
    }

    @Test
    public void listSearchStartsFromAllBookmarksEachTimeAndAnEmptyKeyShowsThemAll() {
        // The adapter is built directly, with no activity; setDataFiles gives the full set that
        // each search filters.
        BookmarkListAdapter adapter = new BookmarkListAdapter(phone.app, new ArrayList<>());
        adapter.setDataFiles(Arrays.asList(new Bookmark("deck.pptx", "/deck.pptx", 0), new Bookmark("report.pdf", "/report.pdf", 0)));
        adapter.searchFile("dec");
        assertEquals(1, adapter.getItemCount());
        // After dec has narrowed the list to one row, rep still finds report.pdf, so each search
        // starts from the full set and not from the last result.
        adapter.searchFile("rep");
        assertEquals(1, adapter.getItemCount());
        adapter.searchFile("");
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void deleteRemovesTheFileAfterConfirming() throws IOException {
        File deck = bookmark("deck.pptx");
        openTab();
        menu(0, R.id.actionDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_done confirms the delete dialog, which must close once the file is removed.
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
        assertFalse(deck.exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheFileThroughTheChooser() throws IOException {
        bookmark("deck.pptx");
        openTab();
        menu(0, R.id.actionShare);
        Intent chooser = startedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared uri is built by the app's provider from the external root and the file name.
        assertEquals("content://com.elrino.pptreader.provider/external/deck.pptx",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void tappingABookmarkOpensItsReader() throws IOException {
        bookmark("deck.pptx");
        File doc = bookmark("letter.docx");
        File pdf = bookmark("report.pdf");
        openTab();
        // The three bookmarks sort newest first as report.pdf, letter.docx and deck.pptx, so rows
        // 0 to 2 reach the PDF, Word and PowerPoint readers in turn.
        row(0).performClick();
        Intent started = startedActivity();
        assertEquals(PdfReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pdf.getPath(), started.getStringExtra(Constants.PDF_LOCATION));
        row(1).performClick();
        started = startedActivity();
        assertEquals(DocReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(doc.getPath(), started.getStringExtra("filePath"));
        row(2).performClick();
        assertEquals(PowerPointReaderActivity.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingABookmarkWhoseFileIsGoneSaysSo() throws IOException {
        File deck = bookmark("deck.pptx");
        openTab();
        // The file is deleted after the list is shown, so the row is still there while its file is
        // not.
        assertTrue(deck.delete());
        row(0).performClick();
        settle();
        assertEquals(main.getString(R.string.file_not_exits), ShadowToast.getTextOfLatestToast());
        // No activity may have been started for the missing file.
        assertEquals(null, shadowOf(phone.app).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReadsTheBookmarksAgain() throws IOException {
        bookmark("deck.pptx");
        openTab();
        // This bookmark is added while the tab is already showing, so it may appear only after the
        // list is read again.
        bookmark("report.pdf");
        assertEquals(Arrays.asList("deck.pptx"), names());
        // After the pull on swRefresh, the list must hold both bookmarks and the refresh spinner
        // must have stopped.
        phone.pullDown(main.findViewById(R.id.swRefresh));
        settle();
        assertEquals(Arrays.asList("report.pdf", "deck.pptx"), names());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swRefresh)).isRefreshing());
    }

    /** Writes a file under external storage and bookmarks it the way the document list does. */
    private File bookmark(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // The four-argument Bookmark takes the time as a string; time++ gives each bookmark a
        // distinct, rising value.
        new DatabaseHandler(phone.app).addBookmark(new Bookmark(file.getName(), file.getPath(), 0, String.valueOf(time++)));
        return file;
    }

    private void openTab() {
        phone.pastFirstLaunch();
        main = (MainActivity) phone.launcher();
        main.findViewById(R.id.navBookmark).performClick();
        settle();
    }

    /** Runs the main looper past the search's 200 ms wait and the next frame. */
    private void settle() {
        // idleFor moves the paused main looper's clock forward 300 ms and runs every task due by
        // then, which covers the 200 ms search delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private RecyclerView list() {
        return main.findViewById(R.id.list_bookmark);
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names() {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        // Rows are read by adapter position through findViewHolderForAdapterPosition, which only
        // returns holders for rows that are laid out, so every row must be bound for names to read
        // it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.pdf_name)).getText().toString());
        }
        return names;
    }

    private SearchView search() {
        return main.findViewById(R.id.svSearch);
    }

    private void type(String text) {
        // submit is false, so only the query text changes, and the search listener filters the
        // list from it.
        search().setQuery(text, false);
        settle();
    }

    /** Opens the row's menu and picks the item. */
    private void menu(int position, int itemId) {
        row(position).findViewById(R.id.btnMore).performClick();
        settle();
        // The popup's content is a ListView whose adapter items are MenuItems; the loop clicks the
        // entry whose id matches.
        ListView items = (ListView) shadowOf(phone.app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // The adapter index is passed as the position and the wanted item id as the row
                // id.
                items.performItemClick(null, i, itemId);
            }
        }
        settle();
    }

    private void rename(int position, String name) {
        menu(position, R.id.actionRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        // Done submits whatever text was set; menu has already settled, so the dialog is showing
        // by then.
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
    }

    private Intent startedActivity() {
        settle();
        // getNextStartedActivity removes and returns the oldest started intent, so each call uses
        // up one, and null means nothing was started.
        return shadowOf(phone.app).getNextStartedActivity();
    }
}
