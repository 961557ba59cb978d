/*
 * Pairs a stored category list with each call's coverage types and networks to build a FormData.
 */
package app.support2

import app.support2.FormData.Option

class FormDataFactory(private val cat: List<Option>): (List<Option>,List<Option>)-> FormData {
    override fun invoke(coverageTypes: List<Option>, coverageNetworks: List<Option>) =
        FormData(cat,coverageTypes,coverageNetworks)
}
