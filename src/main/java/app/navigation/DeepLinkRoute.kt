package app.navigation

/**
 * Where a push notification (or an inbox entry) leads. [RouteFactory] maps the entry's type, id
 * and service alias to a route; an unknown type is a [GeneralRoute] (a pushed one opens as a message).
 */
sealed class DeepLinkRoute {
    object RegistrationRoute : DeepLinkRoute()
    object AutoBillPayRoute : DeepLinkRoute()
    object DashboardRoute : DeepLinkRoute()
    object LiveChatRoute : DeepLinkRoute()
    object TelnoRexRoute : DeepLinkRoute()
    object BillPayRoute : DeepLinkRoute()
    object PayRechargeRoute : DeepLinkRoute()
    class FeaturedPromotionsRoute(val offerId: Long?) : DeepLinkRoute()
    object CreditCardRechargeRoute : DeepLinkRoute()
    object CreditTransferRoute : DeepLinkRoute()
    object DepositRechargeRoute : DeepLinkRoute()
    object DownPaymentRoute : DeepLinkRoute()
    object PostpaidRechargeRoute : DeepLinkRoute()
    object ScratchRechargeRoute : DeepLinkRoute()
    class ServicesRoute(val alias: String?) : DeepLinkRoute()
    class ShopAppsRoute(val id: Long?) : DeepLinkRoute()
    class ShopBundlesRoute(val id: Long?) : DeepLinkRoute()
    class ShopPlansRoute(val id: Long?) : DeepLinkRoute()
    class ShopServicesRoute(val id: Long?) : DeepLinkRoute()
    object SuggestionRoute : DeepLinkRoute()
    object FaqsRoute : DeepLinkRoute()
    object GeneralRoute : DeepLinkRoute()
    object InboxRoute : DeepLinkRoute()

    object RouteFactory {
        /** The type is matched without regard to case; the id and alias go to the routes that carry them. */
        fun create(type: String?, id: Long?, alias: String?): DeepLinkRoute =
            when (type?.lowercase()) {
                "registration" -> RegistrationRoute
                "autobillpay" -> AutoBillPayRoute
                "dashboard" -> DashboardRoute
                "livechat" -> LiveChatRoute
                "telnorex" -> TelnoRexRoute
                "billpay" -> BillPayRoute
                "payrecharge" -> PayRechargeRoute
                "featuredpromotions" -> FeaturedPromotionsRoute(id)
                "creditcardrecharge" -> CreditCardRechargeRoute
                "credittransfer" -> CreditTransferRoute
                "depositrecharge" -> DepositRechargeRoute
                "downpayment" -> DownPaymentRoute
                "postpaidrecharge" -> PostpaidRechargeRoute
                "scratchrecharge" -> ScratchRechargeRoute
                "services" -> ServicesRoute(alias)
                "shopapps" -> ShopAppsRoute(id)
                "shopbundles" -> ShopBundlesRoute(id)
                "shopplans" -> ShopPlansRoute(id)
                "shopservices" -> ShopServicesRoute(id)
                "suggestion" -> SuggestionRoute
                "faqs" -> FaqsRoute
                "inbox" -> InboxRoute
                else -> GeneralRoute
            }
    }
}
