package app.launch.usecases

import Gb.M_2
import Gb.p_2
import Gb.u_2
import reactive.UseCase

internal class SectionsImagesUseCase(
    private val sectionUseCase: SectionImagesUseCase
) : UseCase<SectionsImagesUseCase.SectionsParams>() {

    // pairs every section with its image, collects all pairs and maps each section to its value
    override fun buildObservable(params: SectionsParams): tb.d_2<*> {
        // Int.MAX_VALUE puts no limit on how many section flows run at once.
        val sectionImages = p_2(params.sections)
            .f({ section: String ->
                u_2(sectionUseCase.imagesRepository.getAliasFlow(section)) { section to it }
            }, Int.MAX_VALUE)
        // associate keeps the last pair for a key, so a duplicated section gets the last value
        // collected.
        return u_2(M_2(sectionImages).a()) { pairs ->
            pairs.associate { it.first to it.second.value }
        }
    }

    class SectionsParams(val sections: List<String>)
}
