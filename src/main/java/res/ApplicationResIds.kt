/*
 * Re-exposes, as constants of one object, the string resource ids of per-build settings. These
 * cover legal and support links, publication and publisher ids, analytics collector settings, and
 * client settings of external services. Each constant holds only the resource id, never the value.
 */
package res

import com.calnovo.app.R

/**
 * Application settings held as string resources.
 */
object ApplicationResIds {
    /**
     * Reading a value still needs a Resources lookup at runtime, and the result follows the
     * resource qualifiers in effect.
     */
    const val account_deletion_url = R.string.account_deletion_url
    const val app_consent_cookie_policy_url = R.string.app_consent_cookie_policy_url
    const val app_consent_privacy_policy_url = R.string.app_consent_privacy_policy_url
    const val app_package_name = R.string.app_package_name
    const val application_name = R.string.application_name
    const val calnovo_version = R.string.calnovo_version
    const val ccpa_title = R.string.ccpa_title
    const val ccpa_url = R.string.ccpa_url
    const val contact_us_url = R.string.contact_us_url
    const val custom_privacy_policy_url = R.string.custom_privacy_policy_url
    const val do_not_sell_data_title = R.string.do_not_sell_data_title
    const val do_not_sell_data_url = R.string.do_not_sell_data_url
    const val external_url = R.string.external_url
    const val external_url_title = R.string.external_url_title
    const val fh_login_url = R.string.fh_login_url
    const val latest_news_url = R.string.latest_news_url
    const val metered_paywall_cta_target = R.string.metered_paywall_cta_target
    const val openid_redirect_url = R.string.openid_redirect_url
    const val publication_id = R.string.publication_id
    const val publisher_id = R.string.publisher_id
    const val publisher_name = R.string.publisher_name
    const val share_redirect_magazine_url = R.string.share_redirect_magazine_url
    const val share_redirect_singlearticle_url = R.string.share_redirect_singlearticle_url
    const val snowplow_app_id = R.string.snowplow_app_id
    const val snowplow_brand_short = R.string.snowplow_brand_short
    const val snowplow_collector_url = R.string.snowplow_collector_url
    const val snowplow_namespace = R.string.snowplow_namespace
    const val snowplow_schema = R.string.snowplow_schema
    const val terms_and_conditions_url = R.string.terms_and_conditions_url
    const val tracking_id = R.string.tracking_id
    const val zendesk_application_id = R.string.zendesk_application_id
    const val zendesk_label = R.string.zendesk_label
    const val zendesk_oauth_client_id = R.string.zendesk_oauth_client_id
    const val zendesk_url = R.string.zendesk_url
    const val zenith_client_id = R.string.zenith_client_id
    const val zenith_client_secret = R.string.zenith_client_secret
    const val zenith_environment_label = R.string.zenith_environment_label
    const val zenith_host = R.string.zenith_host
}
