/*
 * Predicate over eligibility responses that returns true for every input, shared through one
 * instance.
 */
package app.donation

import app.dto.EligibilityResponseDto

class AcceptAllFilter private constructor() : (EligibilityResponseDto) -> Boolean {

    override fun invoke(rq: EligibilityResponseDto): Boolean = true

    companion object {

        val ACCEPT_ALL = AcceptAllFilter()

    }

}
