package app.model

/**
 * Only the second argument is kept; the first is accepted and ignored.
 */
class Note(text: String?, val note: String?)
