package com.elrino.pptreader.listeners

/**
 * Every action takes the file as Any?, so implementations must cast it themselves.
 */
interface MenuFileCallBack {
    fun deleteFile(file: Any?)
    fun shareFile(file: Any?)
    fun renameFile(file: Any?)
    fun addBookmark(file: Any?)
    fun removeBookmark(file: Any?)
}
