/*
 * Parses and normalizes phone numbers with libphonenumber, with a shortcut for Lebanese (961)
 * numbers matching mobilePattern. parseNumber splits a number into a country code and a national
 * number. formatNumber turns a country calling code into a region and builds a string it can
 * parse. It returns an E.164 string only when the number is valid and its type fits hlrType.
 * isValidNumber only asks whether formatNumber produced a result.
 */
package app.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

object PhoneNumbers {

    /**
     * Anchored, so the whole trimmed number must be 794 followed by exactly five digits, eight
     * digits in all.
     */
    val mobilePattern = "^(794\\d{5})$".toRegex()

    fun parseNumber(number: String): Pair<String, String>? {
        return try {
            val plc = PhoneNumberUtil.getInstance()
            // The shortcut is tried only for a 00961 prefix with length 13 or 12, any +961 prefix,
            // a 961 prefix with length 11 or 10, or any eight-character input.
            if (mobilePattern != null &&
                (
                    (number.startsWith("00961", false) &&
                        (
                            number.length == 13 ||
                                number.length == 12
                            )
                        ) ||
                        (number.startsWith("+961", false)) ||

                        (number.startsWith("961", false) &&
                            (
                                number.length == 11 ||
                                    number.length == 10
                                )) ||
                        number.length == 8
                    )
            ) {
                // Example: "0096179412345" loses "00961" and becomes "79412345", which matches and
                // returns ("+961", "79412345"); a non-matching remainder falls through to
                // libphonenumber.
                var nTrim = number.removePrefix("00961").removePrefix("+961").removePrefix("961")
                if (mobilePattern.matches(nTrim)) {
                    return Pair("+961", nTrim)
                }
            }

            // With an empty default region the input must carry its own country code, such as a
            // leading +. A NumberParseException makes the whole result null.
            val p = plc.parse(number, "")
            Pair(p.countryCode.toString(), p.nationalNumber.toString())
        } catch (e: NumberParseException) {
            null
        }
    }

    // hlrType: 0 any type, 1 fixed line or mobile, 2 mobile only, 3 fixed line only
    fun formatNumber(
        _countryCode: String?,
        number: String,
        hlrType: Int = 1
    ): String? {
        val format = PhoneNumberUtil.PhoneNumberFormat.E164
        return try {
            // The code is taken with or without "+" and mapped to a region, such as "LB" for 961.
            // A non-numeric code throws NumberFormatException, which is caught below and returns
            // null.
            var countryCode = if (_countryCode.isNullOrEmpty()) {
                null
            } else {
                if (_countryCode.startsWith("+", false)) {
                    _countryCode.substring(1)
                } else {
                    _countryCode
                }.let {
                    PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(it.toInt())
                }
            }
            // "+" is added only when no region is known, so the number is parsed as international;
            // there a leading "00" stands for that "+".
            val phoneCodePrefixed = "+".takeIf {
                !number.startsWith("+", false) && countryCode == null
            }.orEmpty()
            // Example with no region: "0096179412345" and "96179412345" both become
            // "+96179412345". With a region the number is used as given.
            var phoneNumber = if (countryCode == null && number.startsWith("00")) "+" + number.substring(2) else "$phoneCodePrefixed$number"
            val mlc: PhoneNumberUtil
            val phone: Phonenumber.PhoneNumber
            val phoneNumberType: PhoneNumberUtil.PhoneNumberType

            // The Lebanese shortcut is taken for region LB, or, when there is no region, for a
            // number that starts with a 961 prefix.
            if (mobilePattern != null &&
                (
                    countryCode.equals("LB", true) ||
                        (
                            countryCode == null &&
                                (
                                    phoneNumber.startsWith("961", false) ||
                                        phoneNumber.startsWith("+961", false) ||
                                        phoneNumber.startsWith("00961", false)
                                )
                            )
                    )
            ) {
                val trimmedNumber = phoneNumber.removePrefix("00961").removePrefix("+961").removePrefix("961")
                // The mobile shortcut is accepted for hlrType 0, 1 or 2 but not 3. Example: region
                // LB with "79412345" returns "+96179412345" without calling libphonenumber.
                if ((hlrType == 0 ||
                        hlrType == 1 ||
                        hlrType == 2) &&
                    mobilePattern.matches(trimmedNumber)
                ) {
                    return "+961$trimmedNumber"
                }
            }

            mlc = PhoneNumberUtil.getInstance()
            // The resolved region is the default, so national numbers are read for that region.
            // With no region, the leading + supplies the country code.
            phone = mlc.parse(phoneNumber, countryCode)
            val isValid = mlc.isValidNumber(phone)

            phoneNumberType = mlc.getNumberType(phone)
            // FIXED_LINE_OR_MOBILE satisfies hlrType 1, 2 and 3 alike. Other types, such as
            // TOLL_FREE, pass only with 0, and any hlrType outside 0 to 3 always fails.
            val hlrValid =

                hlrType.let {
                    if (hlrType == 0) return@let true

                    if (hlrType == 3 ||
                        hlrType == 1
                    ) {
                        if (phoneNumberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE ||
                            phoneNumberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                        ) return@let true
                    }

                    if (hlrType == 2 ||
                        hlrType == 1
                    ) {
                        if (phoneNumberType == PhoneNumberUtil.PhoneNumberType.MOBILE ||
                            phoneNumberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                        ) return@let true
                    }
                    false
                }

            // Both the libphonenumber validity check and the type filter must pass. The output is
            // E.164: "+", then the country code and national number with no spaces.
            if (!isValid || !hlrValid) return null

            mlc.format(phone, format)
        } catch (nx: NumberParseException) {
            null
        } catch (le: NumberFormatException) {
            null
        }
    }

    /**
     * True exactly when formatNumber yields a string. Note that hlrType comes first here but last
     * in formatNumber.
     */
    fun isValidNumber(
        hlrType: Int,
        countryCode: String?,
        phoneNumber: String
    ): Boolean {
        val formattedNumber = formatNumber(countryCode, phoneNumber, hlrType)
        return formattedNumber != null
    }
}
