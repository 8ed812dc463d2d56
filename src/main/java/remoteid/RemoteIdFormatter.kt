package remoteid

import javax.inject.Inject

/**
 * Turns the remote identifier that the sign-in provider gave the account into the form the app
 * reports it in. Which formatter applies depends on the sign-in provider the publication uses.
 */
interface RemoteIdFormatter {
    fun format(rawRemoteId: String): String
}

/** Auth0 ids carry their connection as a prefix ("auth0|123"): the id is what follows it. */
class Auth0RemoteIdFormatter @Inject constructor() : RemoteIdFormatter {
    override fun format(rawRemoteId: String) = rawRemoteId.substringAfter('|')
}

class FhRemoteIdFormatter @Inject constructor() : RemoteIdFormatter {
    override fun format(rawRemoteId: String) = rawRemoteId.trim()
}

class GigyaRemoteIdFormatter @Inject constructor() : RemoteIdFormatter {
    override fun format(rawRemoteId: String) = rawRemoteId.trim()
}

class UnknownRemoteIdFormatter @Inject constructor() : RemoteIdFormatter {
    override fun format(rawRemoteId: String) = rawRemoteId
}
