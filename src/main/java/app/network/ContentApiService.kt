/*
 * Declares the Retrofit GET endpoints of the content API. Each endpoint is typed as d_2 of a DTO
 * list or, for the by-ID variants, of a single DTO. Paths are relative, so they resolve against
 * the base URL the Retrofit instance was built with; the interface itself picks no host. Besides
 * the named collections, getByEndpoint fetches any URL as a raw body for callers that parse it
 * themselves.
 */
package app.network

import app.dto.Offer
import app.dto.PlanBundle
import app.dto.PlanCategory
import app.dto.PlanInfo
import app.dto.BrandInfo
import app.dto.BranchLocation
import app.dto.CatalogItemDto
import app.dto.ContentSection
import app.dto.FaqItemDto
import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedItemDto
import app.dto.NamedOption
import app.dto.ProductDto
import app.dto.ScratchCardDetails
import app.dto.ServiceEntry
import app.dto.ServiceInfo
import app.dto.ServiceMessage
import app.dto.ServicePermissions
import app.dto.ServicesCategory
import app.dto.ServicesCollection
import app.dto.StoreCategory
import app.dto.TypedId
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url
import tb.d_2

interface ContentApiService {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * resolving them from the host root, e.g. a base ending in cms/ gives cms/localizations.
     */
    @GET("localizations")
    fun localizations(): d_2<List<ServiceMessage>>

    @GET("ScratchCardDetails")
    fun scratchCardDetails(): d_2<List<ScratchCardDetails>>

    @GET("linepermissions")
    fun linePermissions(): d_2<List<ServicePermissions>>

    @GET("servicesrenewaltypes")
    fun serviceRenewalTypes(): d_2<List<TypedId>>

    @GET("regions")
    fun regions(): d_2<List<NamedChoice>>

    @GET("districts")
    fun districts(): d_2<List<NamedOption>>

    @GET("stores")
    fun stores(): d_2<List<BranchLocation>>

    @GET("storecategories")
    fun storeCategories(): d_2<List<StoreCategory>>

    @GET("planbundlecommericalnames")
    fun planBundleCommercialNames(): d_2<List<PlanBundle>>

    @GET("serviceinfos")
    fun serviceInfos(): d_2<List<ServiceInfo>>

    /**
     * The ID is written into the path as its decimal text, e.g. id 42 requests serviceinfos/42
     * under the base URL.
     */
    @GET("serviceinfos/{ID}")
    fun serviceInfoById(@Path("ID") id: Long): d_2<ServiceInfo>

    @GET("multipurposeimages")
    fun multipurposeImages(): d_2<List<ServiceEntry>>

    @GET("servicescategories")
    fun servicesCategories(): d_2<List<ServicesCategory>>

    @GET("servicescollections")
    fun servicesCollections(): d_2<List<ServicesCollection>>

    @GET("faqs")
    fun faqs(): d_2<List<FaqItemDto>>

    @GET("offersandpromos")
    fun offersAndPromos(): d_2<List<Offer>>

    /**
     * Same path-parameter pattern as serviceInfoById; the response is a single Offer, not a list.
     */
    @GET("offersandpromos/{ID}")
    fun offerAndPromoById(@Path("ID") id: Long): d_2<Offer>

    @GET("storetypeofservices")
    fun storeTypesOfServices(): d_2<List<NamedItem>>

    @GET("featuredpromotions")
    fun featuredPromotions(): d_2<List<ProductDto>>

    @GET("planscategories")
    fun planCategories(): d_2<List<PlanCategory>>

    @GET("planinfos")
    fun planInfos(): d_2<List<PlanInfo>>

    @GET("planinfos/{ID}")
    fun planInfoById(@Path("ID") id: Long): d_2<PlanInfo>

    @GET("ngos")
    fun ngos(): d_2<List<BrandInfo>>

    @GET("devicecategories")
    fun deviceCategories(): d_2<List<NamedItemDto>>

    @GET("alfaapps")
    fun operatorApps(): d_2<List<CatalogItemDto>>

    @GET("alfaapps/{ID}")
    fun operatorAppById(@Path("ID") id: Long): d_2<CatalogItemDto>

    @GET("planmigrations")
    fun planMigrations(): d_2<List<PlanMigrationDTO>>

    @GET
    fun getByEndpoint(@Url endpoint: String): d_2<ResponseBody>

    @GET("troubleshootings")
    fun troubleshootings(): d_2<List<ContentSection>>
}
