/*
 * Lets NotificationsFragment pass the binding's inflater to inflateBinding as a value; the three
 * arguments go straight through, in order, to the generated binding's inflate.
 */
package com.selnenia.alfa.features.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenia.alfa.databinding.FragmentNotificationsBinding

/**
 * Function object for FragmentNotificationsBinding.inflate with three parameters.
 */
internal object InflateBindingFunction : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotificationsBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(p1, p2, p3)
    }
}
