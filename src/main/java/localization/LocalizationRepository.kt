package localization

/**
 * Process-wide store of the texts loaded from the server: translations (key -> text) is filled by
 * LocalizationsFetcher.fetch(LocalizationRepository) and serves later reads without a fetch;
 * messages (service alias -> message) comes from the service messages list.
 */
object LocalizationRepository {
    @JvmStatic
    var translations: Map<String, String>? = null

    @JvmStatic
    var messages: Map<String, String>? = null
}
