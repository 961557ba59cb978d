/*
 * Maps a push log response to its items, or to an empty list when they are absent.
 */
package app.alfa.bindings

import app.dto.PushLogResponse

object ResponseListExtractor : Function1<PushLogResponse, List<PushLogResponse.Item>> {
    override fun invoke(response: PushLogResponse) = response.pushLogs ?: emptyList()
}
