package app.user

import androidx.lifecycle.MutableLiveData

class ModifyPhoneLiveDataFactory {
    /**
     * Returns a new LiveData with no initial value on every call.
     */
    fun create(): MutableLiveData<Boolean> = MutableLiveData()
}
