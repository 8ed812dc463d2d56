package com.calnovo.app.category.mapper

import app.model.Category
import com.calnovo.services.model.response.CategoryDto

/** A backend category as the app shows it. */
object CategoryMapper {
    fun map(dto: CategoryDto) = Category(dto.id, dto.name, dto.title)
}
