package com.calnovo.services

import java.net.ServerSocket
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener: picks a free port for this JVM's backend stand-in and makes it the zenith_host
 * setting (and yusp_host, the recommendation service it also serves) before Robolectric creates the first
 * application, whose start already reads it (the reader).
 */
class StubBackendPort : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("zenith_host").isNullOrBlank()) {
            System.setProperty("zenith_host", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        }
        if (System.getProperty("yusp_host").isNullOrBlank()) {
            System.setProperty("yusp_host", System.getProperty("zenith_host") + "yusp/")
        }
    }
}
