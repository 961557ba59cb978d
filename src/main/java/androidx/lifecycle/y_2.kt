package androidx.lifecycle

/** androidx.lifecycle.MutableLiveData; j is setValue. */
open class y_2<T> : MutableLiveData<T>() {
    fun j(value: T) = setValue(value)
}
