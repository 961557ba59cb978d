package app.lambdas

import app.injection2.BaseFragment

/** Shows the message a screen's view model posts (the profile screen passes kind 4). */
class MessageAction(val kind: Int, val target: BaseFragment<*>) : (String) -> Unit {

    override fun invoke(message: String) {
        target.showMessage(message)
    }
}
