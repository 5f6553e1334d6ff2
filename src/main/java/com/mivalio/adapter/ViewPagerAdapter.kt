package com.mivalio.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The tabs of an N-level MENU level: one fragment per category, titled with the category name.
 */
class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private val ids = ArrayList<Long>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        ids.add(nextId++)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * The pages are tagged by this id in the fragment manager. A re-rendered level builds new
     * fragments, so each page gets an id of its own instead of its position; otherwise the
     * manager would hand back the fragments of the previous render.
     */
    override fun getItemId(position: Int): Long = ids[position]

    companion object {
        private var nextId = 0L
    }
}
