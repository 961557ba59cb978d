package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.data.mapping.ValueHolder

/**
 * Combiner for zipWith. It keeps each service with the style value it was zipped with.
 */
internal object ToPair : (AlfaServiceDTO, ValueHolder) -> Pair<AlfaServiceDTO, ValueHolder> {
  override fun invoke(t1: AlfaServiceDTO, t2: ValueHolder): Pair<AlfaServiceDTO, ValueHolder> = Pair(t1, t2)
}
