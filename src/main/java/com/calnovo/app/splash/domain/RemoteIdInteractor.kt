package com.calnovo.app.splash.domain

import remoteid.RemoteIdFormatter

/** Formats the signed-in account's remote identifier with the publication's provider rules. */
class RemoteIdInteractor(private val formatter: RemoteIdFormatter) {
    fun format(rawRemoteId: String): String = formatter.format(rawRemoteId)
}
