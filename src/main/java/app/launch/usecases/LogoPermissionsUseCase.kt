/*
 * Gathers three sources and combines them into one d_2 through d_2.m: the alias source from the
 * image repository, every localization from the fetcher, and the line permissions fetched with
 * true.
 */
package app.launch.usecases

import app.alfa.bindings.LinePermissionsRepository
import localization.LocalizationRepository
import localization.LocalizationsFetcher
import reactive.UseCase
import repository.AliasRepository
import tb.d_2

class LogoPermissionsUseCase(
    private val imagesRepository: AliasRepository,
    private val localizationsFetcher: LocalizationsFetcher,
    private val linePermissionsRepository: LinePermissionsRepository
) : UseCase<Unit>() {

    /**
     * params carries nothing and is never read.
     */
    override fun buildObservable(params: Unit): d_2<*> {

        val images = imagesRepository.getAliasSource()
        // The LocalizationRepository object itself is passed as the argument to fetch.
        val allLocalizations =
            localizationsFetcher.fetch(LocalizationRepository)
        val linePermissions = linePermissionsRepository.fetchPermissions(true)
        // only waits for all three sources; their results are discarded
        return d_2.m(
            images,
            allLocalizations,
            linePermissions,
            { _, _, _ -> }
        )
    }
}
