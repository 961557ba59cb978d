/*
 * Fetches settings with true and stores any splash value as the avatar. It then maps the icon name
 * to an alias state and saves that state as the locale when the name is recognised.
 */
package app.launch.usecases

import app.alfa.bindings.SettingsRepository
import usecase.BaseUseCase
import altavia.AliasState
import repository.SettingsStore

class UpdateLogoForFestivitiesUseCase(
    private val repo: SettingsRepository,
    private val session: SettingsStore
) : BaseUseCase<Unit, AliasState>() {

    override suspend operator fun invoke(params: Unit): AliasState = performAction()

    private suspend fun performAction(): AliasState {
        val settings = repo.fetchSettings(true)
        settings.apply {
            // A null splash leaves the stored avatar untouched.
            splash?.let { session.setAvatar(it) }
        }

        // Matching is exact and case-sensitive, so "christmas", an unknown name or a missing icon
        // all give null.
        val determinedAlias = settings.icon?.let { icon ->
            when (icon) {
                "Christmas" -> AliasState.Christmas
                "Ramadan" -> AliasState.Ramadan
                "Default" -> AliasState.Normal
                else -> null
            }
        }


        /*only a recognised alias is stored; otherwise the stored one is returned*/
        if (determinedAlias != null) {
            session.setLocale(determinedAlias)
        }
        return determinedAlias ?: session.locale
    }
}
