/*
 * Backs a ViewPager with a list of search result fragments. Each page is the fragment at that
 * index, titled by its fragmentTitle.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsBaseFragment

class SearchResultsPagerAdapter(
    fragmentManager: FragmentManager,
    var fragmentList: List<SearchItemsBaseFragment<*>>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].fragmentTitle
    }

    override fun getItem(position: Int): SearchItemsBaseFragment<*> {
        return fragmentList[position]
    }

    /**
     * fragmentList is mutable, so assigning a new list changes the page count the pager sees once
     * the adapter is notified.
     */
    override fun getCount(): Int {
        return fragmentList.size
    }

    // Makes the pager recreate its pages whenever the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
