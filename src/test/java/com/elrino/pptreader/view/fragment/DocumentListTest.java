/*
 * Robolectric tests that drive MainActivity's document tabs the way a user would. Each test writes
 * small files under external storage with fixed modification days, launches the app through Phone,
 * then clicks tabs, row menus, dialogs and the search box. It checks what results: row names,
 * toasts, the bookmark and history database, the files on disk and the activity now in front. The
 * helpers chain from tab() to rows() to menu(): tab() finds the page fragment tagged "f" plus its
 * position inside AllFileFragment, rows() forces a layout so every row has a view holder, and
 * menu() takes the topmost window as the popup. Assertions follow settle() because lists and
 * dialogs update through posted work on the main looper.
 */
package com.elrino.pptreader.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrino.pptreader.Phone;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.model.FilePdf;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity;
import com.elrino.pptreader.view.adapter.PdfFileListAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {
    /**
     * Tab positions in the tabFile TabLayout; tab() uses the same number both for getTabAt and for
     * the page fragment tag "f" plus position, so the two must stay in step.
     */
    private static final int ALL = 0, PDF = 1, PPT = 2, DOC = 3;
    private final Phone phone = new Phone();
    /**
     * Test files and expected bookmark paths are both built from this directory, because paths are
     * compared as strings.
     */
    private final File dir = Environment.getExternalStorageDirectory();
    /**
     * Set by openMain(); every helper that reads views needs openMain() to have run first.
     */
    private MainActivity main;

    /** Writes a document under external storage, modified on the given day of March 2024. */
    private File write(String name, int day) throws IOException {
        // Files go straight into the shared directory, so any file written after launch shows only
        // after a refresh.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the name's own bytes, so the file size equals the name length:
            // "a.docx" is 6 bytes, which the share test expects as SIZE.
            out.write(name.getBytes());
        }
        // 10:00 local time on the given day, which is what a row's time text shows: day 6 gives
        // "10:00 AM, 06 Mar 2024".
        file.setLastModified(LocalDate.of(2024, 3, day).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return file;
    }

    /**
     * Within each type the name order and the date order disagree: b.pdf (day 1) is older than
     * a.pdf (day 2), and f.docx (day 5) is older than e.doc (day 6). Sorting by name and by
     * created time therefore give different lists.
     */
    private void writeTwoOfEachType() throws IOException {
        write("b.pdf", 1);
        write("a.pdf", 2);
        write("c.ppt", 3);
        write("d.pptx", 4);
        write("f.docx", 5);
        write("e.doc", 6);
    }

    private void openMain() {
        // Must come before launcher(), since the result is cast to MainActivity.
        phone.pastFirstLaunch();
        main = (MainActivity) phone.launcher();
    }

    private void settle() {
        // Advances the main looper clock 300 ms so delayed posts in that window run before
        // phone.settle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        phone.settle();
    }

    private AllFileFragment documents() {
        return (AllFileFragment) main.getSupportFragmentManager().findFragmentByTag("AllFileFragment");
    }

    /** Selects the tab and returns its page. */
    private View tab(int position) {
        TabLayout tabs = main.findViewById(R.id.tabFile);
        // Clicks the tab's own view, as a tap would; getTabAt gives null for a position past the
        // last tab.
        tabs.getTabAt(position).view.performClick();
        settle();
        return documents().getChildFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** The page's rows, laid out tall enough to hold them all. */
    private static List<View> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rvData);
        // An exact 1080 by 4000 px measure and layout makes the RecyclerView bind every row, so
        // findViewHolderForAdapterPosition returns a holder. It would return null for any row
        // beyond what fits in 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        // Walks the adapter's current count, so rows follow the adapter's order, including after a
        // search filter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        for (View row : rows(page)) names.add(((TextView) row.findViewById(R.id.pdf_name)).getText().toString());
        return names;
    }

    private static View row(View page, String name) {
        for (View row : rows(page)) {
            if (((TextView) row.findViewById(R.id.pdf_name)).getText().toString().equals(name)) return row;
        }
        // Failing with the name makes a missing row read clearly in the test output.
        throw new AssertionError(name + " not listed");
    }

    /** Opens the row's menu and returns the popup's content. */
    private View menu(View page, String name) {
        row(page, name).findViewById(R.id.btnMore).performClick();
        // The click adds the popup as the newest window, so the last window view is the menu's
        // content.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    private void tapMenu(View page, String name, int button) {
        menu(page, name).findViewById(button).performClick();
        settle();
    }

    @Test
    public void tabsListEachTypeWithNameAndDateAndMarkBookmarks() throws IOException {
        writeTwoOfEachType();
        // The bookmark is stored before launch, so the list must read it from the database when it
        // first builds.
        try (DatabaseHandler db = new DatabaseHandler(phone.app)) {
            db.addBookmark(new Bookmark("b.pdf", new File(dir, "b.pdf").getPath(), 0, "1"));
        }
        openMain();
        // The default order is by name across all types, even though b.pdf was written before
        // a.pdf.
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.ppt", "d.pptx", "e.doc", "f.docx"), names(tab(ALL)));
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(tab(PDF)));
        assertEquals(Arrays.asList("c.ppt", "d.pptx"), names(tab(PPT)));
        View doc = tab(DOC);
        assertEquals(Arrays.asList("e.doc", "f.docx"), names(doc));
        assertEquals("10:00 AM, 06 Mar 2024", ((TextView) row(doc, "e.doc").findViewById(R.id.txtTime)).getText().toString());

        View pdf = tab(PDF);
        // Only the bookmarked file's menu offers btnBookmarked; the other file gets GONE.
        assertEquals(View.VISIBLE, menu(pdf, "b.pdf").findViewById(R.id.btnBookmarked).getVisibility());
        assertEquals(View.GONE, menu(pdf, "a.pdf").findViewById(R.id.btnBookmarked).getVisibility());
    }

    @Test
    public void emptyTabShowsTheSampleCardWhichCopiesTheSampleThenOpensIt() throws IOException {
        // Only PDFs exist, so the DOC tab is empty.
        write("a.pdf", 1);
        write("b.pdf", 2);
        openMain();
        View doc = tab(DOC);
        assertEquals(View.VISIBLE, doc.findViewById(R.id.frFileExample).getVisibility());
        View card = doc.findViewById(R.id.layoutSampleDOC);
        assertEquals(View.VISIBLE, card.getVisibility());
        File sample = new File(main.getCacheDir(), "Sample/file_sample.docx");
        // Deleted first, so a non-empty file afterwards proves that the click itself copied the
        // sample into the cache.
        sample.delete();
        card.performClick();
        settle();
        assertTrue(sample.length() > 0);
        assertTrue(phone.current() instanceof DocReaderActivity);
    }

    @Test
    public void searchFiltersTheShownTabAndCloseBringsTheListBack() throws IOException {
        write("report.pdf", 1);
        write("notes.pdf", 2);
        write("report.docx", 3);
        openMain();
        View pdf = tab(PDF);
        main.findViewById(R.id.imgSearch).performClick();
        SearchView search = main.findViewById(R.id.svSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Sets the text without submitting, so the filter runs from the query text alone.
        search.setQuery("rep", false);
        settle();
        assertEquals(Arrays.asList("report.pdf"), names(pdf));
        search.setQuery("xyz", false);
        settle();
        // A query matching nothing shows the no-item view instead of an empty list.
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.flNoItem).getVisibility());
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        settle();
        assertEquals(Arrays.asList("notes.pdf", "report.pdf"), names(pdf));
        assertEquals(View.GONE, pdf.findViewById(R.id.flNoItem).getVisibility());
        // closed before the typed text's search has run
        main.findViewById(R.id.imgSearch).performClick();
        // The query is set and the search is closed with no settle() between them. Any search
        // still pending must then not overwrite the restored full list.
        search.setQuery("rep", false);
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        settle();
        assertEquals(Arrays.asList("notes.pdf", "report.pdf"), names(pdf));
    }

    @Test
    public void listSearchStartsFromAllFilesEachTimeAndAnEmptyKeyShowsThemAll() {
        PdfFileListAdapter adapter = new PdfFileListAdapter(phone.app,
                Arrays.asList(new FilePdf("report.pdf", "/report.pdf"), new FilePdf("notes.pdf", "/notes.pdf")));
        // Calls the adapter directly, with no activity. The second key, "not", finds notes.pdf
        // even though the previous "rep" filter had removed it, which shows that each search
        // starts from the full list.
        adapter.searchFile("rep");
        assertEquals(1, adapter.getItemCount());
        adapter.searchFile("not");
        assertEquals(1, adapter.getItemCount());
        adapter.searchFile("");
        assertEquals(2, adapter.getItemCount());
    }

    private void sortBy(int option) {
        main.findViewById(R.id.imgFilter).performClick();
        // Clicks the option in the sort dialog that imgFilter just opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        settle();
    }

    @Test
    public void sortReordersEveryTabAndIsSaved() throws IOException {
        writeTwoOfEachType();
        try (DatabaseHandler db = new DatabaseHandler(phone.app)) {
            // The last value is the access time: "2000" is larger than "1000", so by accessed time
            // f.docx comes before c.ppt, and files with no history come after both.
            db.addHistory(new Bookmark("f.docx", new File(dir, "f.docx").getPath(), 0, "2000"));
            db.addHistory(new Bookmark("c.ppt", new File(dir, "c.ppt").getPath(), 0, "1000"));
        }
        openMain();
        sortBy(R.id.txtCreatedTime);
        assertEquals(1, SharePreferenceUtils.getType(main));
        // Created time is newest first: e.doc (day 6), f.docx (5), d.pptx (4), c.ppt (3), a.pdf
        // (2), b.pdf (1). The saved type is 1.
        assertEquals(Arrays.asList("e.doc", "f.docx", "d.pptx", "c.ppt", "a.pdf", "b.pdf"), names(tab(ALL)));
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(tab(PDF)));
        sortBy(R.id.txtAccessedTime);
        assertEquals(2, SharePreferenceUtils.getType(main));
        // Only the first two are checked, since the order among files with no history is not
        // asserted here.
        assertEquals(Arrays.asList("f.docx", "c.ppt"), names(tab(ALL)).subList(0, 2));
        // The sort applies inside each tab too: f.docx has history and e.doc has none.
        assertEquals(Arrays.asList("f.docx", "e.doc"), names(tab(DOC)));
        sortBy(R.id.txtNameSort);
        assertEquals(0, SharePreferenceUtils.getType(main));
        assertEquals(Arrays.asList("c.ppt", "d.pptx"), names(tab(PPT)));
    }

    @Test
    public void pullToRefreshReadsTheFilesAgain() throws Exception {
        write("a.pdf", 1);
        openMain();
        View pdf = tab(PDF);
        // Written after the list was built, so it must not appear until the refresh.
        write("b.pdf", 2);
        assertEquals(Arrays.asList("a.pdf"), names(pdf));
        phone.pullDown(main.findViewById(R.id.swipeLayout));
        settle();
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(pdf));
        // The refresh spinner must be turned off once the reload finishes.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeLayout)).isRefreshing());
    }

    @Test
    public void rowMenuAddsAndRemovesABookmark() throws IOException {
        write("a.pdf", 1);
        write("b.pdf", 2);
        openMain();
        View pdf = tab(PDF);
        tapMenu(pdf, "a.pdf", R.id.btnAddBookmark);
        assertEquals(main.getString(R.string.add_to_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(new File(dir, "a.pdf").getPath()), bookmarkedPaths());
        tapMenu(pdf, "a.pdf", R.id.btnBookmarked);
        assertEquals(main.getString(R.string.remove_from_bookmark), ShadowToast.getTextOfLatestToast());
        assertTrue(bookmarkedPaths().isEmpty());
        // After removal the menu offers Add bookmark again.
        assertEquals(View.VISIBLE, menu(pdf, "a.pdf").findViewById(R.id.btnAddBookmark).getVisibility());
    }

    private List<String> bookmarkedPaths() {
        List<String> paths = new ArrayList<>();
        // Opens its own handler on the app context and closes it through try-with-resources,
        // reading the stored state rather than the UI.
        try (DatabaseHandler db = new DatabaseHandler(phone.app)) {
            for (Bookmark bookmark : db.getAllBookmark()) paths.add(bookmark.getPath());
        }
        return paths;
    }

    /**
     * Returns the dialog so callers can check whether a rejected name left it open.
     */
    private Dialog rename(View page, String name, String newName) {
        tapMenu(page, name, R.id.btnRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(newName);
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
        return dialog;
    }

    @Test
    public void renameKeepsTheExtensionAndTheBookmarkFollows() throws IOException {
        write("a.pptx", 1);
        write("b.ppt", 2);
        openMain();
        View ppt = tab(PPT);
        tapMenu(ppt, "a.pptx", R.id.btnAddBookmark);
        // "z" has no extension, and the file becomes z.pptx.
        Dialog dialog = rename(ppt, "a.pptx", "z");
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.renamed_file), ShadowToast.getTextOfLatestToast());
        File renamed = new File(dir, "z.pptx");
        assertTrue(renamed.exists());
        assertFalse(new File(dir, "a.pptx").exists());
        // The renamed row keeps its place, so z.pptx stays ahead of b.ppt rather than being sorted
        // by name.
        assertEquals(Arrays.asList("z.pptx", "b.ppt"), names(ppt));
        // The bookmark added before the rename now points at the new path.
        assertEquals(Arrays.asList(renamed.getPath()), bookmarkedPaths());
    }

    @Test
    public void renameRefusesAnEmptyNameAndANameAlreadyListed() throws IOException {
        write("a.pdf", 1);
        write("b.pdf", 2);
        openMain();
        View pdf = tab(PDF);
        // A name that is only spaces counts as empty.
        Dialog dialog = rename(pdf, "a.pdf", "  ");
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.not_empty_this), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        // "b" and "b.pdf" both clash with the listed b.pdf, since the extension is added before
        // the check. The dialog stays open in both cases, and a.pdf is left in place.
        dialog = rename(pdf, "a.pdf", "b");
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        dialog = rename(pdf, "a.pdf", "b.pdf");
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "a.pdf").exists());
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(pdf));
    }

    @Test
    public void shareOpensAChooserWithTheProviderUri() throws IOException {
        write("a.docx", 1);
        write("b.doc", 2);
        openMain();
        View doc = tab(DOC);
        // Share starts the chooser directly from the app, so no settle() is needed before reading
        // the intent.
        menu(doc, "a.docx").findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared URI goes through the app's own content provider, whose authority is the
        // package name plus ".provider", not a file path.
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
        try (Cursor cursor = main.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("a.docx", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(6, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void deleteAfterConfirmRemovesTheFileFromDiskListAndMediaStore() throws IOException {
        File a = write("a.pdf", 1);
        write("b.pdf", 2);
        openMain();
        View pdf = tab(PDF);
        tapMenu(pdf, "a.pdf", R.id.btnDelete);
        // Cancel must leave the file in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.exists());
        tapMenu(pdf, "a.pdf", R.id.btnDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        settle();
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b.pdf"), names(pdf));
        // The file's MediaStore row is looked up by its _data path; zero rows means the delete
        // also cleared the media index.
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Files.getContentUri("external"), null,
                "_data=?", new String[]{a.getPath()}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void tappingARowOpensTheReaderAndAFileGoneShowsAMessage() throws IOException {
        File a = write("a.pdf", 1);
        write("b.pdf", 2);
        openMain();
        View pdf = tab(PDF);
        // Deleted after the list was built, so the row is still shown while its file is gone.
        a.delete();
        row(pdf, "a.pdf").performClick();
        settle();
        assertEquals(main.getString(R.string.file_not_exits), ShadowToast.getTextOfLatestToast());
        // A missing file shows a toast and opens no reader.
        assertTrue(phone.current() instanceof MainActivity);
        row(pdf, "b.pdf").performClick();
        settle();
        assertTrue(phone.current() instanceof PdfReaderActivity);
    }
}
