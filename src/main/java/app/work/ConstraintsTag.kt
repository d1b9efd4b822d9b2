package app.work

import androidx.work.Logger

/**
 * Logging tag for constraints
 */
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
