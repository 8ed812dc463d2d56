package reflection

import javax.inject.Inject

/**
 * Creates optional modules by class name, so the app runs without the ones that are not packaged.
 */
class ReflectionManager @Inject constructor() {

    /**
     * A new instance of [className], made with the public constructor that takes [args] in this
     * order (a boxed argument fits its primitive parameter).
     *
     * @throws ClassNotFoundException when the class is not packaged
     * @throws NoSuchMethodException when no constructor takes these arguments
     */
    fun getClass(className: String, vararg args: Any): Any {
        val type = Class.forName(className)
        val constructor = type.constructors.firstOrNull { constructor ->
            val params = constructor.parameterTypes
            params.size == args.size && params.indices.all { boxed(params[it]).isInstance(args[it]) }
        } ?: throw NoSuchMethodException("$className has no constructor for ${args.map { it.javaClass.name }}")
        return constructor.newInstance(*args)
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
