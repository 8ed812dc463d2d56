package startup

import android.app.Application
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor
import initializer.AppInitializer

/** The application's start-up work: each initializer of the graph's set, once, at creation. */
class CalnovoApplicationInitializer(
    private val initializers: Set<AppInitializer>,
    private val calnovoApplicationInteractor: CalnovoApplicationInteractor
) {

    fun init(application: Application) {
        // The reader first: initializers and screens reach it through CalnovoPro.
        calnovoApplicationInteractor.initialize()
        initializers.forEach { it.init(application) }
    }
}
