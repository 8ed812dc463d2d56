/*
 * Checks the app's error rules with no network. It covers how ErrorMapper turns HTTP, network and
 * other exceptions into CalnovoErrorType values, and how the coroutine helpers tell network errors
 * from timeouts. It also covers how Gson reads identity error bodies into the error types, and the
 * width bounds of WindowSize. http wraps a status and body in a Retrofit HttpException, as a
 * failed call would throw.
 */
package com.calnovo.core

import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.isTimeoutError
import com.google.gson.Gson
import errors.ErrorMapper
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorRulesTest {

    /**
     * Response.error accepts only codes of 400 or more; the body is plain text turned into a
     * ResponseBody.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun errorsMapToTheAppsKinds() {
        // A 400 with a JSON body keeps the body's code and message in an ApiError.
        val api = ErrorMapper.map(http(400, """{"code":1020100002,"message":"Wrong password"}"""))
        assertTrue(api is CalnovoErrorType.ApiError)
        assertEquals(1020100002, api.code)
        assertEquals("Wrong password", (api as CalnovoErrorType.ApiError).description)
        // A 403 maps to ForbiddenError even with an empty body.
        assertTrue(ErrorMapper.map(http(403, "")) is CalnovoErrorType.ForbiddenError)
        assertTrue(ErrorMapper.map(UnknownHostException()) is CalnovoErrorType.NetworkError)
        assertTrue(ErrorMapper.map(SocketTimeoutException()) is CalnovoErrorType.TimeoutError)
        assertTrue(ErrorMapper.map(IllegalStateException()) is CalnovoErrorType.UnexpectedError)
        // An error already of the app's own type comes back as the same object.
        val own = CalnovoErrorType.CheckoutExpiredException()
        assertSame(own, ErrorMapper.map(own))
    }

    @Test
    fun networkErrorsAreToldFromTimeoutsAndOthers() {
        assertTrue(CalnovoErrorType.NetworkError().isNetworkError())
        // A plain IOException counts as a network error. SocketTimeoutException, though also an
        // IOException, counts as a timeout instead.
        assertTrue(IOException("reset").isNetworkError())
        assertFalse(SocketTimeoutException().isNetworkError())
        assertTrue(SocketTimeoutException().isTimeoutError())
        assertFalse(CalnovoErrorType.ApiError(1, "x").isNetworkError())
    }

    @Test
    fun identityErrorBodiesReadIntoTheErrorTypes() {
        val body = """{"code":1020100012,"details":{"max_devices":3,"uuid":"u-1"}}"""
        // Read by Gson with no adapter, so the JSON names must match the properties, such as
        // max_devices.
        val error = Gson().fromJson(body, CalnovoErrorType.AuthenticationException::class.java)
        assertEquals(1020100012, error.code)
        assertEquals(3, error.details.max_devices)
        assertEquals(1020100052, Gson().fromJson("""{"code":1020100052}""", CalnovoException::class.java).code)
    }

    @Test
    fun windowWidthsFallIntoSizeClasses() {
        // Bounds: below 600 is Compact, 600 to 839 is Medium, and 840 and up is Expanded.
        assertEquals(WindowSize.Compact, WindowSize.fromWidth(599))
        assertEquals(WindowSize.Medium, WindowSize.fromWidth(600))
        assertEquals(WindowSize.Medium, WindowSize.fromWidth(839))
        assertEquals(WindowSize.Expanded, WindowSize.fromWidth(840))
    }
}
