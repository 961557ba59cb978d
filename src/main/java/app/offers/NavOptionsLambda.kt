package app.offers

import com.selnenia.alfa.R
import z1.I_2

/**
 * Has no state, so one instance can serve every navigation.
 */
class NavOptionsLambda : (I_2) -> Unit {
    override operator fun invoke(builder: I_2) {
        // Pop up to the main screen, inclusive.
        builder.popUpTo(
            R.id.mainScreenFragment,
            { inclusive = true }
        )
    }
}
