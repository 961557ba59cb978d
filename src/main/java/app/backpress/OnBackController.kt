package app.backpress

/** A screen that handles the back press itself; the deferred back action hands the press to it. */
interface OnBackController {
    fun onBackPressed()
}
