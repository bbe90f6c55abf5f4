/*
 * Sends app usage events to Firebase Analytics from one shared object. `init` must run first,
 * because it stores the `FirebaseAnalytics` instance in `mFirebaseAnalytics`. Every event method
 * checks that field and returns without logging while it is null, so calls made before `init` are
 * dropped and not queued. Each method builds a new `Bundle` with at most one entry under the key
 * `VALUE` and passes it to `logEvent` with an event name. Methods that take an int `type` use it
 * to choose the event name, and the timing methods turn a start timestamp into elapsed
 * milliseconds.
 */
package com.elrino.pptreader.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

object FirebaseAnalyticsUtils {

    /**
     * Shared state that every event method reads. While it is null, all events are dropped.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * The only parameter key used in any event bundle, so dashboards read every payload from this
     * one key.
     */
    val VALUE = "value"

    /**
     * Named event constants. The other methods pass literal event names straight to `logEvent`.
     */
    val EVENT_SPLASH = "splash_screen_loading_time"
    val EVENT_MAIN = "main_in_app_2min"
    val EVENT_LIST_FILE_SCREEN_COUT = "list_file_screen_files_count"
    val EVENT_SCAN_LOADING_FILE = "list_file_screen_load_file_time"

    /**
     * A null `context` throws `NullPointerException` here despite the nullable type, so callers
     * must pass a real `Context`. Calling it again replaces the stored instance.
     */
    fun init(context: Context?) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
    }

    fun evenInApp2min() {
        // This early return is what lets the `!!` below assume the field is set.
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, "user_2min")
        mFirebaseAnalytics!!.logEvent(EVENT_MAIN, bundle)
    }

    fun eventReadFile5s(styleDoc: String) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // The document style is appended to the value, not to the event name. For example, "pdf"
        // gives the value "read_file_5s_pdf" under the event "read_file_5s".
        bundle.putString(VALUE, "read_file_5s_$styleDoc")
        mFirebaseAnalytics!!.logEvent("read_file_5s", bundle)
    }

    fun eventSplash(timeStart: Long) {
        if (mFirebaseAnalytics == null) return
        // `timeInMillis` is epoch milliseconds, so `timeStart` must come from the same clock, such
        // as `System.currentTimeMillis()`. For example, a start of 1000 and a current time of 3500
        // log 2500.
        val time = Calendar.getInstance().timeInMillis - timeStart
        val bundle = Bundle()
        bundle.putLong(VALUE, time)
        mFirebaseAnalytics!!.logEvent(EVENT_SPLASH, bundle)
    }

    fun eventScanLoadingFile(timeStart: Long) {
        if (mFirebaseAnalytics == null) return
        // Same calculation as `eventSplash`, logged under the list-file load event instead.
        val time = Calendar.getInstance().timeInMillis - timeStart
        val bundle = Bundle()
        bundle.putLong(VALUE, time)
        mFirebaseAnalytics!!.logEvent(EVENT_SCAN_LOADING_FILE, bundle)
    }

    fun eventListFileCout(cout: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // The count is stored as an int, not a string, so it stays numeric in the event
        // parameters.
        bundle.putInt(VALUE, cout)
        mFirebaseAnalytics!!.logEvent(EVENT_LIST_FILE_SCREEN_COUT, bundle)
    }

    fun eventCoutOpenFilePDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // The bundle holds the key `VALUE` mapped to null, so the event name alone identifies the
        // action.
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("list_file_screen_open_file", bundle)
    }

    fun eventOptionPDF(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        // 0 is share and 1 is rename. Any other value, including negative ones, falls to delete.
        when (type) {
            0 -> mFirebaseAnalytics!!.logEvent("list_file_screen_share_pressed", bundle)
            1 -> mFirebaseAnalytics!!.logEvent("list_file_screen_rename_pressed", bundle)
            else -> mFirebaseAnalytics!!.logEvent("list_file_screen_delete_pressed", bundle)
        }
    }

    fun eventShareFilePDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_share_pressed", bundle)
    }

    fun eventShareImagePDF(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        // Only 0 and 1 log anything. Any other value builds the bundle and then returns without
        // sending an event.
        when (type) {
            0 -> mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_share_picture_pressed", bundle)
            1 -> mFirebaseAnalytics!!.logEvent("share_as_picture_screen_select_picture", bundle)
        }
    }

    fun eventPrintPDF(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        // 0 marks the print button and 1 marks a successful print. Other values log nothing.
        when (type) {
            0 -> mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_print_pressed", bundle)
            1 -> mFirebaseAnalytics!!.logEvent("print_screen_print_success", bundle)
        }
    }

    /**
     * Like the no-argument methods after it, this logs one fixed event name with a null value.
     */
    fun eventChangeOrinentation() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_change_orenentation", bundle)
    }

    fun eventNextToPage() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_go_to_page_pressed", bundle)
    }

    fun eventButtonBookmark() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_bookmark_pressed", bundle)
    }

    fun eventButtonNightMode() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_dark_mode_pressed", bundle)
    }

    fun eventSearchTextPDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_search", bundle)
    }

    fun eventEditFilePDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_edit", bundle)
    }

    fun eventCopyTextPDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_copy", bundle)
    }

    fun eventHightlighPDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_highlight", bundle)
    }

    fun eventUnderlinePDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_underline", bundle)
    }

    fun eventDrawPDF() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("pdf_viewer_screen_draw", bundle)
    }

    /**
     * `type` decides which argument is reported. 0 ignores both strings, 1 sends `template`, and
     * any other value sends `size`. For example, `eventCreateBlankPDF(2, "A4", "x")` logs
     * "create_pdf_dialog_size_selected" with the value "A4".
     */
    fun eventCreateBlankPDF(type: Int, size: String, template: String) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        when (type) {
            0 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("main_screen_create_pdf_with_template", bundle)
            }

            1 -> {
                bundle.putString(VALUE, template)
                mFirebaseAnalytics!!.logEvent("create_pdf_dialog_template_selected", bundle)
            }

            else -> {
                bundle.putString(VALUE, size)
                mFirebaseAnalytics!!.logEvent("create_pdf_dialog_size_selected", bundle)
            }
        }
    }

    fun eventCreatePhotoPDF(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // 0 marks opening the create-from-photo flow and 1 marks its success. Other values send
        // nothing.
        when (type) {
            0 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("main_screen_create_pdf_from_photo", bundle)
            }

            1 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("create_pdf_from_photo_success", bundle)
            }
        }
    }

    fun eventSearchFilePDF(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // 0 marks starting a search and 1 marks picking a result. Other values send nothing.
        when (type) {
            0 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("list_file_screen_search_file", bundle)
            }

            1 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("search_screen_select_file", bundle)
            }
        }
    }

    fun eventSelectTabBookmark(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // For type 0, the event name "SELECT_CONTENT" is shared with the history and browse
        // methods. Only the value "bookmark" tells the tabs apart.
        when (type) {
            0 -> {
                bundle.putString(VALUE, "bookmark")
                mFirebaseAnalytics!!.logEvent("SELECT_CONTENT", bundle)
            }

            1 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("bookmark_screen_select_file", bundle)
            }
        }
    }

    fun eventOpenFileHistory(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // Type 0 shares "SELECT_CONTENT" with the bookmark and browse tabs, marked here by the
        // value "history". Type 1 logs the file selection on that screen.
        when (type) {
            0 -> {
                bundle.putString(VALUE, "history")
                mFirebaseAnalytics!!.logEvent("SELECT_CONTENT", bundle)
            }

            1 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("history_screen_select_file", bundle)
            }
        }
    }

    fun eventOpenFileStorage(type: Int) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        // Type 0 shares "SELECT_CONTENT", marked by the value "browse". Type 1 logs a file picked
        // from storage. Other values send nothing.
        when (type) {
            0 -> {
                bundle.putString(VALUE, "browse")
                mFirebaseAnalytics!!.logEvent("SELECT_CONTENT", bundle)
            }

            1 -> {
                bundle.putString(VALUE, null)
                mFirebaseAnalytics!!.logEvent("browse_screen_select_file", bundle)
            }
        }
    }

    /**
     * Navigation drawer actions start here. Each one logs a fixed event with a null value.
     */
    fun eventChangeTheme() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_change_theme", bundle)
    }

    fun eventShareApp() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_share", bundle)
    }

    fun eventFeedbackApp() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_feedback", bundle)
    }

    fun eventOpenPro() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_upgrade", bundle)
    }

    /**
     * The no-argument overload logs the drawer's more-apps item. The overload that takes a
     * `String` logs a different event.
     */
    fun eventOpenStore() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_more_app", bundle)
    }

    /**
     * The caller's `title` becomes the value, so the event records which promoted entry was
     * opened.
     */
    fun eventOpenStore(title:String) {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, title)
        mFirebaseAnalytics!!.logEvent("open_more_app_in_news", bundle)
    }

    /**
     * Logs that the policy item in the navigation drawer was opened.
     */
    fun eventOpenPrivacy() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("navigation_drawer_policy", bundle)
    }

    /**
     * Logs a tap on the sample file with no value. It is gated by the same null check as the other
     * methods.
     */
    fun onEventClickSampleFile() {
        if (mFirebaseAnalytics == null) return

        val bundle = Bundle()
        bundle.putString(VALUE, null)
        mFirebaseAnalytics!!.logEvent("sample_file", bundle)
    }
}
