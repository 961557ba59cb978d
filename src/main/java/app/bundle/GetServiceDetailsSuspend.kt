/*
 * Decides whether a subscribed service has active shared data for this device and sends that
 * Boolean once into the rxObservable producer scope. Unsubscribed services send false without any
 * lookup.
 */
package app.bundle

import app.tellenex.GetTelleNexActiveUseCase
import app.dradatia.matchesAliasAndEnabled
import app.base.AppDependencies
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun GetServiceDetailsSuspend(params: GetServiceDetailsUseCase.Params, useCase: GetServiceDetailsUseCase, scope: ProducerScope<Boolean>) {
  val active = if (!params.service.isSubscribed) {
    false
  } else {
    val shares = useCase.infoRepo.execute(GetTelleNexActiveUseCase.ActiveRequest(serviceId = params.serviceKey, type = params.type))
    val alias = params.service.alias
    val activeBundle = params.service.bundles?.firstOrNull { it.isActive }
    // The device id comes from the app-wide session in AppDependencies, not from the use case.
    val safe = AppDependencies.dataHolder.session.get()
    val deviceId = safe.getDeviceId()
    shares.matchesAliasAndEnabled(alias, activeBundle, deviceId)
  }
  scope.send(active)
}
