/*
 * Shows a three-page onboarding pager that ends by showing an interstitial ad and then opening
 * MainActivity. onCreate preloads the ad, sets isShowInter after three seconds, and wires the Next
 * and Skip buttons; the page listener turns Next into Get Started on the last page. Skip shows the
 * ad once isShowInter is set and otherwise goes straight to MainActivity. isOnStop, set in onStart
 * and onStop, stops the ad callback from opening MainActivity while the screen is stopped.
 */
package com.elrino.pptreader.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.ads.control.admob.Admob
import com.elrino.pptreader.App
import com.elrino.pptreader.R
import com.elrino.pptreader.databinding.ActivityTutorialBinding
import com.elrino.pptreader.utils.InterstitialAdsUtil
import com.elrino.pptreader.utils.LanguageUtils
import com.elrino.pptreader.utils.Utils
import com.elrino.pptreader.view.adapter.TutorialAdapter

class TutorialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTutorialBinding
    /**
     * Page layouts in order; index 2 is the last page, which onPageSelected checks for.
     */
    private val myViews =
        arrayOf(
            R.layout.layout_tutorial_1, R.layout.layout_tutorial_2,
            R.layout.layout_tutorial_3
        )
     /**
      * Set by the three-second timer or by any Next tap; Skip shows the interstitial only when
      * this is true.
      */
     var isShowInter = false
    private var isOnStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        // The app-wide isCloseAds flag is posted false on entry; the direct Skip path posts true
        // before leaving.
        App.getInstance().isCloseAds.postValue(false)
        Admob.getInstance().setOpenActivityAfterShowInterAds(false)

        LanguageUtils.loadLocale(this)
        setContentView(binding.root)
        Handler(mainLooper).postDelayed({ isShowInter = true }, 3000)
        loadInter()
        binding.myViewPager.adapter = TutorialAdapter(myViews, this)
        binding.tabLayout.setupWithViewPager(binding.myViewPager, true)
        // On a fresh start currentItem is 0, so this installs the first Next handler;
        // onPageSelected replaces it whenever the page changes.
        if (binding.myViewPager.currentItem < 2) {
            binding.btnNext.setOnClickListener {
                isShowInter = true
                binding.myViewPager.setCurrentItem((binding.myViewPager.currentItem) + 1, true)
            }
        }
        binding.myViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // On the last page Next becomes Get Started, Skip is hidden, and the tap shows the
                // interstitial instead of moving ahead.
                if (position == 2) {
                    binding.btnNext.text = getString(R.string.get_started)
                    binding.tvSkip.visibility = View.GONE
                    binding.btnNext.setOnClickListener {
                       showInter()
                    }
                } else {
                    binding.btnNext.text = getString(R.string.next)
                    binding.tvSkip.visibility = View.VISIBLE
                    binding.btnNext.setOnClickListener {
                        isShowInter = true
                        binding.myViewPager.setCurrentItem((binding.myViewPager.currentItem) + 1, true)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.tvSkip.setOnClickListener {
            if (isShowInter) showInter()
            else{
                App.getInstance().isCloseAds.postValue(true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        }
    }
    override fun onStart() {
        super.onStart()
        isOnStop = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Utils.hideSystemNavigationBar(window)
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
    }

    private fun showInter() {
        InterstitialAdsUtil.showInterTutorialScreen(this) {
            // The callback can run after the ad closes; MainActivity is not started if the
            // activity was stopped in the meantime.
            if(!isOnStop){
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun loadInter() {
        InterstitialAdsUtil.preloadInterTutorialScreen(this)
    }
}
