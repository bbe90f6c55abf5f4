package com.talroza.elrino.languageopen

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.wrapper.ApNativeAd

class LanguageFirstOpen(val context: Context) {

    var languageListener: LanguageListener? = null
    /**
     * Registered during construction, so create this while the activity is being created, because
     * registering after it has started throws. The context must be an AppCompatActivity.
     */
    val getContent: ActivityResultLauncher<Intent> =
        (context as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK results reach the listener; cancelled returns are ignored.
            if (it != null && it.resultCode == AppCompatActivity.RESULT_OK) {
                val language = it.data?.getStringExtra("language")
                val isUserSelect = it.data?.getBooleanExtra("isUserSelect", false)!!
                languageListener?.onLanguageSelected(
                    language,
                    isUserSelect
                )
            }
        }

    /**
     * Replaces any earlier listener, so only the latest caller receives the result.
     */
    fun startLanguageFirstOpen(languageListener: LanguageListener) {
        this.languageListener = languageListener
        getContent.launch(Intent(context, LanguageFirstOpenActivity::class.java))
    }

    /**
     * These settings live in the companion, so every instance shares them for the whole process.
     */
    companion object {
        //status bar color tương ứng với màu colorPrimary
        var statusBarColor: Int = R.color.colorPrimary

        var countLimit = 5

        var languagesLimitItem: MutableList<Language> = mutableListOf()
        //bacground toolbar
        var bgToolbar: Int = R.drawable.shape_bg_toolbar

        var icCheckLanguage: Int = R.drawable.ic_check_language

        var icCheckedLanguage: Int = R.drawable.ic_checked

        //Kích thước layout loading quảng cáo native
        var sizeLayoutLoadingAdNative: Float = 300F

        //layout quảng cáo
        var layoutAdNative: Int = R.layout.custom_native_ads_language_first

        //title của ngôn ngữ
        var titleLanguage: String = "Language"

        //Có bật native không
        var isShowNative = true

        val nativeAdsLanguage = MutableLiveData<ApNativeAd>()

        // bg background language item
        var layoutBackgroundLanguageItem: Int = R.drawable.bg_border_10dp

        // Set true if you want to enable new ui language
        var isNewUiLanguage: Boolean = false
    }

}
