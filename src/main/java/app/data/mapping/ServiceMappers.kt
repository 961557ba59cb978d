/*
 * Turns service-usage and catalog responses into display models. flattenBundles walks the
 * services, then each service detail. It emits one DashboardItem per detail, followed by one per
 * secondary bundle, so list order follows response order and a null list at any level contributes
 * nothing. Volume rules are shared: MB consumption against a GB package or quota is divided by
 * 1024, GB against MB is multiplied by 1024, and the unit label follows the package side. The
 * standalone helpers apply the same rules to MyServiceResponse types but return null where
 * flattenBundles substitutes 0.0 or an empty string.
 */
package app.data.mapping

import app.dto.AccountDetailsDto
import app.dto.MyServiceResponse
import app.dto.PlanCategory
import app.dto.ProfileDto
import app.model.AccountStatus
import app.model.DashboardItem
import app.model.User
import app.model.UserInfo
import app.network.ApiUrls
import app.service.catalog.ServiceRules
import app.style.StyleWrapper
import app.util2.formatDoubleRounded
import text.StringUtils
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import kotlin.math.ceil

/**
 * Flattens the My Services response into a flat list of [DashboardItem]s.
 * Each service detail maps to one item; its secondary bundles follow as
 * additional items.
 */
fun AccountDetailsDto.flattenBundles(): List<DashboardItem> =
    serviceInformation?.flatMap { s ->
        s.serviceDetails
            ?.flatMap { a ->
                listOf(
                    DashboardItem(
                        id = a.descriptionValue.orEmpty(),
                        name                 = s.serviceName.orEmpty(),
                        type                = a.descriptionValue.orEmpty(),
                        // Volume (MB ↔ GB conversion)
                        value = when {
                            // String equality is case-sensitive, so only exact "MB"/"GB" labels
                            // trigger conversion. For example, "mb" against "GB" falls to the else
                            // branch and keeps the raw number.
                            a.consumptionUnitValue == "MB" && a.packageUnitValue == "GB" -> {
                                // A missing or unparsable consumption becomes 0.0 here rather than
                                // null, so the item still shows a zero value.
                                val raw = a.consumptionValue?.toDoubleOrNull()?.div(1024) ?: 0.0
                                // Rounds up to two decimals: 1000 MB gives 0.9765625 GB, times 100
                                // is 97.65625, ceil gives 98, so the value is 0.98.
                                ceil(raw * 100) / 100
                            }
                            // Reverse case: 0.5 GB against an MB package gives 512.0 MB, which the
                            // ceil step leaves unchanged.
                            a.consumptionUnitValue == "GB" && a.packageUnitValue == "MB" -> {
                                val raw = a.consumptionValue?.toDoubleOrNull()?.times(1024) ?: 0.0
                                ceil(raw * 100) / 100
                            }
                            else -> a.consumptionValue?.toDoubleOrNull()
                        } ?: 0.0,
                        formattedValue = when {
                            // The display string is built from the unrounded quotient passed to
                            // formatDoubleRounded, separately from the ceil-rounded value above.
                            // An unparsable number yields an empty string.
                            a.consumptionUnitValue == "MB" && a.packageUnitValue == "GB" ->
                                a.consumptionValue?.toDoubleOrNull()?.div(1024)?.let { formatDoubleRounded(it) } ?: ""
                            a.consumptionUnitValue == "GB" && a.packageUnitValue == "MB" ->
                                a.consumptionValue?.toDoubleOrNull()?.times(1024)?.let { formatDoubleRounded(it) } ?: ""
                            else -> a.consumptionValue ?: ""
                        },
                        max = a.packageValue?.toDoubleOrNull() ?: 0.0,
                        unit = when {
                            // Branch order decides the label: the two conversion pairs come first,
                            // then fallbacks for a missing side, then equal labels, and only then
                            // a combined label.
                            a.consumptionUnitValue == "MB" && a.packageUnitValue == "GB" -> "GB"
                            // GB consumption against an MB package is labelled "MB", matching the
                            // multiplied value.
                            a.consumptionUnitValue == "GB" && a.packageUnitValue == "MB" -> "MB"
                            // Null and empty count alike here; if both sides are empty, the label
                            // is an empty string.
                            a.consumptionUnitValue.isNullOrEmpty() -> a.packageUnitValue.orEmpty()
                            // A missing package unit keeps the consumption unit, so "MB" against
                            // null gives "MB".
                            a.packageUnitValue.isNullOrEmpty()     -> a.consumptionUnitValue.orEmpty()
                            // Reached for equal labels such as "MB"/"MB", because differing MB/GB
                            // pairs were taken above.
                            a.consumptionUnitValue == a.packageUnitValue -> a.packageUnitValue.orEmpty()
                            else -> StringUtils.join(a.consumptionUnitValue, "/", a.packageUnitValue)
                        },
                        date = a.validityDateValue,
                        extraConsumption = a.extraConsumptionValue?.toDoubleOrNull(),
                        extraUnit = a.extraConsumptionUnitValue,
                        extraFee = a.extraConsumptionAmountUSDValue.toString(),
                        autoRenewAvailable = s.showARMI == true,
                        isUseless = false,
                    )
                ) + (a.secondaryValue?.map { b ->
                    DashboardItem(
                        id = b.secondaryNumberValue.orEmpty(),
                        name                 = b.bundleNameValue.orEmpty(),
                        type                = b.secondaryNumberValue.orEmpty(),
                        value = when {
                            // Secondary bundles apply the same rules but compare against
                            // quotaUnitValue and take max from quotaValue instead of the package
                            // fields.
                            b.consumptionUnitValue == "MB" && b.quotaUnitValue == "GB" -> {
                                val raw = b.consumptionValue?.toDoubleOrNull()?.div(1024) ?: 0.0
                                // Same two-decimal round-up as the primary item: 2048 MB gives
                                // exactly 2.0 GB.
                                ceil(raw * 100) / 100
                            }
                            // GB consumption against an MB quota is scaled up by 1024 before
                            // rounding.
                            b.consumptionUnitValue == "GB" && b.quotaUnitValue == "MB" -> {
                                val raw = b.consumptionValue?.toDoubleOrNull()?.times(1024) ?: 0.0
                                ceil(raw * 100) / 100
                            }
                            else -> b.consumptionValue?.toDoubleOrNull()
                        } ?: 0.0,
                        formattedValue = when {
                            // As for primary items, an unparsable consumption gives "" here, while
                            // value falls back to 0.0.
                            b.consumptionUnitValue == "MB" && b.quotaUnitValue == "GB" ->
                                b.consumptionValue?.toDoubleOrNull()?.div(1024)?.let { formatDoubleRounded(it) } ?: ""
                            b.consumptionUnitValue == "GB" && b.quotaUnitValue == "MB" ->
                                b.consumptionValue?.toDoubleOrNull()?.times(1024)?.let { formatDoubleRounded(it) } ?: ""
                            else -> b.consumptionValue ?: ""
                        },
                        max = b.quotaValue?.toDoubleOrNull() ?: 0.0,
                        unit = when {
                            // Same label precedence as the primary item, with the quota unit in
                            // place of the package unit.
                            b.consumptionUnitValue == "MB" && b.quotaUnitValue == "GB" -> "GB"
                            b.consumptionUnitValue == "GB" && b.quotaUnitValue == "MB" -> "MB"
                            b.consumptionUnitValue.isNullOrEmpty() -> b.quotaUnitValue.orEmpty()
                            b.quotaUnitValue.isNullOrEmpty()       -> b.consumptionUnitValue.orEmpty()
                            b.consumptionUnitValue == b.quotaUnitValue -> b.quotaUnitValue.orEmpty()
                            else -> StringUtils.join(b.consumptionUnitValue, "/", b.quotaUnitValue)
                        },
                        date = null,
                        extraConsumption = b.extraConsumptionValue?.toDoubleOrNull(),
                        extraUnit = b.extraConsumptionUnitValue,
                        extraFee = b.extraConsumptionAmountUSDValue.toString(),
                        autoRenewAvailable = s.showARMI == true,
                        isUseless = false,
                    )
                } ?: emptyList())
            } ?: emptyList()
    } ?: emptyList()

