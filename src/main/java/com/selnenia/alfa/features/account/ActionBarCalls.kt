package com.selnenia.alfa.features.account

import androidx.appcompat.app.ActionBar

// n is the decompiled name of ActionBar.setDisplayHomeAsUpEnabled.
internal fun ActionBar.n(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)
