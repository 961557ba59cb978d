package common

import app.data.mapping.wrapTextForArabic
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import java.math.BigDecimal

/**
 * Fills a localized template once it arrives: kind 2 puts the exchange rate in plain notation into
 * {0} of the pay-my-bill footer. Nothing changes when the view is gone.
 */
class Update(private val fragment: PayMyBillFragment, private val kind: Int, private val payload: Any?) : (String) -> Any {

    override fun invoke(template: String): Any {
        when (kind) {
            2 -> fragment.binding?.footer?.textView?.apply {
                text = template.replace("{0}", (payload as BigDecimal).toPlainString())
                wrapTextForArabic(fragment.session.getAppLanguage())
            }
        }
        return Unit
    }
}
