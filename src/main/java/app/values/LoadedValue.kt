package app.values

/** A value once it has loaded; it is stored on its PendingValue. */
class LoadedValue(val data: Any?)