// — Unit normalization —————————————————————————————————————————————

/** Normalizes consumption value to match display units (MB ↔ GB). */
fun MyServiceResponse.ServiceDetails.parseVolume(): Double? = when {
    // Returns null when consumptionValue is missing or not a number in every branch, so callers
    // must supply their own default.
    consumptionUnitValue == "MB" && packageUnitValue == "GB" ->
        consumptionValue?.toDoubleOrNull()?.div(1024)?.let { ceil(it * 100) / 100 }
    // For example, 1.25 GB against MB gives 1280.0, which the ceil step leaves unchanged.
    consumptionUnitValue == "GB" && packageUnitValue == "MB" ->
        consumptionValue?.toDoubleOrNull()?.times(1024)?.let { ceil(it * 100) / 100 }
    else -> consumptionValue?.let { it.toDoubleOrNull() }
}

/** Normalizes secondary bundle consumption value to match display units. */
fun MyServiceResponse.SecondaryDetails.parseVolumeItem(): Double? = when {
    // Secondary-bundle variant of parseVolume, keyed on quotaUnitValue.
    consumptionUnitValue == "MB" && quotaUnitValue == "GB" ->
        consumptionValue?.toDoubleOrNull()?.div(1024)?.let { ceil(it * 100) / 100 }
    consumptionUnitValue == "GB" && quotaUnitValue == "MB" ->
        consumptionValue?.toDoubleOrNull()?.times(1024)?.let { ceil(it * 100) / 100 }
    else -> consumptionValue?.let { it.toDoubleOrNull() }
}

