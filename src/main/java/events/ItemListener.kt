package events

/** Told about the items of a ViewFactory's holders. */
interface ItemListener
