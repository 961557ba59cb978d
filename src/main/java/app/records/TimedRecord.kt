package app.records

/** A record with its times; the first time keys it when records are registered. */
class TimedRecord(val times: LongArray)
