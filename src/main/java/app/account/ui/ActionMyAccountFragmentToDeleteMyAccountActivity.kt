/*
 * Navigation directions to the delete-account activity, passing internalCode as a string argument.
 */
package app.account.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

data class ActionMyAccountFragmentToDeleteMyAccountActivity(val internalCode: String)  : NavDirections{

    override val actionId: Int
        get() = R.id.action_MyAccountFragment_to_DeleteMyAccountActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A new Bundle is built on every read of arguments.
            result.putString("internalCode", this.internalCode)
            return result
        }

}
