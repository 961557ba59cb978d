/*
 * Three marker objects that ResumableState compares by identity to tell its states apart.
 */
package app.async

import heap.UiSettingsAdapter

object ResumeStates {
    @JvmField
    val stateReg = UiSettingsAdapter(0, "STATE_REG")
    @JvmField
    val completed = UiSettingsAdapter(0, "STATE_COMPLETED")
    @JvmField
    val cancelled = UiSettingsAdapter(0, "STATE_CANCELLED")

}
