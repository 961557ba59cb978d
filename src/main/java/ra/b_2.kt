package ra

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** com.google.android.material.dialog.MaterialAlertDialogBuilder, made with the theme id first. */
open class b_2(overrideThemeResId: Int, context: Context) : MaterialAlertDialogBuilder(context, overrideThemeResId)
