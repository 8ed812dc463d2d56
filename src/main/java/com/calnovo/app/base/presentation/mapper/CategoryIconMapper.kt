/*
 * Maps a numeric category id to the drawable resource of its icon. Ids with no branch fall through
 * to null, so callers must handle a missing icon. For example, 122 yields the sports icon while
 * 101 yields null.
 */
package com.calnovo.app.base.presentation.mapper

import app.resources.DrawableIds

fun getCategoryIcon(categoryId: Int): Int? = when (categoryId) {
    102 -> DrawableIds.ic_category_art_architecture
    103 -> DrawableIds.ic_category_boating_aviation
    // Matched by its exact value like the others, so its place among the 1xx ids does not change
    // any result.
    3009 -> DrawableIds.ic_category_comics_manga
    104 -> DrawableIds.ic_category_business_finance
    105 -> DrawableIds.ic_category_cars_motocycles
    106 -> DrawableIds.ic_category_celebrity_gossip
    107 -> DrawableIds.ic_category_crafts
    108 -> DrawableIds.ic_category_culture_literature
    109 -> DrawableIds.ic_category_family_parenting
    110 -> DrawableIds.ic_category_fashion
    111 -> DrawableIds.ic_category_food_wine
    112 -> DrawableIds.ic_category_health_fitness
    113 -> DrawableIds.ic_category_home_garden
    114 -> DrawableIds.ic_category_hunting_fishing
    115 -> DrawableIds.ic_category_kids_teens
    116 -> DrawableIds.ic_category_luxury
    117 -> DrawableIds.ic_category_mens_lifestyle
    118 -> DrawableIds.ic_category_movies_music_tv
    119 -> DrawableIds.ic_category_news_politics
    120 -> DrawableIds.ic_category_photography
    121 -> DrawableIds.ic_category_science
    122 -> DrawableIds.ic_category_sports
    123 -> DrawableIds.ic_category_tech_gaming
    124 -> DrawableIds.ic_category_travel_outdoor
    125 -> DrawableIds.ic_category_womens_lifestyle
    else -> null
}
