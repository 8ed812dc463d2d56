package resources

/**
 * Text and values from the app's resources, for code that holds no Context.
 */
interface ResourcesRepository {
    fun getString(id: Int, vararg formatArgs: Any): String

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String

    fun getBoolean(id: Int): Boolean

    fun getInt(id: Int): Int
}
