package com.selnenia.alfa.features.telnorex

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.phone.PhonePicker
import com.selnenia.alfa.data.entity.Store
import launcher.ActivityLauncher

/**
 * Calls the store: with exactly one number the dialer opens with it filled in (ACTION_DIAL places
 * no call); zero or several numbers go to the picker.
 */
fun phoneCall(fragment: Fragment, store: Store) {
    val phones = store.phones
    if (phones.size == 1) ActivityLauncher.launch(fragment, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones.first())), false, "")
    else PhonePicker.show(fragment, phones)
}
