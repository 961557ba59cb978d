package com.selnenia.alfa.features.plans

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity-scoped view model stored under key; null while the fragment is detached. */
inline fun <reified T : ViewModel> Fragment.getViewModel(key: String): T? = activity?.let {
    ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[key, T::class.java]
}
