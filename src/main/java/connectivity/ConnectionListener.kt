package connectivity

/** Told when the device gets or loses its network connection. */
interface ConnectionListener {
    fun onConnectionAvailable()

    fun onConnectionLost()
}
