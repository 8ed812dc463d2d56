package consentrepository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import consentmodel.ConsentSection

/**
 * Keeps the user's consent choice, and whether the consent flow was completed, in the app's
 * preferences.
 */
class ConsentRepository(private val preferences: SharedPreferences) {

    private val gson = Gson()

    fun hasAcceptedAppConsent(): Boolean = preferences.getBoolean(KEY_COMPLETED, false)

    fun setHasCompletedAppConsent(completed: Boolean) {
        preferences.edit().putBoolean(KEY_COMPLETED, completed).apply()
    }

    /**
     * The sections as last saved; empty before the first choice.
     */
    fun getConsents(): List<ConsentSection> =
        preferences.getString(KEY_CONSENTS, null)
            ?.let { gson.fromJson<List<ConsentSection>>(it, object : TypeToken<List<ConsentSection>>() {}.type) }
            ?: emptyList()

    fun saveConsents(sections: List<ConsentSection>) {
        preferences.edit().putString(KEY_CONSENTS, gson.toJson(sections)).apply()
    }

    private companion object {
        const val KEY_COMPLETED = "app_consent_completed"
        const val KEY_CONSENTS = "app_consent_sections"
    }
}
