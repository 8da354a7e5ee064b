package app.web

import b.m.a.g_2
import b.m.a.i
import b.z.a.d_2

class FragmentListAdapter(baseActivity: i, mData: List<g_2>) : d_2(baseActivity) {
    private var fragments = mData

    override fun getItemCount(): Int {
        return fragments.size
    }


    /**
     * Returns the list entry as given; position must be below its size.
     */
    override fun a(position: Int): g_2 {
        return fragments[position]
    }

}
