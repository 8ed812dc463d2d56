package com.calnovo.services.model.response

/**
 * A shop category: id, code name and display title.
 */
class CategoryDto(
    var id: Int = 0,
    var name: String = "",
    var title: String = "",
)
