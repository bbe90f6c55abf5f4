/*
 * Immutable value pairing an ad id with a layout id, compared by value.
 */
package com.ads.control.helper.adnative.preload

data class NativeAdPreloadParam(
    val idAd: String,
    val layoutId: Int
)
