/*
 * Shows a list of PDF, DOC and PPT files in a RecyclerView and lets the user open, bookmark,
 * share, rename or delete each one from a popup menu. The host fills the unfiltered master list
 * through setListData or updateListFileOnView, the adapter is built over that list, and searchFile
 * and sortFile rebuild what the adapter shows. Opening a file goes through openPdfIntent, then an
 * interstitial ad helper, then openReadFileActivity, which picks a reader activity by MIME type.
 * When the list is empty, sample-file cards for the screen's type are shown. While a search is
 * active, textSearch is non-empty and the visibility updates re-run the search instead.
 */
package com.elrino.pptreader.view.fragment

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.elrino.pptreader.R
import com.elrino.pptreader.data.DatabaseHandler
import com.elrino.pptreader.databinding.FragmentDisplayFileBinding
import com.elrino.pptreader.listeners.DataFileCallBack
import com.elrino.pptreader.listeners.MenuFileCallBack
import com.elrino.pptreader.model.Bookmark
import com.elrino.pptreader.model.FilePdf
import com.elrino.pptreader.utils.CommonUtils
import com.elrino.pptreader.utils.Constants
import com.elrino.pptreader.utils.FileUtils
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils
import com.elrino.pptreader.utils.InterstitialAdsUtil
import com.elrino.pptreader.view.activity.PdfReaderActivity
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity
import com.elrino.pptreader.view.adapter.PdfFileListAdapter
import com.elrino.pptreader.view.base.BaseFragment
import com.elrino.pptreader.view.dialog.DeleteDialog
import com.elrino.pptreader.view.dialog.RenameDialog
import com.elrino.pptreader.viewmodel.LoadFilesViewModel
import java.io.File
import java.util.Calendar

/**
 * Fragment for one file-type screen; the screen type decides which sample cards appear, while the
 * listed files come from whatever the host passes in.
 */
class DisplayFileFragment : BaseFragment<FragmentDisplayFileBinding, LoadFilesViewModel>() {
    companion object {
        private const val SCREEN_TYPE = "screen_type"

        @JvmStatic
        fun newInstance(screenType: Int): DisplayFileFragment {
            return DisplayFileFragment().apply {
                arguments = bundleOf(SCREEN_TYPE to screenType)
            }
        }
    }

    /**
     * Without arguments the screen falls back to the PPT type, so only the PPT sample is shown.
     */
    private val screenType: Int by lazy { arguments?.getInt(SCREEN_TYPE) ?: Constants.PPT_FILE_TYPE }

    /**
     * Master list, sorted but never filtered; search and rename checks read from here, while the
     * adapter may hold a filtered view.
     */
    private val listData: MutableList<FilePdf> = mutableListOf()
    private var adapter: PdfFileListAdapter? = null
    private var databaseHandler: DatabaseHandler? = null
    /**
     * An empty string means no search is active; a non-empty one makes delete, rename and
     * visibility updates re-run searchFile.
     */
    private var textSearch = ""
    /**
     * -1 means no sort has been chosen yet, so onResume skips re-sorting.
     */
    private var sortType: Int = -1
    /**
     * Set in onStop and cleared in onStart, so an ad callback that arrives after the screen has
     * left does not launch a reader.
     */
    private var isOnStop = false


