package com.calnovo.services.model.response

/**
 * A followed item of a user: a resource (type and id) the user follows.
 */
class GenericResourceDto(
    var id: String? = null,
    var resourceType: Int = 0,
    var resourceId: Int = 0,
    var name: String? = null,
    var image: String? = null,
)

/**
 * A resource to follow.
 */
class GenericResourceRequestDto(
    var resourceType: Int = 0,
    var resourceId: Int = 0,
)
