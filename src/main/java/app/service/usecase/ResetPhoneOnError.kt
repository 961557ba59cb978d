/*
 * Error callback that sets the owner session's active line back to the stored number, whatever the
 * throwable.
 */
package app.service.usecase

class ResetPhoneOnError(
    val owner: PhoneVerificationUseCase,
    val phoneNumber: String
) : (Throwable?) -> Unit, io.reactivex.functions.Consumer<Throwable> {

    override fun invoke(throwable: Throwable?) = owner.session.setActiveLine(phoneNumber)

    override fun accept(throwable: Throwable) = invoke(throwable)
}
