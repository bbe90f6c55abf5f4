/*
 * Declares three callbacks for name, created-time and accessed-time filter choices.
 */
package com.elrino.pptreader.view

interface FilterCallback {
    fun onNameFilter()
    fun onCreatedTimeFilter()
    fun onAccessedTimeFilter()
}
