package z1

import android.os.Bundle
import androidx.navigation.NavDirections

/** androidx.navigation.NavDirections; b is getActionId, a is getArguments. */
interface B_2 : NavDirections {
    fun b(): Int
    fun a(): Bundle
    override val actionId: Int get() = b()
    override val arguments: Bundle get() = a()
}
