package retention

/**
 * The activity-retained lifecycle that the component hands out; the implementation behind it
 * (ViewModelCleanup) releases what the component holds once the activity's store is cleared.
 */
interface ViewModelEntry
