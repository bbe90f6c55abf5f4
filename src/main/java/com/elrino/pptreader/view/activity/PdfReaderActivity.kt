package com.elrino.pptreader.view.activity

import android.os.Bundle
import com.elrino.pptreader.utils.Constants

class PdfReaderActivity : ReadAllDocActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The reader reads "filePath" later, in init(); callers of this screen pass PDF_LOCATION.
        intent.getStringExtra(Constants.PDF_LOCATION)?.let { intent.putExtra("filePath", it) }
        super.onCreate(savedInstanceState)
    }

    override fun getActivityClass(): Class<*> {
        return PdfReaderActivity::class.java
    }
}
