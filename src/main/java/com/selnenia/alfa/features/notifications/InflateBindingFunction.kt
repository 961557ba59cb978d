package com.selnenia.alfa.features.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenia.alfa.databinding.FragmentNotificationsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference object for FragmentNotificationsBinding.inflate with three parameters; the
 * descriptor string must match that method's JVM signature exactly.
 */
internal object InflateBindingFunction : FunctionReferenceImpl(
    3,
    FragmentNotificationsBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/selnenia/alfa/databinding/FragmentNotificationsBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotificationsBinding> {
    /**
     * p3 is attachToParent and is passed through unchanged.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(p1, p2, p3)
    }
}
