package app.tasks

/** What RoamingHelper's type 6 is told to run. */
interface TaskSpec

/** Told about RoamingHelper's type 6 task; kept as its secondary. */
interface TaskListener
