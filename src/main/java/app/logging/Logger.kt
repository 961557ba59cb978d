package app.logging

// The security helpers' log lines (MultiAdapter's GRS lookup logs through it).
typealias Logger = UcsLog
