/*
 * Keeps the ad unit id for each placement in shared preferences, one string key per placement, so
 * the ids can be replaced at runtime through the setters. Every getter reads through getIdAdsByKey
 * with a hard-coded fallback id. Every setter writes the raw value under the same key constant, so
 * each getter and setter pair share state only through that key.
 */
package com.elrino.pptreader.utils

object RemoteAdsIdUtils {
    /**
     * This is the preference key; renaming it orphans any id already stored under the old string.
     */
    const val CHANGE_ID_INTER_SPLASH_NORMAL = "change_id_intersitial_splash"

    // Falls back to the default id when the stored one is empty
    private fun getIdAdsByKey(key: String, defaultValue: String) : String {
        // return@let leaves only the lambda, and its value becomes the function's result. After
        // setBannerNormalRemoteIdAds("") is called, the banner getter returns its fallback instead
        // of an empty id.
        return SharePreferencesManager.getInstance().getValue(key, defaultValue).let { id ->
            if(id.isEmpty()) return@let defaultValue
            else return@let id
        }
    }

    @JvmStatic
    fun getInterSplashNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_INTER_SPLASH_NORMAL, "ca-app-pub-0000000000000000/0000000001")
    }

    /**
     * Stores the value unchecked; an empty value is saved too but reads back as the fallback,
     * while any non-empty text is returned as is.
     */
    @JvmStatic
    fun setInterSplashNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTER_SPLASH_NORMAL, value)
    }

    /**
     * Each key below follows the same pattern of const, getter and setter; only the key string and
     * the fallback differ.
     */
    const val CHANGE_ID_BANNER_NORMAL = "change_id_banner"

    @JvmStatic
    fun getBannerNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_BANNER_NORMAL, "ca-app-pub-0000000000000000/0000000002")
    }

    @JvmStatic
    fun setBannerNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_BANNER_NORMAL, value)
    }

    const val CHANGE_ID_INTER_SPLASH_OTHER_APP_NORMAL = "change_id_inter_splash_other_app"

    @JvmStatic
    fun getInterSplashOtherAppNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_INTER_SPLASH_OTHER_APP_NORMAL, "ca-app-pub-0000000000000000/0000000003")
    }

    @JvmStatic
    fun setInterSplashOtherAppNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTER_SPLASH_OTHER_APP_NORMAL, value)
    }

    const val CHANGE_ID_APP_OPEN_RESUME = "change_id_appopen_resume"

    @JvmStatic
    fun getAppOpenResumeNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_APP_OPEN_RESUME, "ca-app-pub-0000000000000000/0000000004")
    }

    @JvmStatic
    fun setAppOpenResumeNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_APP_OPEN_RESUME, value)
    }

    const val CHANGE_ID_INTER_FILE_NORMAL = "change_id_intersitial_file"

    /**
     * Read by the file-screen preload in InterstitialAdsUtil.
     */
    @JvmStatic
    fun getInterFileNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_INTER_FILE_NORMAL, "ca-app-pub-0000000000000000/0000000005")
    }

    @JvmStatic
    fun setInterFileNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTER_FILE_NORMAL, value)
    }

    /**
     * The key text must stay exactly as written, since stored values are looked up by this
     * literal.
     */
    const val CHANGE_ID_NATIVE_LIST_FILE_NORMAL = "change_id_ative_list_file"

    @JvmStatic
    fun getNativeListFileNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_NATIVE_LIST_FILE_NORMAL, "ca-app-pub-0000000000000000/0000000006")
    }

    @JvmStatic
    fun setNativeListFileNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_LIST_FILE_NORMAL, value)
    }

    const val CHANGE_ID_INTER_TUTORIAL_NORMAL = "change_id_inter_tutorial"

    /**
     * Read by the tutorial preload in InterstitialAdsUtil.
     */
    @JvmStatic
    fun getInterTutorialNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_INTER_TUTORIAL_NORMAL, "ca-app-pub-0000000000000000/0000000007")
    }

    @JvmStatic
    fun setInterTutorialNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTER_TUTORIAL_NORMAL, value)
    }

    /**
     * The constant name and the key text differ; only the string value matters for storage.
     */
    const val CHANGE_ID_NATIVE_LANGUAGE_OPEN_APP_NORMAL = "change_id_native_language"

    @JvmStatic
    fun getNativeLanguageOpenAppNormalRemoteIdAds() : String {
        return getIdAdsByKey(CHANGE_ID_NATIVE_LANGUAGE_OPEN_APP_NORMAL, "ca-app-pub-0000000000000000/0000000008")
    }

    /**
     * Like the other setters, it writes straight to preferences and leaves the fallback untouched.
     */
    @JvmStatic
    fun setNativeLanguageOpenAppNormalRemoteIdAds(value: String) {
        SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_LANGUAGE_OPEN_APP_NORMAL, value)
    }

    private const val TAG = "RemoteAdsIdUtils"
}
