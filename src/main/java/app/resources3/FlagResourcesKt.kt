/*
 * Maps a country and language to a flag drawable id, falling back to a world icon.
 */
package app.resources3

import android.annotation.SuppressLint
import android.content.res.Resources
import extensions.isEmptyOrNull as isEmptyString
import app.resources2.DrawableIds
import res.ApplicationResIds
import java.util.Locale

/**
 * For "US" and "EN" it looks up drawable "us_en", then "us", and returns ic_world if neither
 * exists. getIdentifier returns 0 when a name is not found, so 0 triggers each fallback.
 */
@SuppressLint("DiscouragedApi")
fun Resources.resolveCountryFlag(
    countryCode: String,
    languageCode: String
): Int =
    if (isKnownCountry(countryCode)) {
        // Lookups use the package that owns the application_name resource, so names resolve in the
        // app's own resources.
        val resources = getResourcePackageName(ApplicationResIds.application_name)

        // First try with the country + lang and if not found use just the country
        getIdentifier(
            "${countryCode.lowercase(Locale.ROOT)}_${languageCode.lowercase(Locale.ROOT)}",
            "drawable",
            resources
        )
            .takeIf { it != 0 }
            ?: getIdentifier(
                countryCode.lowercase(Locale.ROOT),
                "drawable",
                resources
            )
    } else {
        // An empty or "unknown" country skips the lookup, and the trailing takeIf turns this 0
        // into ic_world.
        0
    }.takeIf { it != 0 }
        ?: DrawableIds.ic_world

private fun isKnownCountry(countryCode: String) =
    !countryCode.isEmptyString() && !"unknown".equals(countryCode, ignoreCase = true)
