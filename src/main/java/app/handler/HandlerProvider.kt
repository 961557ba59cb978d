package app.handler

import androidx.appcompat.app.ActionBar

/** An activity that hands its action bar to the fragments it hosts. */
interface HandlerProvider {
    fun getActivityHandler(): ActionBar?
}
