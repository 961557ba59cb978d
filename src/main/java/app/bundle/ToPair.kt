/*
 * Zip function that packs a service and its CSS holder into a Pair for PairToDetailsMapper.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.data.mapping.ValueHolder

internal object ToPair : (AlfaServiceDTO, ValueHolder<String?>) -> Pair<AlfaServiceDTO, ValueHolder<String?>> {
  override fun invoke(t1: AlfaServiceDTO, t2: ValueHolder<String?>): Pair<AlfaServiceDTO, ValueHolder<String?>> = Pair(t1, t2)
}
