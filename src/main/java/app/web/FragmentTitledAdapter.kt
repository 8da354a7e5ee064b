/*
 * Pager adapter that pairs fragments with titles by position; the page count comes from the
 * fragment list alone.
 */
package app.web

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTitledAdapter(mTitle: Array<String>, mData: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var titles: Array<String> = mTitle
    private var fragments: List<Fragment> = mData


    /**
     * titles needs at least as many entries as fragments, or this throws
     * ArrayIndexOutOfBoundsException for the extra positions.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
