/*
 * Turns a locale-style code such as en_US into an integer by splitting it at the underscore and
 * passing country and language to the resolveCountryFlag extension on Resources.
 */
package app.config

import android.content.res.Resources
import app.resources3.resolveCountryFlag
import config.KeyIndexLookup
import javax.inject.Inject

class ResourceCodeResolver @Inject constructor(private val resources: Resources) : KeyIndexLookup {

    override fun findColumnIndex(code: String): Int {
        val (country, language) = parseCodePair(code)
        return resources.resolveCountryFlag(country, language)
    }

    private fun parseCodePair(code: String): Pair<String, String> {
        return if (code.contains("_")) {

            // Only the first two parts are used: "en_US" gives language en and country US, "a_b_c"
            // drops c, and "en_" gives an empty country.
            val (language, country) = Regex("_").split(code).toTypedArray()
            country to language
        } else {
            // Codes without an underscore pass two empty strings.
            String() to String()
        }
    }
}
