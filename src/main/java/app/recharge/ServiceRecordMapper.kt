/*
 * Builds a RechargeSummary from select options, made of a preview text filled in from the template
 * and a list of the enabled options as items.
 */
package app.recharge

import app.dto.SelectOptionDto
import com.selnenia.alfa.features.recharge.RechargeSummary

class ServiceRecordMapper(

    val previewTemplate: String?

) : Function1<List<SelectOptionDto>, RechargeSummary> {

    /**
     * A null template throws NullPointerException, and an empty one gives a null preview; the
     * placeholders draw on all options, disabled ones included.
     */
    override fun invoke(offers: List<SelectOptionDto>): RechargeSummary {

        // {0} and {1} take the first and the last option's text
        var preview = previewTemplate!!.takeIf { it.isNotEmpty() }
            ?.replace("{0}", offers.firstOrNull()?.text ?: "")
            ?.replace("{1}", offers.lastOrNull()?.text ?: "")

        val options = offers.filter { it.enabled == true }.map {
            RechargeSummary.Item(it.text, it.value)
        }

        return RechargeSummary(preview, options)
    }
}