/**
 * Normalizes the consumed value for display (MB/GB conversion).
 * Returns the raw string if no normalization is needed.
 */
internal fun normalizeVolume(a: MyServiceResponse.ServiceDetails): String? {
    // The converting branches give null for a missing or unparsable value. The else branch returns
    // consumptionValue as is, whether or not it is numeric.
    return when {
        a.consumptionUnitValue == "MB" && a.packageUnitValue == "GB" ->
            a.consumptionValue
                ?.let { it.toDoubleOrNull()?.div(1024)?.let { v -> formatDoubleRounded(v) } }

        a.consumptionUnitValue == "GB" && a.packageUnitValue == "MB" ->
            a.consumptionValue
                ?.let { it.toDoubleOrNull()?.times(1024)?.let { v -> formatDoubleRounded(v) } }

        else -> a.consumptionValue
    }
}

/**
 * Same as normalizeVolume for a secondary bundle, comparing against quotaUnitValue.
 */
internal fun normalizeVolumeItem(b: MyServiceResponse.SecondaryDetails): String? {
    return when {
        // Converting branches go through formatDoubleRounded; an unparsable value leaves null, not
        // the raw text.
        b.consumptionUnitValue == "MB" && b.quotaUnitValue == "GB" ->
            b.consumptionValue
                ?.let { it.toDoubleOrNull()?.div(1024)?.let { v -> formatDoubleRounded(v) } }

        b.consumptionUnitValue == "GB" && b.quotaUnitValue == "MB" ->
            b.consumptionValue
                ?.let { it.toDoubleOrNull()?.times(1024)?.let { v -> formatDoubleRounded(v) } }

        else -> b.consumptionValue
    }
}

/* ─── Unit label resolver ───────────────────── returns the unit label shown with the values, following the MB ↔ GB conversion. */
internal fun resolveUnitLabel(a: MyServiceResponse.ServiceDetails): String = when {
    // For example, 750 MB used of a 2 GB package is labelled "GB", and parseVolume gives 0.74
    // (0.732... rounded up).
    a.consumptionUnitValue == "MB" && a.packageUnitValue == "GB" -> "GB"
    a.consumptionUnitValue == "GB" && a.packageUnitValue == "MB" -> "MB"
    else -> when {
        // When neither side is set, the label is an empty string.
        a.consumptionUnitValue.isNullOrEmpty() -> a.packageUnitValue.orEmpty()
        a.packageUnitValue.isNullOrEmpty() -> a.consumptionUnitValue.orEmpty()
        // Matching labels yield a single label. Differing non-convertible labels such as "KB" and
        // "GB" instead reach StringUtils.join with "/" between them.
        a.consumptionUnitValue == a.packageUnitValue -> a.packageUnitValue.orEmpty()
        else -> StringUtils.join(a.consumptionUnitValue, "/", a.packageUnitValue)
    }
}

/**
 * Secondary-bundle version of resolveUnitLabel, with the quota unit in place of the package unit.
 */
internal fun resolveUnitLabelItem(b: MyServiceResponse.SecondaryDetails): String =
    when {
        b.consumptionUnitValue == "MB" && b.quotaUnitValue == "GB" -> "GB"
        b.consumptionUnitValue == "GB" && b.quotaUnitValue == "MB" -> "MB"
        else -> when {
            // The empty checks come after the conversion pairs, so an MB/GB pair is never treated
            // as having a missing side.
            b.consumptionUnitValue.isNullOrEmpty() -> b.quotaUnitValue.orEmpty()
            b.quotaUnitValue.isNullOrEmpty()       -> b.consumptionUnitValue.orEmpty()
            b.consumptionUnitValue == b.quotaUnitValue -> b.quotaUnitValue.orEmpty()
            else -> StringUtils.join(b.consumptionUnitValue, "/", b.quotaUnitValue)
        }
    }

