package com.selnenia.alfa.features.plans

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The host activity's support action bar; null while detached or without one. */
fun Fragment.getActionBar(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar
