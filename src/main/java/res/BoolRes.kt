/*
 * Re-exports the app's bool resource ids as compile-time constants under the resources' own names.
 * Each constant is only an id: its true or false value comes from reading it, for example through
 * ResourcesRepository.getBoolean. Android resolves that value against the current configuration at
 * read time, so a flag with qualified variants can read differently on different devices.
 */
package res

import com.calnovo.app.R

/**
 * Application settings held as bool resources.
 */
object BoolRes {
    const val allow_change_password = R.bool.allow_change_password
    const val allow_delete_account = R.bool.allow_delete_account
    const val allow_delivery_emails = R.bool.allow_delivery_emails
    const val allow_marketing_emails = R.bool.allow_marketing_emails
    const val app_consent = R.bool.app_consent
    const val dark_logo_navbar_enabled = R.bool.dark_logo_navbar_enabled
    const val dark_mode = R.bool.dark_mode
    const val device_limit = R.bool.device_limit
    const val enable_firebase_analytics = R.bool.enable_firebase_analytics
    const val giap_migration_info = R.bool.giap_migration_info
    const val has_auto_download = R.bool.has_auto_download
    const val has_branch_io = R.bool.has_branch_io
    const val has_follow_publication = R.bool.has_follow_publication
    const val has_multi_cydenex = R.bool.has_multi_cydenex
    const val hide_toc = R.bool.hide_toc
    const val in_app_reviews = R.bool.in_app_reviews
    /**
     * Keeps the resource's camel-case name as it stands, because each constant mirrors the name of
     * the R field it copies.
     */
    const val isTablet = R.bool.isTablet
    const val is_reader_clause_app = R.bool.is_reader_clause_app
    const val manual_force_sign_out = R.bool.manual_force_sign_out
    const val metered_paywall_is_available = R.bool.metered_paywall_is_available
    const val request_push_permission = R.bool.request_push_permission
    const val saved_articles = R.bool.saved_articles
    const val show_categories = R.bool.show_categories
    const val show_categories_storefront = R.bool.show_categories_storefront
    const val supports_google_iap = R.bool.supports_google_iap
    const val tutorial_library_issue_card_actions = R.bool.tutorial_library_issue_card_actions
    const val yusp_recommendations = R.bool.yusp_recommendations
    const val zendesk_show_contact_us = R.bool.zendesk_show_contact_us
}
