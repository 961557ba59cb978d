package app.injection2

/**
 * A screen whose submission asks for confirmation first: BaseFragment.showConfirmDialog's confirm
 * button hands on to confirmSubmission.
 */
interface ConfirmationFragment {
    fun confirmSubmission()
}
