package com.calnovo.services.model.response

/**
 * Paging metadata sent beside a page of results.
 */
class GenericMetadataDto(
    var total: Int = 0,
    var offset: Int = 0,
    var limit: Int = 0,
)
