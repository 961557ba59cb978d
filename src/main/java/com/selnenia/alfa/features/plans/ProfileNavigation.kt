package com.selnenia.alfa.features.plans

import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnenia.alfa.features.account.ManageProfileActivity

/** The plan screens' settings item opens the profile settings screen. */
fun Fragment.navigateToProfileProfile() {
    startActivity(Intent(requireActivity(), ManageProfileActivity::class.java))
}
