/*
 * Helpers for the document reader: they build the sort-order dialog and the per-file popup menu,
 * pick which reader activity opens a file, map MIME types to extensions, copy bundled sample
 * assets into the cache, rename files and sort FilePdf lists. The activity is chosen from the
 * path's extension first, and from the incoming intent's MIME type only when the extension is not
 * recognised. The sort constants in Constants link three pieces: createOrderDialog highlights the
 * current type, reports the chosen one through SoftListener, and setSortBy accepts the same
 * values. Sample copying runs initFileSample, then copyFileSample, then copyFile, and a sample is
 * copied only when its cache file is absent. The object keeps no mutable state.
 */
package com.elrino.pptreader.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import com.elrino.pptreader.App
import com.elrino.pptreader.R
import com.elrino.pptreader.listeners.MenuFileCallBack
import com.elrino.pptreader.model.FilePdf
import com.elrino.pptreader.view.activity.PdfReaderActivity
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity
import com.elrino.pptreader.view.activity.docreader.ExcelReaderActivity
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity
import com.elrino.pptreader.view.activity.docreader.TxtReaderActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    /**
     * Binary size units built from 1024: M is 1,048,576, G is 1,073,741,824 and T is
     * 1,099,511,627,776, which still fits in a Long.
     */
    private const val K = 1024L
    private const val M = K * K
    private const val G = M * K
    private const val T = G * K

    /**
     * Extensions in these lists are lowercase and carry no leading dot, unlike the dotted suffixes
     * that getIntentWithFilePath matches.
     */
    val PDF_FILE_EXTENSIONS = listOf("pdf")

    val DOC_FILE_EXTENSIONS = listOf("doc", "docx")

    val POWERPOINT_FILE_EXTENSIONS = listOf("ppt", "pptx")

    /**
     * Builds the dialog but does not show it, so the caller must call show(). The context must not
     * be null, because context!! throws before anything is built. Each of the three rows reports
     * its own sort constant through onSelectOrder and then dismisses the dialog. A type that
     * matches none of the three constants leaves every row as the layout defines it.
     */
    fun createOrderDialog(context: Activity?, cancelable: Boolean, type: Int, onSelectOrder: SoftListener): Dialog {
        // The locale is loaded before the layout is inflated, so the inflated strings are resolved
        // after it has been applied.
        LanguageUtils.loadLocale(context)
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated with no parent, so layout parameters on the root of
        // dialog_soft_file are ignored until setContentView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_soft_file, null)
        val checkName = view.findViewById<ImageView>(R.id.imvCheckName)
        val checkTime = view.findViewById<ImageView>(R.id.imvCheckTime)
        val checkAccessTime = view.findViewById<ImageView>(R.id.imvCheckAccessTime)
        val name = view.findViewById<TextView>(R.id.tv_order_by_name)
        val imageName = view.findViewById<ImageView>(R.id.imv_order_by_name)
        view.findViewById<View>(R.id.layout_order_by_name).setOnClickListener {
            onSelectOrder.onSoftType(Constants.TYPE_SORT_BY_NAME)
            dialog.dismiss()
        }

        val createdTime = view.findViewById<TextView>(R.id.tv_order_by_created_time)
        val imageCreatedTime = view.findViewById<ImageView>(R.id.imv_order_by_created_time)
        view.findViewById<View>(R.id.layout_order_by_created_time).setOnClickListener {
            onSelectOrder.onSoftType(Constants.TYPE_SORT_BY_CREATED_TIME)
            dialog.dismiss()
        }

        val accessTime = view.findViewById<TextView>(R.id.tv_order_by_accessed_time)
        val imageAccessTime = view.findViewById<ImageView>(R.id.imv_order_by_accessed_time)
        view.findViewById<View>(R.id.layout_order_by_accessed_time).setOnClickListener {
            onSelectOrder.onSoftType(Constants.TYPE_SORT_BY_ACCESSED_TIME)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        // Each branch marks exactly one row as current, with blue text, the active icon and a
        // visible check mark. The other two rows are reset to the text colour and their plain
        // icons.
        when (type) {
            Constants.TYPE_SORT_BY_NAME -> {
                name.setTextColor(context.resources.getColor(R.color.blue))
                imageName.setImageResource(R.drawable.ic_soft_az_active)
                checkName.visibility = View.VISIBLE
                checkTime.visibility = View.GONE
                checkAccessTime.visibility = View.GONE
                createdTime.setTextColor(context.resources.getColor(R.color.text))
                imageCreatedTime.setImageResource(R.drawable.ic_soft_time)
                accessTime.setTextColor(context.resources.getColor(R.color.text))
                imageAccessTime.setImageResource(R.drawable.ic_soft_access_time)
            }

            Constants.TYPE_SORT_BY_CREATED_TIME -> {
                name.setTextColor(context.resources.getColor(R.color.text))
                imageName.setImageResource(R.drawable.ic_soft_az)
                createdTime.setTextColor(context.resources.getColor(R.color.blue))
                imageCreatedTime.setImageResource(R.drawable.ic_soft_time_active)
                accessTime.setTextColor(context.resources.getColor(R.color.text))
                imageAccessTime.setImageResource(R.drawable.ic_soft_access_time)
                checkName.visibility = View.GONE
                checkTime.visibility = View.VISIBLE
                checkAccessTime.visibility = View.GONE
            }

            Constants.TYPE_SORT_BY_ACCESSED_TIME -> {
                name.setTextColor(context.resources.getColor(R.color.text))
                imageName.setImageResource(R.drawable.ic_soft_az)
                createdTime.setTextColor(context.resources.getColor(R.color.text))
                imageCreatedTime.setImageResource(R.drawable.ic_soft_time)
                accessTime.setTextColor(context.resources.getColor(R.color.blue))
                imageAccessTime.setImageResource(R.drawable.ic_soft_access_time_active)
                checkName.visibility = View.GONE
                checkTime.visibility = View.GONE
                checkAccessTime.visibility = View.VISIBLE
            }
        }
        // The window background is replaced with a transparent one, so only the layout's own
        // background is drawn around the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Matching uses String.endsWith, so it is case-sensitive: "deck.PPTX" gives null. The returned
     * Intent only names the target activity, and the caller must add the file path itself. For
     * example, "report.xlsm" gives ExcelReaderActivity and "notes.md" gives null.
     */
    private fun getIntentWithFilePath(context: Context, path: String): Intent? {
        var intent: Intent?
        when {
            path.endsWith(".txt") -> {
                intent = Intent(context, TxtReaderActivity::class.java)
            }

            path.endsWith(".doc") || path.endsWith(".docx") -> {
                intent = Intent(context, DocReaderActivity::class.java)
            }

            path.endsWith(".ppt") || path.endsWith(".pptx") -> {
                intent = Intent(context, PowerPointReaderActivity::class.java)
            }

            path.endsWith(".xls") || path.endsWith(".xlsx") || path.endsWith(".xlsm") -> {
                intent = Intent(context, ExcelReaderActivity::class.java)
            }

            path.endsWith(".pdf") -> {
                intent = Intent(context, PdfReaderActivity::class.java)
            }

            else -> {
                intent = null
            }
        }
        return intent

    }

    /**
     * The path's extension takes priority, and the MIME type of the incoming intent is consulted
     * only when the extension gives null. A null intent, a null type or an unlisted type returns
     * null. Type matching is an exact string comparison, so letter case inside the type matters.
     * For example, the path "content/42" with type "text/csv" gives TxtReaderActivity.
     */
    fun getIntentWithFilePathSplash(context: Context, pathFile: String, intent: Intent?): Intent? {
        var resultIntent: Intent? = null
        if (getIntentWithFilePath(context, pathFile) == null) {
            // fall back to the MIME type when the path has no known extension
            when (intent?.type) {
                "application/vnd.ms-word" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "application/msexcel" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.spreadsheetml.template" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.ms-word.document.macroenabled.12" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "application/pdf" -> {
                    resultIntent = Intent(context, PdfReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/vnd.ms-powerpoint" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "text/csv" -> {
                    resultIntent = Intent(context, TxtReaderActivity::class.java)
                }

                "application/vnd.ms-word.template.macroEnabled.12" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "application/vnd.ms-powerpoint.presentation.macroEnabled.12" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/vnd.ms-excel" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.ms-excel.addin.macroEnabled.12" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.ms-excel.sheet.macroEnabled.12" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.presentationml.template" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "text/plain" -> {
                    resultIntent = Intent(context, TxtReaderActivity::class.java)
                }

                "application/vnd.ms-powerpoint.slideshow.macroEnabled.12" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/msword" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.wordprocessingml.template" -> {
                    resultIntent = Intent(context, DocReaderActivity::class.java)
                }

                "application/vnd.ms-excel.template.macroEnabled.12" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/vnd.ms-excel.sheet.binary.macroEnabled.12" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }

                "application/vnd.ms-powerpoint.addin.macroEnabled.12" -> {
                    resultIntent = Intent(context, PowerPointReaderActivity::class.java)
                }

                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                    resultIntent = Intent(context, ExcelReaderActivity::class.java)
                }
            }
        } else {
            // The extension lookup runs a second time here and returns a fresh Intent built from
            // the path alone.
            resultIntent = getIntentWithFilePath(context, pathFile)
        }
        return resultIntent
    }

    /**
     * Returns the extension with its dot for an exact MIME match, for example
     * "application/vnd.ms-excel" gives ".xls". Any other string, including "text/plain" and
     * "text/csv", gives "".
     */
    fun getExtFileFromMimeType(mimeType: String): String {
        val ext = when (mimeType) {
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template" -> {
                ".xltx"
            }

            "application/pdf" -> {
                ".pdf"
            }

            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                ".pptx"
            }

            "application/vnd.ms-powerpoint" -> {
                ".ppt"
            }

            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                ".docx"
            }

            "application/vnd.ms-word.template.macroEnabled.12" -> {
                ".dotm"
            }

            "application/vnd.ms-powerpoint.presentation.macroEnabled.12" -> {
                ".pptm"
            }

            "application/vnd.ms-excel" -> {
                ".xls"
            }

            "application/vnd.ms-excel.addin.macroEnabled.12" -> {
                ".xlam"
            }

            "application/vnd.ms-excel.sheet.macroEnabled.12" -> {
                ".xlsm"
            }

            "application/vnd.openxmlformats-officedocument.presentationml.template" -> {
                ".potx"
            }

            "application/vnd.ms-word.document.macroEnabled.12" -> {
                ".docm"
            }

            "application/vnd.ms-powerpoint.slideshow.macroEnabled.12" -> {
                ".ppsm"
            }

            "application/msword" -> {
                ".doc"
            }

            "application/vnd.openxmlformats-officedocument.wordprocessingml.template" -> {
                ".dotx"
            }

            "application/vnd.ms-excel.template.macroEnabled.12" -> {
                ".xltm"
            }

            "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> {
                ".ppsx"
            }

            "application/vnd.ms-excel.sheet.binary.macroEnabled.12" -> {
                ".xlsb"
            }

            "application/vnd.ms-powerpoint.addin.macroEnabled.12" -> {
                ".ppam"
            }

            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                ".xlsx"
            }

            "application/vnd.ms-powerpoint.template.macroEnabled.12" -> {
                ".potm"
            }

            else -> {
                ""
            }
        }
        return ext
    }

    /**
     * The sample lives under cacheDir/Sample. A file that already exists is never overwritten, so
     * only a missing sample is copied. The result of mkdirs is not checked; if the folder cannot
     * be created, opening the output stream fails inside copyFileSample, where the error is
     * caught.
     */
    fun initFileSample(activity: Activity){
        val sampleFolder = File(activity.cacheDir, "Sample/")
        if (!sampleFolder.exists()) {
            sampleFolder.mkdirs()
        }
        val sampleFile = File(sampleFolder.absolutePath, "file_sample.ppt")
        if(!sampleFile.exists()){
            copyFileSample(sampleFile)
        }
    }

    /**
     * The same fileName serves as the asset name and as the target name under Sample. A name
     * containing a subfolder would therefore need that subfolder to exist under Sample.
     */
    fun initFileSample(activity: Activity, fileName: String){
        val sampleFolder = File(activity.cacheDir, "Sample/")
        if (!sampleFolder.exists()) {
            sampleFolder.mkdirs()
        }
        val sampleFile = File(sampleFolder.absolutePath, fileName)
        if(!sampleFile.exists()){
            copyFileSample(sampleFile, fileName)
        }
    }

    /**
     * Errors are printed and not rethrown, so callers get no signal that the copy did not finish.
     * A copy that fails partway is deleted, so the next call copies it again.
     */
    fun copyFileSample(file: File){
        try {
            // The asset is opened before the output file, so a missing asset creates no file. The
            // use blocks close both streams whether or not the copy throws.
            App.getInstance().assets.open("file_sample.ppt").use { inputStream ->
                FileOutputStream(file).use { outputStream -> copyFile(inputStream, outputStream) }
            }
        } catch (e: Exception) {
            file.delete()
            e.printStackTrace()
        }
    }

    /**
     * Works like the single-argument overload but reads the asset named fileName: errors are
     * printed and the partial file is deleted.
     */
    fun copyFileSample(file: File, fileName: String){
        try {
            App.getInstance().assets.open(fileName).use { inputStream ->
                FileOutputStream(file).use { outputStream -> copyFile(inputStream, outputStream) }
            }
        } catch (e: Exception) {
            file.delete()
            e.printStackTrace()
        }
    }

    /**
     * Copies in chunks of 1024 bytes until read returns -1. Only the bytes actually read are
     * written, so the last short chunk brings no stale bytes from the buffer. For example, a
     * 2,500-byte asset is written as 1024, 1024 and 452 bytes. The IOException is rethrown after
     * printing, so that copyFileSample's catch can delete the incomplete file.
     */
    private fun copyFile(inputStream: InputStream, outputStream: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * layoutId is a menu resource inflated into an appcompat MenuBuilder, and MenuPopupHelper is
     * used so that item icons can be forced visible. The file argument is passed untouched to
     * whichever listener method matches the chosen item.
     */
    fun showPopupMenuMoreOption(
        context: Context,
        file: Any,
        view: View,
        layoutId: Int,
        listener: MenuFileCallBack
    ) {
        val menuBuilder = MenuBuilder(context)
        val inflater = MenuInflater(context)
        inflater.inflate(layoutId, menuBuilder)
        val menuHelper = MenuPopupHelper(context, menuBuilder, view)
        menuHelper.setForceShowIcon(true)
        // Every item title is wrapped in a span coloured with color_menu_item, covering the whole
        // title from 0 to its length.
        for (i in 0 until menuBuilder.size()) {
            val menuItem = menuBuilder.getItem(i)
            val spanString = SpannableString(menuItem.title)
            val color = ContextCompat.getColor(context, R.color.color_menu_item)
            spanString.setSpan(ForegroundColorSpan(color), 0, spanString.length, 0)
            menuItem.title = spanString
        }
        menuBuilder.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.actionBookmark -> {
                        listener.addBookmark(file)
                    }

                    R.id.removeBookmark -> {
                        listener.removeBookmark(file)
                    }

                    R.id.actionShare -> {
                        listener.shareFile(file)
                    }

                    R.id.actionRename -> {
                        listener.renameFile(file)
                    }

                    R.id.actionDelete -> {
                        listener.deleteFile(file)
                    }
                }

                // Returning true marks every selection as handled, including items whose ids match
                // none of the five cases, which then do nothing.
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })
        menuHelper.show()
    }

    /**
     * Builds the new name in the same folder, keeping the old extension, and always reports the
     * outcome through onRenameSuccess instead of throwing. For example, "/docs/deck.pptx" with
     * "notes" becomes "/docs/notes.pptx", and "notes.pptx" is used as given. The suffix check is
     * case-sensitive, so "notes.PPTX" becomes "notes.PPTX.pptx". When the old file has no
     * extension, ext is "" and every new name passes unchanged.
     */
    fun renameFile(path: String, nameEdt: String, onRenameSuccess: (File, File, Boolean) -> Unit) {
        val currentFile = File(path)
        // The extension is taken from the file name and keeps its dot, for example ".pptx"; a
        // name without one gives "".
        val ext = if (currentFile.extension.isEmpty()) "" else "." + currentFile.extension
        // keep the original extension when the new name lacks it
        val newFileName: String = if (!nameEdt.endsWith(ext)) (nameEdt + ext) else nameEdt
        // A path with no parent, such as a bare "deck.pptx", gets an empty parent, so the new path
        // starts at the root, as in "/notes.pptx".
        val newFilePath = (currentFile.parent ?: "") + "/" + newFileName

        val newFile = File(newFilePath)

        // File.renameTo reports failure as false rather than throwing, and that false reaches the
        // callback as the third argument.
        val renamedSuccess = currentFile.renameTo(newFile)

        onRenameSuccess(currentFile, newFile, renamedSuccess)
    }

    /**
     * Sorts the given list in place and returns that same list. By name the order is ascending and
     * ignores case. By created time and by accessed time the newest comes first. Any other type
     * leaves the order unchanged. Exceptions thrown while sorting are printed and the list is
     * still returned. A null list passes every safe call and then throws NullPointerException at
     * the return.
     */
    fun setSortBy(type: Int, filePdfs: MutableList<FilePdf>?): List<FilePdf> {
        try {
            when (type) {
                Constants.TYPE_SORT_BY_NAME -> {
                    filePdfs?.sortWith { s1, s2 -> s1.name.compareTo(s2.name, true) }
                }
                Constants.TYPE_SORT_BY_CREATED_TIME -> {
                    filePdfs?.sortWith { s1, s2 ->
                        val f1 = File(s1.path)
                        val f2 = File(s2.path)
                        // The comparison is reversed to sort newest first: if f1 was modified at
                        // 2000 and f2 at 5000, the result is positive and s2 comes first. A
                        // missing file reports lastModified as 0, so it sorts last.
                        f2.lastModified().compareTo(f1.lastModified())
                    }

                }
                Constants.TYPE_SORT_BY_ACCESSED_TIME -> {
                    // The comparison is reversed here too, so the entry with the larger
                    // timeHistory comes first.
                    filePdfs?.sortWith { s1, s2 -> s2.timeHistory.compareTo(s1.timeHistory) }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return filePdfs!!
    }

    /**
     * Callback used by createOrderDialog; onSoftType receives the sort constant of the row that
     * was tapped.
     */
    interface SoftListener {
        fun onSoftType(type: Int)
    }
}
