package state

/**
 * What a screen shows: a progress state (the second one also blocks touches and hides the
 * content), an error, or its content.
 */
enum class FragmentUiState {
    Loading,
    LoadingNoTouchNoChild,
    Error,
    Content
}
