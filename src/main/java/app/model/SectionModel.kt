package app.model

/** The categories store's name for a category. */
typealias SectionModel = Category
