/*
 * Re-exports thirteen string resource ids from the app's R class for the registration form: four
 * validation messages shared with AuthStringResources, and the consent and legal texts.
 */
package authui

import com.calnovo.app.R

/**
 * Registration form texts.
 */
object AuthResIds {
    const val authentication_empty_field = R.string.authentication_empty_field
    const val authentication_incorrect_email_format = R.string.authentication_incorrect_email_format
    const val authentication_incorrect_password_format = R.string.authentication_incorrect_password_format
    const val authentication_password_mismatch = R.string.authentication_password_mismatch
    /**
     * From here on are the sign-up texts. Opt-in, privacy policy and terms each also have a
     * _publisher variant, and one id combines terms, privacy policy and publisher.
     */
    const val sign_up_cookies = R.string.sign_up_cookies
    const val sign_up_opt_in = R.string.sign_up_opt_in
    const val sign_up_opt_in_publisher = R.string.sign_up_opt_in_publisher
    const val sign_up_privacy_policy = R.string.sign_up_privacy_policy
    const val sign_up_privacy_policy_publisher = R.string.sign_up_privacy_policy_publisher
    const val sign_up_terms_and_conditions_and_cookies = R.string.sign_up_terms_and_conditions_and_cookies
    const val sign_up_terms_and_conditions_privacy_policy_publisher = R.string.sign_up_terms_and_conditions_privacy_policy_publisher
    const val sign_up_terms_and_conditions_publisher = R.string.sign_up_terms_and_conditions_publisher
    const val sign_up_terms_of_service = R.string.sign_up_terms_of_service
}
