/*
 * Captures the generic List of CountryRepository.Country type so Gson can deserialize the list.
 */
package app.country

import com.google.gson.reflect.TypeToken

class CountryListType : TypeToken<List<CountryRepository.Country>>()
