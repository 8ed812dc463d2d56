/*
 * Re-exports the app's integer resource ids as constants; the numbers themselves come from reading
 * each id, for example through ResourcesRepository.getInt.
 */
package res

import com.calnovo.app.R

/**
 * Application settings held as integer resources.
 */
object IntegerRes {
    const val app_consent_num_sections = R.integer.app_consent_num_sections
    const val number_onboarding_cards = R.integer.number_onboarding_cards
    const val zenith_application_id = R.integer.zenith_application_id
    const val zenith_project_id = R.integer.zenith_project_id
}
