package app.resources3

import android.content.res.Resources
import resources.ResourcesRepository

/**
 * Implements ResourcesRepository by passing each call through to Android Resources.
 */
class ResourceStringProvider(
    private val resources: Resources
) : ResourcesRepository {

    /**
     * With no arguments it calls the plain overload, so the string is returned as written instead
     * of being run through format.
     */
    override fun getString(id: Int, vararg formatArgs: Any) =
        if (formatArgs.isEmpty()) {
            resources.getString(id)
        } else {
            resources.getString(id, *formatArgs)
        }

    override fun getQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any
    ) = resources.getQuantityString(id, quantity, *formatArgs)

    override fun getBoolean(id: Int) = resources.getBoolean(id)

    override fun getInt(id: Int) = resources.getInteger(id)
}
