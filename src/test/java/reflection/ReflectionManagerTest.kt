/*
 * Checks that ReflectionManager.getClass builds an instance from a class name and constructor
 * arguments. It should throw ClassNotFoundException for a class not on the classpath and
 * NoSuchMethodException when no constructor fits.
 */
package reflection

import org.junit.Assert.assertEquals
import org.junit.Test

class Module(val name: String, val enabled: Boolean)

class ReflectionManagerTest {
    private val manager = ReflectionManager()

    @Test
    fun `a packaged module is made with the constructor that takes the arguments`() {
        val module = manager.getClass(Module::class.java.name, "firebase", true) as Module
        assertEquals("firebase", module.name)
        assertEquals(true, module.enabled)
    }

    @Test(expected = ClassNotFoundException::class)
    fun `a module that is not packaged is reported as absent`() {
        manager.getClass("com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl", "x")
    }

    @Test(expected = NoSuchMethodException::class)
    fun `arguments that fit no constructor are refused`() {
        // The arguments are in reverse order, (Boolean, String), which fits no constructor of
        // Module.
        manager.getClass(Module::class.java.name, true, "firebase")
    }
}
