/*
 * Activates the line id at the phone's index in favorites; for example, index 2 picks lineIds[2].
 * An absent phone or a list that is too short activates an empty string.
 */
package app.service.usecase

import java.util.concurrent.Callable

class SelectPhoneCallable(
    val owner: PhoneVerificationUseCase,
    val params: PhoneVerificationUseCase.PhoneParams
) : Callable<Unit> {

    override fun call() {
        val session = owner.session
        val indexOfPhone = session.getFavorites().indexOf(params.phoneNumber)

        session.setActiveLine(
            session.getLineIds().let {
                if (indexOfPhone in it.indices) it[indexOfPhone] else ""
            }
        )
    }
}
