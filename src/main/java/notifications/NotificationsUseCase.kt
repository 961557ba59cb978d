package notifications

import common.NoParams
import repository.ConfigSource
import Gb.u_2 as ResultStream
import usecase.UseCase

class NotificationsUseCase(
    val notificationsRepository: ConfigSource
) : UseCase<NoParams, ResultStream>(0) {

    /**
     * The parameters are ignored. The repository's stream is returned unchanged.
     */
    override fun execute(params: NoParams): ResultStream {
        return notificationsRepository.getConfigSource()
    }
}
