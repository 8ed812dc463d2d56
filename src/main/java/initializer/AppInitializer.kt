package initializer

import android.app.Application

/** A piece of start-up work that the application runs once, when it is created. */
interface AppInitializer {
    fun init(application: Application)
}
