package app.support2

import app.dto.PukResponse
import app.dto.UnblockingCodeResponse

// Mappers for the PUK value and the unblocking code value
object ItemNameMapper {
    /**
     * A null PUK becomes an empty string; UnblockingCode returns its value unchanged.
     */
    val PukValues: (PukResponse) -> String = { i -> i.pukValue ?: "" }
    val UnblockingCode: (UnblockingCodeResponse) -> String? =
        { i -> i.unblockingCodeValue }
}
