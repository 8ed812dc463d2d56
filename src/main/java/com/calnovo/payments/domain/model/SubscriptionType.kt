package com.calnovo.payments.domain.model

/**
 * A product's kind as the backend numbers it: 1 single issue, 2 a count of issues, 3 a time
 * period, 4 access to everything; anything else is UNKNOWN.
 */
enum class SubscriptionType(private val dtoType: Int) {
    UNKNOWN(0),
    SINGLE_ISSUE(1),
    COUNT(2),
    TIME(3),
    ACCESS(4);

    fun toDtoType() = dtoType

    companion object {
        fun fromDtoType(type: Int?) = entries.firstOrNull { it.dtoType == type } ?: UNKNOWN
    }
}
