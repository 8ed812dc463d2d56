package startup

import android.app.Application
import initializer.AppInitializer

/** The application's start-up work: each initializer of the graph's set, once, at creation. */
class CalnovoApplicationInitializer(private val initializers: Set<AppInitializer>) {

    fun init(application: Application) {
        initializers.forEach { it.init(application) }
    }
}
