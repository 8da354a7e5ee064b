/*
 * ViewPager2 adapter over a fixed fragment list, with one page for each entry.
 */
package app.web

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(baseActivity: FragmentActivity, mData: List<Fragment>) : FragmentStateAdapter(baseActivity) {
    private var fragments = mData

    override fun getItemCount(): Int {
        return fragments.size
    }


    /**
     * Returns the stored instance at this position rather than constructing a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
