package intents

import android.content.Intent
import androidx.fragment.app.Fragment
import launcher.ActivityLauncher

/** Starts [intent] from this fragment, through a chooser titled [chooserTitle] when [showChooser]. */
fun Fragment.launch(intent: Intent, showChooser: Boolean, chooserTitle: String?) =
    ActivityLauncher.launch(this, intent, showChooser, chooserTitle)
