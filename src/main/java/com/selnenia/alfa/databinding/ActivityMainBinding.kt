package com.selnenia.alfa.databinding

/** The main activity's binding (activity_main) is app.binding.ConstraintNavToolbarBinding. */
typealias ActivityMainBinding = app.binding.ConstraintNavToolbarBinding
