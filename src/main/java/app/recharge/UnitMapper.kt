/*
 * Returns Unit for its Unit input; TransferUseCase applies it to the transfer response.
 */
package app.recharge

object UnitMapper : Function1<Unit, Unit> {

    override fun invoke(response: Unit) = Unit
}
