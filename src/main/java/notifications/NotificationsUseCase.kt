/*
 * Use case with no parameters that returns the repository's config source stream unchanged and
 * passes zero to the UseCase base.
 */
package notifications

import repository.ConfigSource
import Gb.u_2 as ResultStream
import usecase.UseCase

class NotificationsUseCase(
    val notificationsRepository: ConfigSource
) : UseCase<Unit, ResultStream<*, *>>(0) {

    override fun execute(params: Unit): ResultStream<*, *> {
        return notificationsRepository.getConfigSource()
    }
}
