package logging

import timber.log.Timber

/**
 * Where the reader writes its log: the debug log, tagged with the calling class. CalnovoPro plants
 * it when the app initializes the reader.
 */
class ReaderLogger : Timber.DebugTree()
