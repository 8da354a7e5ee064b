package app.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ModifyPhoneLiveDataFactory {
    /**
     * Returns a new LiveData with no initial value on every call. An observer gets only the values
     * set after it started observing, so an earlier phone change does not close a screen opened
     * later.
     */
    fun create(): MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        private var version = 0

        override fun setValue(value: Boolean?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            val since = version
            super.observe(owner, Observer { if (version > since) observer.onChanged(it) })
        }
    }
}
