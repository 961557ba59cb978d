/*
 * Builds a side-by-side roaming price comparison between two operators in one country. The result
 * is a DataRoamingUiState. create loads the roaming info from the repository, finds the chosen
 * country and looks up up to two operators by title. It then takes either the prepaid or the
 * postpaid plan of each operator and walks a fixed list of price fields. Each field goes through a
 * comparison helper that marks the cheaper side and decides whether the row appears at all. The
 * rows are grouped into calls, data, SMS and incoming lists, and all their labels and values are
 * formatted by one lazily created formatter shared across calls.
 */
package dataroaming

import usecase.BaseUseCase
import app.alfa.bindings.DataRoamingRepository
import com.selnenia.alfa.R
import app.roaming.model.CountriesResponse

/**
 * Holds only the repository and the lazily built formatter. Every call to create fills fresh local
 * lists, so nothing carries over from one comparison to the next.
 */
class PricingBuilder (
    private val repo: DataRoamingRepository,
) : BaseUseCase<PricingBuilder.PlanOption, DataRoamingUiState>(0) {

    /**
     * Input to create. country picks the country entry. The title of each selected CarrierItem
     * must equal an operator's operatorName in that country. A null rate leaves that side of the
     * comparison empty. lineType is compared exactly with "Prepaid", and any other value,
     * including a different letter case, gives the postpaid comparison.
     */
    class PlanOption(
        val country: DataRoamingCountry,
        val lineType: String, // e.g. "Prepaid"
        val primaryRate: CarrierItem?,
        val secondaryRate: CarrierItem?
    )

    /**
     * The two flags are not exclusive. Equal prices set both to true, and when neither value
     * parses as a number both are false.
     */
    data class CompareResult(val is1Better: Boolean, val is2Better: Boolean)

    // Lazily created string resource formatter
    private val fmt by lazy { ResourceFormatter() }

    // Compare numeric string-encoded fields (lower is better)
    private fun comparePriceGroups(
        primary: CountriesResponse.CountryInfo.Operator.PrepaidPlan?,
        secondary: CountriesResponse.CountryInfo.Operator.PrepaidPlan?,
        getter: (CountriesResponse.CountryInfo.Operator.PrepaidPlan?) -> String?
    ): CompareResult? {
        // getter is only called for a non-null plan. A missing plan gives a null string without
        // calling the field lookup.
        val s1 = primary?.let(getter)
        val s2 = secondary?.let(getter)
        // Text that is missing or not numeric, such as "N/A", ranks as Double.MAX_VALUE, so the
        // other side wins any comparison against it.
        val v1 = s1?.toDoubleOrNull() ?: Double.MAX_VALUE
        val v2 = s2?.toDoubleOrNull() ?: Double.MAX_VALUE
        // Returns null only when both sides have no text for this field, and the caller then
        // leaves the row out entirely. A row with text on just one side is still shown.
        return if (s1 != null || s2 != null) {
            // Both sides have text but neither parses, for example "N/A" against "TBD". The row is
            // shown with no side marked as better.
            if (v1 == Double.MAX_VALUE && v2 == Double.MAX_VALUE) CompareResult(
                false,
                false
            ) else {
                // Lower is better. For example, "0.25" against "0.40" gives cmp < 0 and so (true,
                // false). "0.25" against "0.25" gives (true, true). "0.25" against "N/A" compares
                // 0.25 with MAX_VALUE and gives (true, false).
                val cmp = v1.compareTo(v2)
                // cmp <= 0 and cmp >= 0 overlap only on equality, which is how a tie marks both
                // sides as better.
                CompareResult(cmp <= 0, cmp >= 0)
            }
        } else null
    }

    // Compare numeric string-encoded fields (lower is better)
    private fun comparePriceLevels(
        primary: CountriesResponse.CountryInfo.Operator.PostpaidPlan?,
        secondary: CountriesResponse.CountryInfo.Operator.PostpaidPlan?,
        getter: (CountriesResponse.CountryInfo.Operator.PostpaidPlan?) -> String?
    ): CompareResult? {
        // Postpaid version of comparePriceGroups with the same logic for PostpaidPlan. A change to
        // the ranking rules has to be made in both helpers, or prepaid and postpaid rows will mark
        // winners differently.
        val s1 = primary?.let(getter)
        val s2 = secondary?.let(getter)
        // As in the prepaid helper, text that is missing or not numeric ranks as Double.MAX_VALUE.
        // For example, "0.10" against "N/A" makes the primary side better.
        val v1 = s1?.toDoubleOrNull() ?: Double.MAX_VALUE
        val v2 = s2?.toDoubleOrNull() ?: Double.MAX_VALUE
        // Null only when neither postpaid plan has text for this field, so the row is dropped.
        return if (s1 != null || s2 != null) {
            // Both sides have text that does not parse. The row stays, with neither side
            // highlighted.
            if (v1 == Double.MAX_VALUE && v2 == Double.MAX_VALUE) CompareResult(
                false,
                false
            ) else {
                // Equal prices give both flags true, and otherwise only the lower price is
                // flagged.
                val cmp = v1.compareTo(v2)
                // cmp <= 0 and cmp >= 0 are both true only when the two values are equal.
                CompareResult(cmp <= 0, cmp >= 0)
            }
        } else null
    }


    /**
     * Builds the comparison in order: fetch the roaming info, find the country, resolve the
     * operators, then build rows for the chosen line type. Each lookup fails by throwing, not by
     * returning an empty state. The !! on content throws if content is null, and operators!!
     * throws if operators is null. first throws NoSuchElementException when no country matches or
     * no operator has the selected title.
     */
    override suspend fun create(options: PlanOption): DataRoamingUiState {
        // 1) Fetch plans
        val plans = repo.fetchRoamingInfo(false).content!!

        // 2) Find the matching country entry
        val ci = plans.first { options.country.matchesContent(it) }

        // 3) Resolve operators by title
        val op1 = options.primaryRate?.let { sel ->
            ci.operators!!.first { it.operatorName == sel.title }
        }

        // Resolved exactly like op1. If both selections carry the same title, both sides point to
        // the same operator and every shown row is a tie with both flags set.
        val op2 = options.secondaryRate?.let { sel ->
            ci.operators!!.first { it.operatorName == sel.title }
        }

        // Exact, case-sensitive match. Only "Prepaid" takes this branch, and everything else falls
        // to the postpaid branch.
        return if (options.lineType == "Prepaid") {
            // p1 or p2 is null when no rate was selected or the operator has no prepaid plan. The
            // helper then treats that whole side as missing for every field.
            val p1 = op1?.prepaid
            // The six call rows below come from three call types (national, calls to Lebanon and
            // international), each split into a first-minute price and an after-first-minute
            // price.
            val p2 = op2?.prepaid

            // Calls to Subscribers in Lebanon -> First min
            val callsSubscribers = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(6)
            // Every row follows one pattern. The getter drives the comparison, and the cell text
            // is then formatted separately from the same field of each plan. If a row's getter and
            // its value1/value2 expressions point at different fields, the highlight and the shown
            // price disagree. Most cells go through formatResource with a unit string, but the
            // charging-increment rows show the raw value, or fmt.fallbackText when it is missing,
            // with a separate kb label as comparisonText. The ArrayList capacity is only a size
            // hint matching the six possible rows.
            comparePriceGroups(p1, p2) { it?.nationalCalls?.firstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_subscribers_lb),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.nationalCalls?.firstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.nationalCalls?.firstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Subscribers in Lebanon -> after first min
            comparePriceGroups(p1, p2) { it?.nationalCalls?.afterFirstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_subscribers_lb_2),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.nationalCalls?.afterFirstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.nationalCalls?.afterFirstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Lebanon -> First min
            comparePriceGroups(p1, p2) { it?.callsToLebanon?.firstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_landlines_lb),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.callsToLebanon?.firstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.callsToLebanon?.firstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Lebanon -> after first min
            comparePriceGroups(p1, p2) { it?.callsToLebanon?.afterFirstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_landlines_lb_2),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.callsToLebanon?.afterFirstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.callsToLebanon?.afterFirstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // International Calls -> First min
            comparePriceGroups(p1, p2) { it?.internationalCalls?.firstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_internation_calls),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.internationalCalls?.firstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.internationalCalls?.firstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // International Calls -> after first min
            comparePriceGroups(p1, p2) { it?.internationalCalls?.afterFirstMinute }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_internation_calls_2),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.internationalCalls?.afterFirstMinute),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.internationalCalls?.afterFirstMinute),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Data
            val data = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(3)

            // Data -> Rate per capacity
            comparePriceGroups(p1, p2) { it?.data?.rateMB }?.let { comparison ->
                data.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_rate_per_mb),
                        value1 = fmt.formatResource(R.string.value_per_mb, p1?.data?.rateMB),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_mb, p2?.data?.rateMB),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Data -> Charging increment
            comparePriceGroups(p1, p2) { it?.data?.chargingIncrementKB }?.let { comparison ->
                data.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_charging_increment),
                        value1 = p1?.data?.chargingIncrementKB ?: fmt.fallbackText,
                        isPrimaryBetter = comparison.is1Better,
                        value2 = p2?.data?.chargingIncrementKB ?: fmt.fallbackText,
                        isSecondaryBetter = comparison.is2Better,
                        comparisonText = fmt.getResourceString(R.string.kb)
                    )
                )
            }

            // SMS
            val sms = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(3)
            // SMS -> SMS sent
            comparePriceGroups(p1, p2) { it?.sms?.smsSent }?.let { comparison ->
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSent),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSent),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // SMS -> SMS sent to LB
            comparePriceGroups(p1, p2) { it?.sms?.smsSentToLebanon }?.let { comparison ->
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent_to_lb),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSentToLebanon),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSentToLebanon),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // SMS -> SMS sent abroad
            comparePriceGroups(p1, p2) { it?.sms?.smsSentAbroad }?.let { comparison ->
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent_to_other_countries),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSentAbroad),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSentAbroad),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Received Calls
            val incomings = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(1)
            // In the prepaid plan, receivedCalls is a single price field and not a group, so this
            // list holds at most one row.
            comparePriceGroups(p1, p2) { it?.receivedCalls }?.let { comparison ->
                incomings.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_incoming_calls),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.receivedCalls),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.receivedCalls),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // In the prepaid result, data becomes null when no data row was produced. calls, sms
            // and incomings are always passed as lists, even when empty. For example, if neither
            // plan has a data section, data is null but sms may still be a non-empty list.
            DataRoamingUiState(
                calls = callsSubscribers.toList(),
                data = data.toList().takeIf { it.isNotEmpty() },
                sms = sms.toList(),
                incomings = incomings.toList()
            )
        } else {
            // The postpaid branch uses PostpaidPlan and comparePriceLevels. Call and received-call
            // prices are split into peak and off-peak hours instead of first and later minutes.
            // This branch has no international-call rows, so at most four call rows are built.
            val p1 = op1?.postpaid
            // Null when no rate was selected or the operator has no postpaid plan, in which case
            // every row treats that side as missing.
            val p2 = op2?.postpaid

            // Calls to Subscribers in Lebanon -> Peak Hours
            val callsSubscribers = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(4)
            // The capacity of 4 matches the two national rows and the two calls-to-Lebanon rows
            // that can be added, each split into peak and off-peak hours.
            comparePriceLevels(p1, p2) { it?.nationalCalls?.peakHours }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_subscribers_lb_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.nationalCalls?.peakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.nationalCalls?.peakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Subscribers in Lebanon -> Off Peak Hours
            comparePriceLevels(p1, p2) { it?.nationalCalls?.offPeakHours }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_subscribers_lb_off_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.nationalCalls?.offPeakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.nationalCalls?.offPeakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Lebanon -> Peak Hours
            comparePriceLevels(p1, p2) { it?.callsToLebanon?.peakHours }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_landlines_lb_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.callsToLebanon?.peakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.callsToLebanon?.peakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Calls to Lebanon -> Off Peak Hours
            comparePriceLevels(p1, p2) { it?.callsToLebanon?.offPeakHours }?.let { comparison ->
                callsSubscribers.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_calls_to_landlines_lb_off_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.callsToLebanon?.offPeakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.callsToLebanon?.offPeakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Data
            val data = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(3)

            // Data -> Rate per capacity
            comparePriceLevels(p1, p2) { it?.data?.rateMB }?.let { comparison ->
                data.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_rate_per_mb),
                        value1 = fmt.formatResource(R.string.value_per_mb, p1?.data?.rateMB),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_mb, p2?.data?.rateMB),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Data -> Charging increment
            comparePriceLevels(p1, p2) { it?.data?.chargingIncrementKB }?.let { comparison ->
                data.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_charging_increment),
                        value1 = p1?.data?.chargingIncrementKB ?: fmt.fallbackText,
                        isPrimaryBetter = comparison.is1Better,
                        value2 = p2?.data?.chargingIncrementKB ?: fmt.fallbackText,
                        isSecondaryBetter = comparison.is2Better,
                        comparisonText = fmt.getResourceString(R.string.kb)
                    )
                )
            }

            // SMS
            val sms = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(3)
            // The SMS rows use the same three fields and labels as the prepaid branch, read from
            // the postpaid plan.
            comparePriceLevels(p1, p2) { it?.sms?.smsSent }?.let { comparison ->
                // SMS sent (per sms)
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSent),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSent),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Uses the same label and per-SMS unit as the prepaid branch.
            comparePriceLevels(p1, p2) { it?.sms?.smsSentToLebanon }?.let { comparison ->
                // SMS sent to Lebanon
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent_to_lb),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSentToLebanon),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSentToLebanon),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Last SMS row. Like the others, it is left out only when neither plan has any text
            // for this field.
            comparePriceLevels(p1, p2) { it?.sms?.smsSentAbroad }?.let { comparison ->
                // SMS sent abroad
                sms.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_sms_sent_to_other_countries),
                        value1 = fmt.formatResource(R.string.value_per_sms, p1?.sms?.smsSentAbroad),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_sms, p2?.sms?.smsSentAbroad),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Received Calls
            val incomings = ArrayList<DataRoamingUiState.RoamingRow.RoamingRowValue>(2)

            // Received Calls -> Peak Hours
            comparePriceLevels(p1, p2) { it?.receivedCalls?.peakHours }?.let { comparison ->
                incomings.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_receiving_calls_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.receivedCalls?.peakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.receivedCalls?.peakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Received Calls -> Off Peak Hours
            comparePriceLevels(p1, p2) { it?.receivedCalls?.offPeakHours }?.let { comparison ->
                incomings.add(
                    DataRoamingUiState.RoamingRow.RoamingRowValue(
                        rule = fmt.getResourceString(R.string.text_receiving_calls_off_peak_hours),
                        value1 = fmt.formatResource(R.string.value_per_minute, p1?.receivedCalls?.offPeakHours),
                        isPrimaryBetter = comparison.is1Better,
                        value2 = fmt.formatResource(R.string.value_per_minute, p2?.receivedCalls?.offPeakHours),
                        isSecondaryBetter = comparison.is2Better
                    )
                )
            }

            // Unlike the prepaid result, data is passed as a list even when it is empty, so a
            // postpaid comparison never yields null data.
            DataRoamingUiState(
                calls = callsSubscribers.toList(),
                data = data.toList(),
                sms = sms.toList(),
                incomings = incomings.toList()
            )
        }
    }
}
