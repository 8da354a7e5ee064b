/*
 * Finishes ModifyPhone1Activity on any emitted value: true, false and null all close it.
 */
package app.me.callback

import androidx.lifecycle.Observer
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class ModifyPhoneFinishObserver(private val activity: ModifyPhone1Activity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.finish()
    }
}
