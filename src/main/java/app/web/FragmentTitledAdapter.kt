package app.web

import b.m.a.A
import b.m.a.g_2
import b.m.a.n

class FragmentTitledAdapter(mTitle: Array<String>, mData: List<g_2>, fm: n) : A(fm) {

    private var titles: Array<String> = mTitle
    private var fragments: List<g_2> = mData


    /**
     * Titles share positions with fragments, so titles needs at least as many entries.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun a(position: Int): g_2 {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