    /**
     * Handlers for the per-file popup menu, passed to showPopupMoreWindow; each one ignores any
     * argument that is not a FilePdf.
     */
    private val listener = object : MenuFileCallBack {
        // Toggles the bookmark: an unmarked file is flagged and stored, and a marked one is
        // unflagged and removed, with a toast either way.
        override fun addBookmark(file: Any?) {
            if (file is FilePdf) {
                val bookmark = Bookmark(
                    file.name,
                    file.path,
                    0,
                    Calendar.getInstance().timeInMillis.toString()
                )
                if (!file.isBookmark) {
                    file.isBookmark = true
                    mViewModel.addBookmark(databaseHandler, bookmark)
                    Toast.makeText(
                        myActivity,
                        getString(R.string.add_to_bookmark),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    file.isBookmark = false
                    mViewModel.deleteBookmark(
                        databaseHandler,
                        bookmark
                    )
                    Toast.makeText(
                        myActivity,
                        getString(R.string.remove_from_bookmark),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Unlike addBookmark, this always deletes and clears the flag, whatever the file's current
        // state.
        override fun removeBookmark(file: Any?) {
            if (file is FilePdf) {
                val bookmark = Bookmark(
                    file.name,
                    file.path,
                    0,
                    Calendar.getInstance().timeInMillis.toString()
                )
                mViewModel.deleteBookmark(databaseHandler, bookmark)
                file.isBookmark = false
                Toast.makeText(myActivity, getString(R.string.remove_from_bookmark), Toast.LENGTH_SHORT).show()
            }
        }

        override fun shareFile(file: Any?) {
            if (file is FilePdf) {
                CommonUtils.getInstance().shareFile(myActivity, File(file.path))
            }
        }

        // Opens a rename dialog; the dialog callback checks the new name for a clash with a listed
        // file before renaming on disk.
        override fun renameFile(file: Any?) {
            if (file is FilePdf) {
                val dialogRename = RenameDialog(myActivity)
                dialogRename.setCallback { _, data ->
                    val newName = data as String
                    // The current file's extension is stripped before comparing, so for file
                    // "a.pdf" and the new name "b.pdf", the check looks for a listed file whose
                    // base name is "b".
                    if (checkNameFile(newName.removeSuffix("." + File(file.path).extension))) {
                        Toast.makeText(
                            myActivity,
                            myActivity.getString(R.string.file_name_exists),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        FileUtils.renameFile(file.path, newName) { oldFile, newFile, isSuccess ->
                            if (isSuccess) {
                                // The index is looked up while the item still carries its old path
                                // and name, before they are overwritten below.
                                val index = adapter?.getIndexOfItem(file) ?: -1
                                Toast.makeText(
                                    myActivity,
                                    myActivity.resources.getString(R.string.renamed_file),
                                    Toast.LENGTH_SHORT
                                ).show()

                                file.path = newFile.path
                                file.name = newFile.name
                                // The bookmark moves to the new name and path.
                                if (file.isBookmark) {
                                    // The old bookmark row is removed by its old name and path,
                                    // and updateBookmark then stores one under the new name and
                                    // path.
                                    mViewModel.deleteBookmark(databaseHandler, Bookmark(oldFile.name, oldFile.path, 0))
                                    updateBookmark(newFile)
                                }

                                // The old path's MediaStore row is dropped, and the scan below
                                // registers the new path.
                                removeItemInMediaStorage(oldFile.path)

                                MediaScannerConnection.scanFile(
                                    myActivity,
                                    arrayOf(newFile.toString()),
                                    null,
                                    null
                                );

                                if (index != -1)
                                    adapter?.notifyItemChanged(index)

                                // While a search is active, this re-filters so the renamed item is
                                // matched against the query by its new name.
                                if (textSearch.isNotEmpty()) {
                                    searchFile(textSearch, sortType, false)
                                }
                            } else
                                Toast.makeText(
                                    myActivity, R.string.failed_to_rename_file, Toast.LENGTH_SHORT
                                )
                                    .show()
                        }
                        // Only reached when the name does not clash; on a clash the toast is shown
                        // and the dialog stays open.
                        dialogRename.dismiss()
                    }
                }
                dialogRename.setObjectFile(file, false)
                dialogRename.show()
            }
        }

        // Returns true if any listed file has the same name with its text from the last dot onward
        // removed, so "report" matches both "report.pdf" and "report.docx".
        private fun checkNameFile(newNameFile: String): Boolean {
            for (i in 0 until listData.size) {
                val currentName =
                    listData[i].name.substring(0, listData[i].name.lastIndexOf('.'))
                if (newNameFile == currentName)
                    return true
            }
            return false
        }

        // Stores a fresh bookmark for the renamed file, stamped with the current time in
        // milliseconds.
        private fun updateBookmark(file: File) {
            val bookmark =
                Bookmark(file.name, file.path, 0, Calendar.getInstance().timeInMillis.toString())
            mViewModel.addBookmark(databaseHandler, bookmark)
        }

        // After the user confirms, the file is deleted from disk; only if that succeeds is it
        // removed from MediaStore, the adapter and the master list.
        override fun deleteFile(file: Any?) {
            if (file is FilePdf) {
                val dialogDelete = DeleteDialog(myActivity)
                dialogDelete.setCallback { _, _ ->
                    if (File(file.path).delete()) {
                        removeItemInMediaStorage(file.path)
                        adapter?.removeItem(file)
                        listData.remove(file)
                        // If a search is active, this re-runs it instead of toggling the sample
                        // cards.
                        setLayoutFileSampleVisibility(adapter?.isDataEmpty == true)
                    }
                }
                dialogDelete.show()
            }
        }
    }

    /**
     * Deletes the row in the external Files collection whose _data column equals the given
     * absolute path.
     */
    private fun removeItemInMediaStorage(path: String) {
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri("external")
        } else uri = MediaStore.Files.getContentUri("external")
        myActivity.contentResolver.delete(
            uri!!,
            "_data=?",
            arrayOf(path)
        )
    }

    /**
     * Replaces the master list with the data sorted by the given type and remembers that type; the
     * adapter is not refreshed here.
     */
    fun setListData(data: List<FilePdf>, sortType: Int) {
        this.sortType = sortType
        listData.clear()
        val sortedList : MutableList<FilePdf> = FileUtils.setSortBy(sortType, data.toMutableList()).toMutableList()
        listData.addAll(sortedList)
    }

    /**
     * Only runs while the fragment is visible; the master list is sorted by the stored sortType,
     * but the adapter gets its own copy sorted by softType.
     */
    fun updateListFileOnView(data : List<FilePdf>, softType: Int) {
        if (isVisible) {
            val listDataUpdate : MutableList<FilePdf> = mutableListOf()
            listDataUpdate.addAll(data)

            setListData(data, this.sortType)
            adapter?.setDataFiles(FileUtils.setSortBy(softType, listDataUpdate.toMutableList()))
            // The adapter is attached again so the RecyclerView shows the new data set.
            mViewDataBinding.rvData.adapter = adapter
            setLayoutFileSampleVisibility(listDataUpdate.isEmpty())
        }
    }

    /**
     * Re-applies the last chosen sort when the screen returns, unless no sort has been chosen yet.
     */
    override fun onResume() {
        super.onResume()
        if (sortType != -1) {
            sortFile(sortType)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is created here, so the bookmark actions get a non-null handler once the
        // fragment is attached.
        databaseHandler = DatabaseHandler(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_display_file

    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): LoadFilesViewModel {
        // Scoped to this fragment, so each DisplayFileFragment instance has its own
        // LoadFilesViewModel.
        mViewModel = ViewModelProvider(this)[LoadFilesViewModel::class.java]
        return mViewModel
    }

    /**
     * Builds the adapter over the master list and wires its more-button and item-click callbacks,
     * then sets up the sample cards.
     */
    override fun initView() {
        adapter = PdfFileListAdapter(context, listData).apply {
            setCallback(object : DataFileCallBack {
                override fun onMoreAction(v: View?, data: Any?) {
                    if (v != null && data != null && data is FilePdf) {
                        showPopupMoreWindow(data, v, data.isBookmark, listener)
                    }
                }

                override fun onSelectFile(data: Any?) {
                    if (data is FilePdf)
                        // The open time is recorded even when the file cannot be opened because it
                        // has no MIME type.
                        data.timeHistory = Calendar.getInstance().timeInMillis
                    if (data is FilePdf && data.mimeType != null) {
                        openPdfIntent(data.path, data.mimeType!!)
                    }
                }

            })
        }
        mViewDataBinding.rvData.adapter = adapter
        checkShowFileSample()
    }

    fun hideFileSample() {
        mViewDataBinding.frFileExample.visibility = View.GONE
    }

    fun hideNoItem() {
        mViewDataBinding?.flNoItem?.visibility = View.GONE
    }

    /**
     * Shows the sample area if there is no data, and shows only the sample cards for the current
     * screen type; the all-files type shows all three.
     */
    private fun checkShowFileSample() {
        setLayoutFileSampleVisibility(listData.isEmpty());

        mViewDataBinding.apply {
            layoutSamplePPT.imgThumb.setImageResource(R.drawable.ic_ppt_home)
            layoutSamplePDF.imgThumb.setImageResource(R.drawable.ic_pdf_home)
            layoutSampleDOC.imgThumb.setImageResource(R.drawable.ic_doc_home)
            layoutSampleDOC.root.visibility =
                if (screenType == Constants.ALL_FILE_TYPE || screenType == Constants.DOC_FILE_TYPE) View.VISIBLE else View.GONE
            layoutSamplePDF.root.visibility =
                if (screenType == Constants.ALL_FILE_TYPE || screenType == Constants.PDF_FILE_TYPE) View.VISIBLE else View.GONE
            layoutSamplePPT.root.visibility =
                if (screenType == Constants.ALL_FILE_TYPE || screenType == Constants.PPT_FILE_TYPE) View.VISIBLE else View.GONE
            layoutSampleDOC.root.setOnClickListener {
                openSampleFile(Constants.DOC_FILE_TYPE)
            }
            layoutSamplePPT.root.setOnClickListener {
                openSampleFile(Constants.PPT_FILE_TYPE)
            }
            layoutSamplePDF.root.setOnClickListener {
                openSampleFile(Constants.PDF_FILE_TYPE)
            }
        }
    }

    /**
     * The all-files type opens the PPT sample, and any unknown type falls back to the DOC sample.
     */
    private fun openSampleFile(fileType: Int) {
        // Samples live in a "Sample" folder inside the app's cache directory.
        val dir = File(myActivity.cacheDir, "Sample/")
        val fileName = when (fileType) {
            Constants.DOC_FILE_TYPE -> "file_sample.docx"
            Constants.PPT_FILE_TYPE, Constants.ALL_FILE_TYPE -> "file_sample.ppt"
            Constants.PDF_FILE_TYPE -> "file_sample.pdf"
            else -> {
                "file_sample.docx"
            }
        }
        val mimeType = when (fileType) {
            Constants.DOC_FILE_TYPE -> Constants.DOC_MIME_TYPE.first()
            Constants.PPT_FILE_TYPE, Constants.ALL_FILE_TYPE -> Constants.PPT_MIME_TYPE.first()
            Constants.PDF_FILE_TYPE -> Constants.PDF_MIME_TYPE.first()
            else -> {
                Constants.DOC_MIME_TYPE.first()
            }
        }

        val file = File(dir.absolutePath, fileName)
        FirebaseAnalyticsUtils.onEventClickSampleFile();
        // A missing sample is copied into the cache first, then opened.
        if (file.exists()) {
            openPdfIntent(file.absolutePath, mimeType)
        } else {
            FileUtils.initFileSample(myActivity, fileName)
            openPdfIntent(file.absolutePath, mimeType)
        }
    }

    /**
     * Opening is delayed until the ad helper calls back; a missing file only shows a toast.
     */
    private fun openPdfIntent(path: String, mimeType: String) {
        val file = File(path)

        if (file.exists()) {
            InterstitialAdsUtil.showInterAllFileWithIntervalCondition(myActivity) {
                if (!isOnStop) openReadFileActivity(path, file, mimeType)
            }
        } else {
            Toast.makeText(myActivity, getString(R.string.file_not_exits), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
    }

    override fun onStart() {
        super.onStart()
        isOnStop = false
    }

    /**
     * PDF MIME types open the PDF reader and DOC types open the DOC reader; any other MIME type,
     * including an unknown one, falls through to the PowerPoint reader.
     */
    private fun openReadFileActivity(path: String, file: File, mimeType: String) {
        if (Constants.PDF_MIME_TYPE.contains(mimeType)) {
            val intent = Intent(context, PdfReaderActivity::class.java)
            intent.putExtra(Constants.PDF_LOCATION, file.path)
            myActivity.startActivity(intent)
        } else if (Constants.DOC_MIME_TYPE.contains(mimeType)) {
            val intent = Intent(myActivity, DocReaderActivity::class.java)
            // The DOC and PowerPoint readers take "filePath" and "fileName" extras, while the PDF
            // reader takes the PDF_LOCATION key.
            intent.putExtra("filePath", path)
            intent.putExtra("fileName", file.name)
            startActivity(intent)
        } else {
            val intent = Intent(myActivity, PowerPointReaderActivity::class.java)
            intent.putExtra("filePath", path)
            intent.putExtra("fileName", file.name)
            startActivity(intent)
        }
    }

    /**
     * During a search, searchFile controls the no-item view and this leaves the sample area
     * unchanged; otherwise the sample area is shown only when the data is empty.
     */
    private fun setLayoutFileSampleVisibility(isDataEmpty: Boolean) {
        if (textSearch.isNotEmpty()) {
            searchFile(textSearch, sortType, false)
        }
        else {
            if (isDataEmpty) {
                mViewDataBinding.frFileExample.visibility =
                    View.VISIBLE
            } else {
                mViewDataBinding.frFileExample.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Resets the adapter to the sorted master list, then filters it by the query if there is one.
     * For example, with three files and a query that matches none, itemCount is 0 and the no-item
     * view appears. Closing the search hides that view and shows the samples if the master list is
     * empty.
     */
    fun searchFile(newText: String, type: Int, isCloseSearch: Boolean) {
        // This returns early if called before initView has built the adapter.
        if (adapter == null) return
        textSearch = newText
        mViewDataBinding?.flNoItem?.visibility = View.GONE

        val listSearch: MutableList<FilePdf> =
            FileUtils.setSortBy(type, listData).toMutableList()
        adapter?.setDataFiles(listSearch)
        if (textSearch.isNotEmpty()) {
            adapter?.searchFile(newText)
        }

        if (adapter!!.itemCount == 0) {
            mViewDataBinding?.flNoItem?.visibility = View.VISIBLE
        } else mViewDataBinding?.flNoItem?.visibility = View.GONE

        if (isCloseSearch) {
            mViewDataBinding?.flNoItem?.visibility = View.GONE

            if (listData.size == 0) {
                mViewDataBinding.frFileExample.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Sorts a copy of what the adapter currently shows, so an active search filter is kept while
     * the order changes.
     */
    fun sortFile(type: Int) {
        sortType = type
        val list: MutableList<FilePdf> = mutableListOf()
        adapter?.data?.let {
            list.addAll(it)
        }
        adapter?.setSoftBy(type, list)
    }
}
