/*
 * Builds the roaming rate sheet for one country, line type and carrier. It fetches all countries
 * from DataRoamingRepository and picks the country with matchesContent. It then picks the operator
 * whose operatorName equals the carrier title. Finally it maps that operator's prepaid or postpaid
 * plan into a DataRoamingInfo with four row lists: call sections, data, SMS and received calls.
 * Each row pairs a localized label from ResourceFormatter with a formatted value, and rows whose
 * source field is null are left out, so the result only holds the fields the plan carries.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import com.selnenia.alfa.R
import dataroaming.DataRoamingInfo.DataRoamingInfoItem
import usecase.BaseUseCase

/**
 * Runs as a BaseUseCase that takes a CarrierLine and returns a DataRoamingInfo. It keeps no state
 * between calls except the lazily built formatter.
 */
class CarrierInfoUseCase(private val repo: DataRoamingRepository) :  BaseUseCase<CarrierInfoUseCase.CarrierLine,DataRoamingInfo>() {

    /**
     * Input of one lookup: country selects the country entry, lineType selects the plan branch,
     * and carrier's title selects the operator.
     */
    class CarrierLine(
        val country: DataRoamingCountry,
        val lineType: String,
        val carrier: CarrierItem,
    )

    /**
     * Created on first access, then reused for every later call on this instance.
     */
    private val resources by lazy { ResourceFormatter() }

    override suspend fun performAction(params: CarrierLine): DataRoamingInfo {

        val country = params.country
        val lineType = params.lineType
        val carrier = params.carrier

        // A null content throws a NullPointerException here, so a missing response fails the whole
        // call instead of giving an empty sheet.
        val data = repo.fetchRoamingInfo(false).content!!
        // Throws NoSuchElementException when no country entry matches, and takes the earliest
        // entry when several match.
        val countryInfo = data.first{ country.matchesContent(it) }
        val countryOperators = countryInfo.operators!!
        // The operator is chosen by exact, case-sensitive name equality. A country with null
        // operators already fails at the line above, and no matching name throws
        // NoSuchElementException.
        val operator = countryOperators.first{ it.operatorName == carrier.title  }

        // Only the exact string Prepaid takes the prepaid branch; any other value, including
        // prepaid in lower case, is treated as postpaid.
        return if (lineType == "Prepaid") {
            val prepaid = operator.prepaid
            // A null prepaid plan yields empty lists and a null data section. Rows keep argument
            // order, so sections holds up to six call rows: first minute and after first minute
            // for national calls, calls to Lebanon and international calls. For example, a plan
            // with only nationalCalls.firstMinute set gives exactly one section row. The charging
            // increment row shows its raw value and passes the kilobyte unit as the third
            // argument, while price rows pass null there.
            return DataRoamingInfo(
                sections = listOfNotNull(
                    prepaid?.nationalCalls?.firstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_national_call_first_min), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    prepaid?.nationalCalls?.afterFirstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_national_call_for_call), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },

                    prepaid?.callsToLebanon?.firstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_calls_to_leb_first_minute), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    prepaid?.callsToLebanon?.afterFirstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_calls_to_leb_after_first_minute), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },

                    prepaid?.internationalCalls?.firstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_int_first_min), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    prepaid?.internationalCalls?.afterFirstMinute?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_int_after_first_min), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                ),
                // Prepaid plans hide the data section when it has no entries
                data = listOfNotNull(
                    prepaid?.data?.rateMB?.let { DataRoamingInfoItem(resources.getResourceString(R.string.packages_data_stream_rate_per_mb), resources.formatResource(R.string.data_roaming_plan_data_rate, it), null) },
                    prepaid?.data?.chargingIncrementKB?.let { DataRoamingInfoItem(resources.getResourceString(R.string.packages_data_stream_chargin_increment), it, resources.getResourceString(R.string.data_kilo_bytes_unit)) },
                ).takeIf { !it.isNullOrEmpty() },
                sms = listOfNotNull(
                    prepaid?.sms?.smsSent?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) },
                    prepaid?.sms?.smsSentToLebanon?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_to_Leb_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) },
                    prepaid?.sms?.smsSentAbroad?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_abroad_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) }
                ),
                received = listOfNotNull(
                    prepaid?.receivedCalls?.let { DataRoamingInfoItem(resources.getResourceString(R.string.calls_receive_per_min), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                ),
            )
        }else {
            // Postpaid plans carry peak and off-peak rates instead of first-minute ones, and this
            // branch builds no international call rows.
            val postpaid = operator.postpaid
            // Unlike the prepaid branch, an empty data list stays an empty list rather than
            // becoming null. Received calls give up to two rows here, peak and off-peak, where
            // prepaid gives a single per-minute row.
            return DataRoamingInfo(
                sections = listOfNotNull(
                    postpaid?.nationalCalls?.peakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_national_call_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    postpaid?.nationalCalls?.offPeakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_national_call_off_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },

                    postpaid?.callsToLebanon?.peakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_calls_to_leb_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    postpaid?.callsToLebanon?.offPeakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.roaming_plan_calls_to_leb_off_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                ),
                data = listOfNotNull(
                    postpaid?.data?.rateMB?.let { DataRoamingInfoItem(resources.getResourceString(R.string.packages_data_stream_rate_per_mb), resources.formatResource(R.string.data_roaming_plan_data_rate, it), null) },
                    postpaid?.data?.chargingIncrementKB?.let { DataRoamingInfoItem(resources.getResourceString(R.string.packages_data_stream_chargin_increment), it, resources.getResourceString(R.string.data_kilo_bytes_unit)) },
                ),
                sms = listOfNotNull(
                    postpaid?.sms?.smsSent?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) },
                    postpaid?.sms?.smsSentToLebanon?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_to_Leb_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) },
                    postpaid?.sms?.smsSentAbroad?.let { DataRoamingInfoItem(resources.getResourceString(R.string.messages_sms_sent_abroad_per_sms), resources.formatResource(R.string.data_roaming_plan_telephony_sms_price, it), null) }
                ),
                received = listOfNotNull(
                    postpaid?.receivedCalls?.peakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.calls_receive_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                    postpaid?.receivedCalls?.offPeakHours?.let { DataRoamingInfoItem(resources.getResourceString(R.string.calls_receive_off_peak_hour), resources.formatResource(R.string.data_roaming_plan_telephony_national_calls_price, it), null) },
                ),
            )

        }
    }
}
