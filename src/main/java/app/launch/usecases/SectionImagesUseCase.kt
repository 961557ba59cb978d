/*
 * Wraps the image repository so that one section name yields that section's alias flow.
 */
package app.launch.usecases

import reactive.UseCase
import repository.AliasRepository

/**
 * imagesRepository stays public because SectionsImagesUseCase calls getAliasFlow on it directly.
 */
class SectionImagesUseCase(
    val imagesRepository: AliasRepository
) : UseCase<SectionImagesUseCase.SectionParams>() {

    override fun buildObservable(params: SectionParams): tb.d_2<*> {
        return imagesRepository.getAliasFlow(params.section)
    }

    class SectionParams(val section: String)
}
