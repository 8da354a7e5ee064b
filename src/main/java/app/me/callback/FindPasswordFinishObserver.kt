/*
 * Finishes FindPassword1Activity on any emitted value: true, false and null all close it.
 */
package app.me.callback

import androidx.lifecycle.Observer
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPasswordFinishObserver(private val activity: FindPassword1Activity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.finish()
    }
}
