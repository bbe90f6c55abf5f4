/*
 * Lists languages and, when one is picked, saves its code, applies it and restarts MainActivity in
 * a fresh task. initView colors the status bar from the theme shared through MainActivity, then
 * binds a LanguageAdapter that marks the stored language and reports taps back to onChangeLanguage
 * by row index.
 */
package com.elrino.pptreader.view.activity

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.elrino.pptreader.R
import com.elrino.pptreader.databinding.ActivityLanguageBinding
import com.elrino.pptreader.utils.LanguageUtils
import com.elrino.pptreader.utils.SharePreferenceUtils
import com.elrino.pptreader.utils.helper.DatabaseHelper
import com.elrino.pptreader.view.adapter.LanguageAdapter
import com.elrino.pptreader.view.base.BaseActivity
import com.elrino.pptreader.viewmodel.LanguageViewModel

class LanguageActivity : BaseActivity<ActivityLanguageBinding, LanguageViewModel>(),
    LanguageAdapter.OnChangeLanguageListener {
    private var languageCode: String? = null
    lateinit var adapter: LanguageAdapter;
    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * position indexes LIST_LANG_CODE, which must line up with LIST_LANG_NAME_LOCALIZE given to
     * the adapter; the code is read back from preferences before changeLang, so the stored value
     * is the one applied.
     */
    override fun onChangeLanguage(position: Int) {
        languageCode = LIST_LANG_CODE[position]
        SharePreferenceUtils.setLanguage(this, languageCode)

        LanguageUtils.changeLang(SharePreferenceUtils.getLanguage(this), this)

        // NEW_TASK together with CLEAR_TASK clears the current task, so no screen built under the
        // old locale stays on the back stack.
        val refresh = Intent(applicationContext, MainActivity::class.java)
        refresh.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(refresh)
        finish()

    }

    override fun getViewModel(): LanguageViewModel {
        mViewModel = ViewModelProvider(this).get(LanguageViewModel::class.java)
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun getBindingVariable(): Int {
        return 0
    }


    override fun initView() {
        // The theme is loaded from the database only when it has not been set yet.
        if (MainActivity.colorTheme == null) {
            MainActivity.colorTheme = DatabaseHelper.getColorTheme(this)
        }
        window.statusBarColor = MainActivity.colorTheme.getColor()
        LanguageUtils.loadLocale(this)
        mViewDataBinding.toolbar.setNavigationOnClickListener { openMainActivity() }
        adapter = LanguageAdapter(LIST_LANG_NAME_LOCALIZE, LIST_LANG_CODE, this, SharePreferenceUtils.getLanguage(this))
       mViewDataBinding.listLanguage.setAdapter(adapter)
        Log.e("TAG", "initView: "+SharePreferenceUtils.getLanguage(this)+"" )

    }
}