/* ─── DTO mappers ──────────────────────────────────────────────── */

/**
 * Maps a raw network [AlfaServiceDTO] into the [AlfaServiceDetails] model.
 *
 * - [number] Optional number passed with the description to [StyleWrapper.wrapWithStyle].
 * - [shouldShowOnlyInyurSTC] Applied only to mobile-broadband services.
 */
fun AlfaServiceDTO.toServiceDetails(
    number: String?,
    shouldShowOnlyInyurSTC: Boolean,
) = AlfaServiceDetails(
    id                     = id,
    name                   = name,
    alias                  = alias,
    canSubscribe           = canSubscribe,
    canUnsubscribe         = canUnsubscribe,
    viewOnly               = viewOnly,
    subUnsubActionName     = subUnsubActionName,
    showUnsubEntryMessage  = showUnsubEntryMessage,
    isManagable            = if (alias == "WKLBUN" || alias == "Weekly Data Bundle") isRenewable else isManagable,
    manageActionName       = manageActionName,
    isSubscribed           = isSubscribed,
    isRenewable            = if (alias == "WKLBUN" || alias == "Weekly Data Bundle") false else isRenewable,
    price                  = price,
    validity               = validity,
    requirePin             = requirePin,
    shortDescription       = shortDescription,
    description            = number
        ?.let { msisdn -> description?.let { StyleWrapper.wrapWithStyle(it, msisdn) } }
        ?: description,
    bundles                = bundles?.mapTo(ArrayList()) { bnd ->
        AlfaServiceDetails.Bundle(
            name           = bnd.name,
            bundleName     = bnd.bundleName,
            bundleValue    = bnd.bundleValue,
            price          = bnd.price,
            isActive       = bnd.isActive,
            isRenewable    = bnd.isRenewable,
            prepaidStatus  = bnd.prepaidStatusBundle,
            canModify      = !(alias == "WKLBUN" || alias == "Weekly Data Bundle"),
            canHaveTelleNex = ServiceRules.isMobileBroadband(this) && (bnd.isuShare == true),
        )
    },
    hasEOC                 = hasEOC,
    hasPreferredNumbers    = hasPreferredNumbers,
    numberOfPreferredNumber = numberOfPreferredNumber,
    prepaidStatus          = prepaidStatus,
    postpaidStatus         = postpaidStatus,
    manageActionNameRes    = if (alias == "WKLBUN" || alias == "Weekly Data Bundle") 2132017792 else null,
    canHaveTelleNex        = ServiceRules.isMobileBroadband(this),
    hasTelleNexAndSecondaries = ServiceRules.isMobileBroadband(this) && shouldShowOnlyInyurSTC,
)

/** Maps a [PlanCategory] to a [PlansBundlesCategory]. */
fun PlanCategory.toPlansBundlesCategory() = PlansBundlesCategory(
    // The image path is relative to the base URL
    image     = image?.let { ApiUrls.wsiBaseUrl + it },
    imageRes  = null,
    id        = id,
    name      = name.orEmpty(),
    lineType  = when (lineType) { 0 -> "Prepaid"; 1 -> "Postpaid"; else -> null },
)

/** Builds the [UserInfo] stored for [accessToken] from this [User]. */
fun User.toUserInfo(accessToken: String): UserInfo =
    UserInfo(phoneNumber, null, "", firstName, lastName, email, "", AccountStatus.NA)

/** Maps a [ProfileDto] to a [User]; a profile carries no access token. */
fun ProfileDto.toUser(): User {
    // The token slot stays empty, and null text fields become empty strings.
    val user = User(
        "",
        firstName.orEmpty(),
        lastName.orEmpty(),
        email.orEmpty(),
        mobileNumber.orEmpty(),
        mobileNumber.orEmpty(),
        null,
        null,
        null,
    )
    // This field is not a constructor parameter, so it is copied after construction.
    user.preferredLanguage = preferredLanguage
    // mobileNumber fills two consecutive constructor slots, so a null number leaves empty strings
    // in both. The last three slots are left null.
    return user
}
