package com.google.android.material.bottomsheet

/** com.google.android.material.bottomsheet.BottomSheetDialog. */
typealias b_2 = BottomSheetDialog
