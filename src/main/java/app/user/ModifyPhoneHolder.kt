/*
 * Holds one shared phone-change LiveData, created on first access.
 */
package app.user

import androidx.lifecycle.MutableLiveData

object ModifyPhoneHolder {

    val modifyPhoneSingle: MutableLiveData<Boolean> by lazy {
        ModifyPhoneLiveDataFactory().create()
    }
}
