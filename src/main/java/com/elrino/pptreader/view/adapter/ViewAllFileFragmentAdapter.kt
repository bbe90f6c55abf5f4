/*
 * Backs a ViewPager2 with prebuilt DisplayFileFragment pages; createFragment returns the stored
 * instance at each position rather than a new one.
 */
package com.elrino.pptreader.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrino.pptreader.view.fragment.DisplayFileFragment

class ViewAllFileFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val listFragment: MutableList<DisplayFileFragment> = arrayListOf()

    /**
     * Swaps the pages without notifying the adapter, so a pager that is already showing it does
     * not refresh by itself.
     */
    fun setListFragment(listFragment: List<DisplayFileFragment>) {
        this.listFragment.clear()
        this.listFragment.addAll(listFragment)
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

}
