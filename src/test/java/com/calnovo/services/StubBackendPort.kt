package com.calnovo.services

import java.net.ServerSocket
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener: picks a free port for this JVM's backend stand-in and makes it the zenith_host
 * setting before Robolectric creates the first application, whose start already reads it (the reader).
 */
class StubBackendPort : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("zenith_host").isNullOrBlank()) {
            System.setProperty("zenith_host", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        }
    }
}
