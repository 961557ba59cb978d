/*
 * Returns the given branch-location list unchanged, typed as an Iterable.
 */
package app.prefetch

import app.dto.BranchLocation

object ListToIterable : (List<BranchLocation>) -> Iterable<BranchLocation> {
    override fun invoke(p1: List<BranchLocation>): Iterable<BranchLocation> = p1
}
