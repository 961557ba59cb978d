/*
 * Describes the JSON shape of a per-country roaming rate listing, which Gson fills by reflection
 * using the SerializedName keys. The tree runs from a list of countries, to each country's
 * operators, to an operator's postpaid and prepaid plans, and down to rate objects for calls, data
 * and SMS. Every property starts as null and has a private setter, so other code can only read it.
 * Any key missing from the JSON leaves its property null, and every rate arrives as a string
 * rather than a number.
 */
package app.roaming.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountriesResponse {
    /**
     * Null when the response has no Content key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("Content") @Expose var content: List<CountryInfo>? = null
        private set

    /**
     * One country entry: its identifying fields, its service phone numbers kept as plain strings,
     * and the operators serving it.
     */
    class CountryInfo {
        @SerializedName("CountryName") @Expose var countryName: String? = null
            private set
        @SerializedName("CountryCode") @Expose var countryCode: String? = null
            private set
        @SerializedName("CountryIsoNumber") @Expose var countryIsoNumber: String? = null
            private set
        @SerializedName("CountryLink") @Expose private var countryLink: String? = null
        @SerializedName("CustomerServiceHelpLine") @Expose var customerServiceHelpLine: String? = null
            private set
        @SerializedName("EmergencyNumber") @Expose var emergencyNumber: String? = null
            private set
        @SerializedName("LebaneseEmbassyNumber") @Expose var lebaneseEmbassyNumber: String? = null
            private set
        /**
         * Null and empty are distinct here, as with content above.
         */
        @SerializedName("Operators") @Expose var operators: List<Operator>? = null
            private set

        /**
         * Each plan is nullable on its own, so an operator may carry only a prepaid plan, only a
         * postpaid plan, both or neither.
         */
        class Operator {
            @SerializedName("OperatorName") @Expose var operatorName: String? = null
                private set
            @SerializedName("Postpaid") @Expose var postpaid: PostpaidPlan? = null
                private set
            @SerializedName("Prepaid") @Expose var prepaid: PrepaidPlan? = null
                private set

            /**
             * Call rates here are split into first minute and later minutes, while PostpaidPlan
             * splits them into peak and off-peak hours.
             */
            class PrepaidPlan {
                @SerializedName("NationalCalls") @Expose var nationalCalls: PrepaidNationalCallRate? = null
                    private set
                @SerializedName("CallsToLebanon") @Expose var callsToLebanon: PrepaidCallsToLebanonRate? = null
                    private set
                /**
                 * A plain string here, while PostpaidPlan maps the same ReceivedCalls key to a
                 * peak and off-peak object. Gson fails to read a JSON object into this String
                 * field.
                 */
                @SerializedName("ReceivedCalls") @Expose var receivedCalls: String? = null
                    private set
                @SerializedName("InternationalCalls") @Expose var internationalCalls: PrepaidInternationalCallRate? = null
                    private set
                @SerializedName("Data") @Expose var data: PrepaidDataRate? = null
                    private set
                @SerializedName("SMS") @Expose var sms: PrepaidSmsRate? = null
                    private set

                /**
                 * The three prepaid call-rate classes have identical fields but are separate
                 * types, so a change to one key must be repeated in the others.
                 */
                class PrepaidNationalCallRate {
                    @SerializedName("FirstMinute") @Expose var firstMinute: String? = null
                        private set
                    @SerializedName("AfterFirstMinute") @Expose var afterFirstMinute: String? = null
                        private set
                }

                class PrepaidCallsToLebanonRate {
                    @SerializedName("FirstMinute") @Expose var firstMinute: String? = null
                        private set
                    @SerializedName("AfterFirstMinute") @Expose var afterFirstMinute: String? = null
                        private set
                }

                class PrepaidInternationalCallRate {
                    @SerializedName("FirstMinute") @Expose var firstMinute: String? = null
                        private set
                    @SerializedName("AfterFirstMinute") @Expose var afterFirstMinute: String? = null
                        private set
                }

                /**
                 * Both values are strings, so any arithmetic on them needs parsing first, and a
                 * malformed value only shows up at that point.
                 */
                class PrepaidDataRate {
                    @SerializedName("RateMB") @Expose var rateMB: String? = null
                        private set
                    @SerializedName("ChargingIncrementKB") @Expose var chargingIncrementKB: String? = null
                        private set
                }

                /**
                 * The upper-case SMSSent key maps to smsSent only through SerializedName. Gson's
                 * default naming would look for a key spelled like the property.
                 */
                class PrepaidSmsRate {
                    @SerializedName("SmsSentToLebanon") @Expose var smsSentToLebanon: String? = null
                        private set
                    @SerializedName("SmsSentAbroad") @Expose var smsSentAbroad: String? = null
                        private set
                    @SerializedName("SMSSent") @Expose var smsSent: String? = null
                        private set
                }
            }

            /**
             * Unlike PrepaidPlan, this plan has no InternationalCalls entry.
             */
            class PostpaidPlan {
                @SerializedName("NationalCalls") @Expose var nationalCalls: NationalCallsRate? = null
                    private set
                @SerializedName("CallsToLebanon") @Expose var callsToLebanon: CallsToLebanonRate? = null
                    private set
                @SerializedName("ReceivedCalls") @Expose var receivedCalls: ReceivedCallsRate? = null
                    private set
                @SerializedName("Data") @Expose var data: DataRate? = null
                    private set
                @SerializedName("SMS") @Expose var sms: SmsRate? = null
                    private set

                /**
                 * The same peak and off-peak pair is repeated in the three postpaid call-rate
                 * classes.
                 */
                class NationalCallsRate {
                    @SerializedName("PeakHours") @Expose var peakHours: String? = null
                        private set
                    @SerializedName("OffPeakHours") @Expose var offPeakHours: String? = null
                        private set
                }

                class CallsToLebanonRate {
                    @SerializedName("PeakHours") @Expose var peakHours: String? = null
                        private set
                    @SerializedName("OffPeakHours") @Expose var offPeakHours: String? = null
                        private set
                }

                class ReceivedCallsRate {
                    @SerializedName("PeakHours") @Expose var peakHours: String? = null
                        private set
                    @SerializedName("OffPeakHours") @Expose var offPeakHours: String? = null
                        private set
                }

                /**
                 * Uses the same keys as PrepaidDataRate, with values that are likewise strings.
                 */
                class DataRate {
                    @SerializedName("RateMB") @Expose var rateMB: String? = null
                        private set
                    @SerializedName("ChargingIncrementKB") @Expose var chargingIncrementKB: String? = null
                        private set
                }

                class SmsRate {
                    @SerializedName("SmsSentToLebanon") @Expose var smsSentToLebanon: String? = null
                        private set
                    @SerializedName("SmsSentAbroad") @Expose var smsSentAbroad: String? = null
                        private set
                    @SerializedName("SMSSent") @Expose var smsSent: String? = null
                        private set
                }
            }
        }
    }
}
