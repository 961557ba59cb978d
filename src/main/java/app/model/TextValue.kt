/*
 * Wraps one nullable string of text with no further behaviour.
 */
package app.model

class TextValue(val text: String?)
