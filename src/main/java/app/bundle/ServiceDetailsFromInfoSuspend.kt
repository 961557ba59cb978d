/*
 * Runs the same shared-data check as GetServiceDetailsSuspend for the from-info flow. Here the
 * service id is the params code and the device id comes from the use case's session. It sends
 * false for unsubscribed services and sends exactly one value.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.tellenex.GetTelleNexActiveUseCase
import app.dradatia.matchesAliasAndEnabled
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ServiceDetailsFromInfoSuspend(serviceDto: AlfaServiceDTO, useCase: GetServiceDetailsFromInfoUseCase, params: GetServiceDetailsFromInfoUseCase.Params, scope: ProducerScope<Boolean>) {
  val active = if (!serviceDto.isSubscribed) {
    false
  } else {
    val shares = useCase.infoRepo.execute(GetTelleNexActiveUseCase.ActiveRequest(serviceId = params.code, type = params.type))
    val alias = serviceDto.alias
    val activeBundle = serviceDto.bundles?.firstOrNull { it.isActive }
    val deviceId = useCase.session.getDeviceId()
    shares.matchesAliasAndEnabled(alias, activeBundle, deviceId)
  }
  scope.send(active)
}
