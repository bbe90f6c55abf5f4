/*
 * Holds one media file's details, with a mutable thumbnail and a selection flag.
 */
package com.elrino.pptreader.model

import android.graphics.Bitmap

class Media(
    val id: Long,
    val data: String,
    val image: String,
    val name: String,
    val date: String,
    val size: Long,
    val type: String,
    var thumb: Bitmap?
) {
    var isChecked = false
}
