/*
 * Builds the base URLs for the CMS, WSI and mobile API hosts and holds fixed website links. When a
 * system property is set, all three bases switch to paths under that one backend. The values are
 * computed once, on first access to the object, so the property must be set before then or it has
 * no effect.
 */
package app.network

object ApiUrls {
    /** The setting alfa.backend.url (e.g. http://127.0.0.1:8085/) points every host at a local backend. */
    private val localBackend: String? = System.getProperty("alfa.backend.url")

    /**
     * With the property set to a root ending in a slash, this becomes that root plus cms/; without
     * the property the fixed CMS host is used.
     */
    val cmsApiUrl = localBackend?.let { it + "cms/" } ?: "https://webcmsapi.operator.example/"

    private const val wsiUrl = "wsitranslator-live.operator.example"
    val wsiBaseUrl = localBackend?.let { it + "wsi/" } ?: if (wsiUrl.startsWith("wsi")) "https://$wsiUrl/" else "http://$wsiUrl/"

    private const val mobApiUrl = "mobapirules-live.operator.example"
    /**
     * Both branches end in V3/, so relative endpoint paths resolve under that version segment.
     */
    val mobileApiUrl = localBackend?.let { it + "mob/V3/" } ?: if (mobApiUrl.startsWith("mob")) "https://$mobApiUrl/V3/" else "http://$mobApiUrl/V3/"

    /** Offer image and icon paths are relative to the CMS host. */
    val baseUrl get() = cmsApiUrl

    const val websiteUrl = "https://www.operator.example"

    object WebUrls {
        /**
         * These templates hold a %s path placeholder and must be formatted before they are used as
         * URLs.
         */
        const val privacyPolicyUrl = "$websiteUrl/%s/about/privacy-policy?dev=m"
        const val appCssUrl = "$websiteUrl/content/css/app.css"
        const val checkStatusAction = "CheckStatus"
        const val vipLoginUrl = "https://operator.example/%s/vip/login?dev=m"
        const val auctionUrl = "https://auction.operator.example/"

        object TermsUrls {
            const val termsConditionsUrl = "$websiteUrl/%s/about/terms-conditions?dev=m"
            const val termsConditionsSecondUrl = "$websiteUrl/%s/about/terms-conditions?dev=m"
            const val termsConditionsThirdUrl = "$websiteUrl/%s/about/terms-conditions?dev=m"
            const val termsConditionsFourthUrl = "$websiteUrl/%s/about/terms-conditions?dev=m"
            const val automaticPaymentTermsUrl = "$websiteUrl/%s/account/automatic-payment/terms-conditions?dev=m"
        }
    }
}
