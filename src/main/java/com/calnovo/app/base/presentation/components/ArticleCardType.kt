package com.calnovo.app.base.presentation.components

/** HORIZONTAL: a wide image over the text; SQUARE: a small thumbnail beside the excerpt. */
enum class ArticleCardType { HORIZONTAL, SQUARE }
