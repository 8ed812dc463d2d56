/*
 * Maps symbolic names to int ids, one public static field per id, so other code can read an id by
 * name instead of repeating the raw number. Every field is a plain int between 2132017152 and
 * 2132018234, and the values rise strictly from the first field to the last, so no two fields
 * share an id. The fields are static but not final, so they are shared, writable state: an
 * assignment anywhere changes what every later reader sees. Because they are not constant
 * expressions, the compiler cannot inline them or accept them as switch case labels or annotation
 * values. No call order is needed; the values are set once, when the class is initialized on first
 * use.
 */
package app.resources;

/**
 * String resource ids.
 */
public final class StringIds {
  /**
   * Opens a run of 55 fields whose values climb by exactly one per field, from 2132017152 here to
   * 2132017206 on the last name with the upper-case prefix. The digit groups in these names rise
   * in the same order as the values, e.g. E_002_001_014 is 2132017153, one above E_002_001_013.
   */
  public static int E_002_001_013 = 2132017152;
  public static int E_002_001_014 = 2132017153;
  public static int E_004_008_004 = 2132017154;
  public static int E_004_008_009 = 2132017155;
  /**
   * The last digit group skips numbers but the values do not: E_008_003_002 is 2132017156 and the
   * next field, E_008_003_064, is 2132017157. The id follows declaration order, not the digits in
   * the name, and neither can be computed from the other.
   */
  public static int E_008_003_002 = 2132017156;
  public static int E_008_003_064 = 2132017157;
  public static int E_008_003_079 = 2132017158;
  public static int E_008_003_084 = 2132017159;
  public static int E_008_003_085 = 2132017160;
  public static int E_008_003_086 = 2132017161;
  public static int E_008_003_087 = 2132017162;
  public static int E_008_003_088 = 2132017163;
  public static int E_008_003_089 = 2132017164;
  public static int E_008_003_090 = 2132017165;
  /**
   * The same holds in the middle of this group: the suffix jumps from 090 to 098 while the value
   * steps only from 2132017165 to 2132017166.
   */
  public static int E_008_003_098 = 2132017166;
  public static int E_008_003_099 = 2132017167;
  public static int E_008_003_100 = 2132017168;
  public static int E_008_003_101 = 2132017169;
  public static int E_008_003_102 = 2132017170;
  public static int E_008_003_103 = 2132017171;
  public static int E_008_003_104 = 2132017172;
  public static int E_008_003_105 = 2132017173;
  public static int E_008_003_106 = 2132017174;
  public static int E_008_003_107 = 2132017175;
  /**
   * The 20 fields whose middle group is 007 take the consecutive values 2132017176 through
   * 2132017195, one for each suffix from 001 to 020. Within this group the suffix and the value
   * move together: suffix n maps to 2132017175 + n, so 010 gives 2132017185.
   */
  public static int E_008_007_001 = 2132017176;
  public static int E_008_007_002 = 2132017177;
  public static int E_008_007_003 = 2132017178;
  public static int E_008_007_004 = 2132017179;
  public static int E_008_007_005 = 2132017180;
  public static int E_008_007_006 = 2132017181;
  public static int E_008_007_007 = 2132017182;
  public static int E_008_007_008 = 2132017183;
  public static int E_008_007_009 = 2132017184;
  public static int E_008_007_010 = 2132017185;
  public static int E_008_007_011 = 2132017186;
  public static int E_008_007_012 = 2132017187;
  public static int E_008_007_013 = 2132017188;
  public static int E_008_007_014 = 2132017189;
  public static int E_008_007_015 = 2132017190;
  public static int E_008_007_016 = 2132017191;
  public static int E_008_007_017 = 2132017192;
  public static int E_008_007_018 = 2132017193;
  public static int E_008_007_019 = 2132017194;
  public static int E_008_007_020 = 2132017195;
  /**
   * The 024 group restarts its suffix at 003 but continues the values without a break, from
   * 2132017196 to 2132017205 across ten fields, even where the suffix leaps from 007 to 065.
   */
  public static int E_008_024_003 = 2132017196;
  public static int E_008_024_004 = 2132017197;
  public static int E_008_024_005 = 2132017198;
  public static int E_008_024_006 = 2132017199;
  public static int E_008_024_007 = 2132017200;
  public static int E_008_024_065 = 2132017201;
  public static int E_008_024_066 = 2132017202;
  public static int E_008_024_067 = 2132017203;
  public static int E_008_024_068 = 2132017204;
  public static int E_008_024_070 = 2132017205;
  /**
   * Last field of the upper-case run, at 2132017206. Its name breaks the digit pattern, but its
   * value still sits one above the field before it, 2132017205.
   */
  public static int E_identity_user_staff_user_not_found = 2132017206;
  /**
   * The names switch to lower case while the values keep counting: 2132017207 is one above the
   * last upper-case field, so the change of naming style neither resets nor offsets the ids.
   */
  public static int a11y_add_to_favorites_button = 2132017207;
  /**
   * First gap in the sequence: the value jumps from 2132017207 to 2132017210, so no field here
   * holds 2132017208 or 2132017209. Gaps like this recur through the class, so a value lying
   * between two neighbouring fields cannot be assumed to belong to any name here.
   */
  public static int a11y_back_button_search = 2132017210;
  public static int a11y_category_button = 2132017211;
  public static int a11y_library_more_actions_button = 2132017212;
  public static int a11y_library_sort_button = 2132017213;
  public static int a11y_list_article_card = 2132017214;
  public static int a11y_list_issue_card = 2132017215;
  public static int a11y_remove_from_favorites_button = 2132017216;
  public static int a11y_search_clear_button = 2132017217;
  public static int a11y_search_hint = 2132017218;
  /**
   * A gap of one: 2132017219 is skipped between the field before this one and this field at
   * 2132017220.
   */
  public static int a11y_storefront_banner = 2132017220;
  /**
   * The widest jump so far, from 2132017220 to 2132017250, leaves 29 values, 2132017221 through
   * 2132017249, without a field in this class.
   */
  public static int add_a_coupon_code_title = 2132017250;
  public static int add_coupon_hint = 2132017251;
  public static int add_coupon_title = 2132017252;
  public static int add_library_button = 2132017253;
  public static int add_library_success = 2132017254;
  public static int add_payment_method = 2132017255;
  public static int address_field_hint = 2132017256;
  public static int already_subscribed_dialog = 2132017257;
  public static int an_action_search_results = 2132017258;
  public static int an_add_payment_method = 2132017259;
  public static int an_click_cta = 2132017260;
  public static int an_edit_payment_method = 2132017261;
  public static int an_giap_migration_info = 2132017262;
  public static int an_issue_profile = 2132017263;
  /**
   * 2132017264 is skipped; this field follows 2132017263 with 2132017265.
   */
  public static int an_list_recent_issues = 2132017265;
  /**
   * Values 2132017266 to 2132017283, 18 in all, have no field. This one resumes at 2132017284, and
   * the next eight names sharing this prefix count up by one each, to 2132017292.
   */
  public static int an_param_dest_screen = 2132017284;
  public static int an_param_featured_article = 2132017285;
  public static int an_param_issue_id = 2132017286;
  public static int an_param_issue_name = 2132017287;
  public static int an_param_item_type = 2132017288;
  /**
   * A name that extends the name of the field above it is still a separate field: item_type and
   * its three longer forms hold four distinct ids, 2132017288 to 2132017291, and reading one never
   * yields another.
   */
  public static int an_param_item_type_access_bundle = 2132017289;
  public static int an_param_item_type_single_issue = 2132017290;
  public static int an_param_item_type_subscription = 2132017291;
  public static int an_param_keyword = 2132017292;
  /**
   * Two values, 2132017293 and 2132017294, are skipped before this field.
   */
  public static int an_param_paywall = 2132017295;
  public static int an_param_publication_id = 2132017296;
  public static int an_param_publication_name = 2132017297;
  /**
   * Three values, 2132017298 to 2132017300, are skipped. From this field on, 24 fields run without
   * a break up to 2132017324.
   */
  public static int an_payment_info = 2132017301;
  public static int an_screen_article_reader = 2132017302;
  public static int an_screen_issue_profile = 2132017303;
  public static int an_screen_issue_reader = 2132017304;
  public static int an_screen_issue_stories_list = 2132017305;
  public static int an_screen_profile = 2132017306;
  public static int an_screen_profile_favorites = 2132017307;
  public static int an_screen_restore_purchases = 2132017308;
  public static int an_screen_splash = 2132017309;
  public static int an_search = 2132017310;
  public static int an_search_query = 2132017311;
  public static int an_shop = 2132017312;
  public static int an_value_article = 2132017313;
  /**
   * The six fields that share this long prefix hold 2132017314 to 2132017319 in a row. The part of
   * the name after the shared prefix is the only thing that tells them apart.
   */
  public static int an_value_open_issue_profile_source_screen_article_search = 2132017314;
  public static int an_value_open_issue_profile_source_screen_compact_list = 2132017315;
  public static int an_value_open_issue_profile_source_screen_conversion_box = 2132017316;
  public static int an_value_open_issue_profile_source_screen_deep_link = 2132017317;
  public static int an_value_open_issue_profile_source_screen_publication_search = 2132017318;
  public static int an_value_open_issue_profile_source_screen_renew_sub = 2132017319;
  public static int an_value_payment_info_source_screen_purchase_confirmation = 2132017320;
  public static int an_value_payment_info_source_screen_settings = 2132017321;
  public static int an_value_payment_method_type_creditcard = 2132017322;
  public static int an_value_payment_method_type_paypal = 2132017323;
  public static int an_value_publication = 2132017324;
  /**
   * After a skip of twelve values, 2132017325 to 2132017336, the 21 fields with this prefix fill
   * 2132017337 through 2132017357 with no hole, one id per field.
   */
  public static int appconsent_always_active_tag = 2132017337;
  public static int appconsent_analytics_screen_text = 2132017338;
  public static int appconsent_category_analytics = 2132017339;
  public static int appconsent_category_functional = 2132017340;
  public static int appconsent_category_marketing = 2132017341;
  public static int appconsent_category_personalization = 2132017342;
  public static int appconsent_consent_switch = 2132017343;
  public static int appconsent_functional_screen_text = 2132017344;
  public static int appconsent_main_screen_accept_cta = 2132017345;
  public static int appconsent_main_screen_cookie_policy_text = 2132017346;
  public static int appconsent_main_screen_privacy_policy_text = 2132017347;
  public static int appconsent_main_screen_settings_cta = 2132017348;
  public static int appconsent_main_screen_text = 2132017349;
  public static int appconsent_main_screen_title = 2132017350;
  public static int appconsent_marketing_screen_text = 2132017351;
  public static int appconsent_personalization_screen_text = 2132017352;
  public static int appconsent_settings_screen_accept_all_cta = 2132017353;
  public static int appconsent_settings_screen_appbar_title = 2132017354;
  public static int appconsent_settings_screen_save_preferences_cta = 2132017355;
  public static int appconsent_settings_screen_sections_title = 2132017356;
  public static int appconsent_settings_screen_text = 2132017357;
  /**
   * 2132017358 is skipped, so this field sits two above the last field of the preceding prefix
   * group, at 2132017359.
   */
  public static int apply = 2132017359;
  public static int archive_this_issue = 2132017360;
  public static int archived_successfully = 2132017361;
  /**
   * Six values, 2132017362 to 2132017367, lie between this field and the one before it.
   */
  public static int attachment_upload_error_try_again = 2132017368;
  public static int auth_restore_purchases_button = 2132017369;
  /**
   * The four fields with this shared stem take 2132017377 to 2132017380. Nothing in this class
   * links them beyond their adjacent values.
   */
  public static int autorenewal_disclaimer = 2132017377;
  public static int autorenewal_disclaimer_pp_only = 2132017378;
  public static int autorenewal_disclaimer_tc_and_pp = 2132017379;
  public static int autorenewal_disclaimer_tc_only = 2132017380;
  public static int aycr_free_trial_text = 2132017381;
  public static int aycr_subscription_page_description = 2132017382;
  public static int aycr_subscription_page_description_free_trial = 2132017383;
  public static int back_to_shop = 2132017384;
  /**
   * Twenty-one values, 2132017385 to 2132017405, have no field, and this one lands on 2132017406.
   */
  public static int bookmark_title_date_added = 2132017406;
  public static int bookmark_title_page = 2132017407;
  /**
   * This field and the next hold only int ids, 2132017414 and 2132017415. Whatever text is
   * attached to those ids is kept outside this class, so reading these fields never yields that
   * text.
   */
  public static int branch_key_live = 2132017414;
  public static int branch_key_test = 2132017415;
  public static int bulk_items_downloading = 2132017416;
  public static int bulk_select_hint_bookmarks = 2132017417;
  public static int bulk_select_hint_issues = 2132017418;
  public static int buy_button = 2132017419;
  /**
   * Nine values, 2132017420 to 2132017428, are skipped before this field.
   */
  public static int cancel_anytime_item = 2132017429;
  public static int card_form_card_cvv = 2132017430;
  public static int card_form_card_last_name_hint = 2132017431;
  public static int card_form_card_name_hint = 2132017432;
  public static int card_form_card_number = 2132017433;
  public static int card_form_country = 2132017434;
  public static int card_form_state = 2132017435;
  public static int card_form_zip_post_code = 2132017436;
  public static int categories_title = 2132017438;
  public static int city_field_hint = 2132017444;
  /**
   * Holds 2132017448 after skipping 2132017445 to 2132017447. The neighbouring fields leave
   * similar holes: 2132017437, 2132017439 to 2132017443, and 2132017449 to 2132017467.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132017448;
  public static int confirm_logout = 2132017468;
  public static int contact_us_item = 2132017472;
  /**
   * 2132017473 and 2132017474 are skipped before this field, and 2132017477 and 2132017478 before
   * the field two further on.
   */
  public static int country_with_value = 2132017475;
  public static int coupon_added = 2132017476;
  public static int deep_link_host = 2132017479;
  /**
   * This field is also just an id, 2132017483, not the value its name describes; the int stays the
   * same whatever text it refers to.
   */
  public static int default_web_client_id = 2132017483;
  public static int delete = 2132017484;
  public static int delete_bookmarks = 2132017485;
  public static int delete_issue_bookmark = 2132017486;
  public static int delete_issues = 2132017487;
  public static int delete_issues_bookmark = 2132017488;
  /**
   * The eleven fields sharing this prefix run from 2132017489 to 2132017499 without a gap.
   */
  public static int device_limit_intro = 2132017489;
  public static int device_limit_last_activity = 2132017490;
  public static int device_limit_last_activity_now = 2132017491;
  public static int device_limit_other_devices = 2132017492;
  public static int device_limit_signout_button = 2132017493;
  public static int device_limit_signout_modal_button_cancel = 2132017494;
  public static int device_limit_signout_modal_button_signout = 2132017495;
  public static int device_limit_signout_modal_description = 2132017496;
  public static int device_limit_signout_modal_title = 2132017497;
  public static int device_limit_this_device = 2132017498;
  public static int device_limit_title = 2132017499;
  public static int different_country_dialog_description = 2132017500;
  public static int different_country_dialog_title = 2132017501;
  public static int discover_magazines = 2132017502;
  /**
   * Two values, 2132017503 and 2132017504, are skipped; this field is 2132017505.
   */
  public static int done = 2132017505;
  public static int download_button = 2132017506;
  public static int download_using_data_popup_cancel = 2132017507;
  public static int download_using_data_popup_change_settings = 2132017508;
  public static int download_using_data_popup_download_in_wifi = 2132017509;
  public static int download_using_data_popup_message = 2132017510;
  public static int download_using_data_popup_title = 2132017511;
  public static int edit = 2132017513;
  /**
   * Thirteen values, 2132017514 to 2132017526, are unused before this field.
   */
  public static int error_checkouts_no_internet = 2132017527;
  public static int error_google_iap_description = 2132017528;
  public static int error_google_iap_title = 2132017529;
  /**
   * A gap of 60 values: from 2132017529 the values jump to 2132017590, leaving 2132017530 through
   * 2132017589 with no field in this class.
   */
  public static int expired_checkout_message = 2132017590;
  public static int explore_magazines = 2132017591;
  public static int explore_tab_for_you = 2132017592;
  public static int explore_tab_free = 2132017593;
  public static int explore_tab_most_read = 2132017594;
  public static int explore_tab_recommended = 2132017595;
  public static int explore_tab_trending = 2132017596;
  /**
   * Seven values, 2132017597 to 2132017603, are skipped.
   */
  public static int facebook_app_id = 2132017604;
  public static int facebook_client_token = 2132017605;
  public static int favorites_list_empty_cta = 2132017606;
  public static int favorites_list_empty_message = 2132017607;
  public static int favorites_list_empty_title = 2132017608;
  public static int fb_login_protocol_scheme = 2132017609;
  public static int filter = 2132017613;
  public static int filter_list_all_title = 2132017614;
  public static int filter_list_apply = 2132017615;
  public static int filter_list_clear = 2132017616;
  public static int filter_list_empty_results = 2132017617;
  public static int filter_list_empty_results_cta = 2132017618;
  public static int filter_list_title = 2132017619;
  public static int filters = 2132017620;
  public static int firebase_database_url = 2132017621;
  /**
   * Five values, 2132017622 to 2132017626, are skipped. From this field on, 15 fields occupy
   * 2132017627 to 2132017641 consecutively.
   */
  public static int free_aycr_button = 2132017627;
  public static int free_purchase_button = 2132017628;
  public static int frequency_with_value = 2132017629;
  public static int gcm_defaultSenderId = 2132017630;
  public static int generic_error_title = 2132017631;
  public static int generic_network_error_message = 2132017632;
  public static int generic_network_error_title = 2132017633;
  public static int go_to_play_store = 2132017634;
  public static int google_api_key = 2132017635;
  public static int google_app_id = 2132017636;
  public static int google_crash_reporting_api_key = 2132017637;
  public static int google_iap_error_billing_unavailable = 2132017638;
  public static int google_iap_error_item_already_owned = 2132017639;
  public static int google_iap_error_item_unavailable = 2132017640;
  public static int google_storage_bucket = 2132017641;
  /**
   * Seven values, 2132017642 to 2132017648, are unused before this field.
   */
  public static int in_this_issue_title = 2132017649;
  public static int incorrect_cvv = 2132017650;
  /**
   * 2132017651 and 2132017652 are skipped; this field holds 2132017653, and the next field skips
   * 2132017654 as well.
   */
  public static int invalid_version_error = 2132017653;
  public static int issue_list_sort_alphabetical = 2132017655;
  public static int issue_list_sort_most_popular = 2132017656;
  public static int issue_list_sort_recommended = 2132017657;
  public static int issue_list_sort_title = 2132017658;
  public static int issue_profile_aycr_cta = 2132017659;
  public static int issue_profile_free_trial_button = 2132017660;
  public static int issue_profile_readerapp_cta = 2132017661;
  public static int issue_profile_readerapp_disclaimer_back_issue_message = 2132017662;
  public static int issue_profile_readerapp_disclaimer_back_issue_title = 2132017663;
  public static int issue_profile_readerapp_disclaimer_message = 2132017664;
  public static int issue_profile_readerapp_disclaimer_title = 2132017665;
  public static int issue_profile_readerapp_signin_cta = 2132017666;
  public static int issue_profile_recommended_issues = 2132017667;
  public static int issue_profile_time_based_free_trial_label = 2132017668;
  public static int issue_profile_time_based_price_label = 2132017669;
  public static int issue_profile_time_based_recurrent_payment = 2132017670;
  public static int issue_profile_time_based_single_payment = 2132017671;
  public static int keep_bookmarks = 2132017673;
  public static int language_with_value = 2132017674;
  public static int library_articles_list_empty_cta = 2132017677;
  public static int library_articles_list_empty_message = 2132017678;
  public static int library_articles_list_empty_title = 2132017679;
  /**
   * Skips 2132017680 before this field, and 2132017682 to 2132017695, fourteen values, before the
   * next.
   */
  public static int ll_app_key = 2132017681;
  public static int localytics_key_amp = 2132017696;
  public static int lorem_ipsum_short = 2132017697;
  /**
   * A gap of 38 values, 2132017698 to 2132017735, comes before this field at 2132017736.
   */
  public static int meteredpaywall_cta = 2132017736;
  public static int more_button = 2132017737;
  public static int more_info_text = 2132017738;
  /**
   * The widest gap in the class: 62 values, 2132017739 through 2132017800, lie between the field
   * before this one and this field. From here, 46 fields run unbroken to 2132017846.
   */
  public static int multi_subscription_free_trial_price = 2132017801;
  public static int multi_subscription_info_title = 2132017802;
  public static int multi_subscription_price = 2132017803;
  public static int multi_subscription_read_latest_issue = 2132017804;
  public static int multi_subscription_single_payment = 2132017805;
  public static int multi_subscription_term = 2132017806;
  public static int multisubscription_autorenewal_disclaimer_freetrial_param = 2132017807;
  public static int multisubscription_autorenewal_disclaimer_param = 2132017808;
  public static int multisubscription_option_from = 2132017809;
  public static int my_lib_downloaded = 2132017810;
  public static int my_lib_month = 2132017811;
  /**
   * Inside an unbroken run, a value follows from its position: this field is the twelfth from
   * 2132017801, so it holds 2132017801 + 11 = 2132017812.
   */
  public static int my_lib_n_selected = 2132017812;
  public static int my_lib_status_downloading = 2132017813;
  public static int my_lib_status_error = 2132017814;
  public static int my_lib_status_queued = 2132017815;
  public static int my_lib_status_requesting = 2132017816;
  public static int my_lib_title = 2132017817;
  public static int my_library_bottom_sheet_storage = 2132017818;
  public static int my_library_bulk_items_archived = 2132017819;
  public static int my_library_bulk_items_unarchived = 2132017820;
  public static int my_library_issue_action_archive = 2132017821;
  public static int my_library_issue_action_download = 2132017822;
  public static int my_library_issue_action_magazine_details = 2132017823;
  public static int my_library_issue_action_read = 2132017824;
  public static int my_library_issue_action_remove_download = 2132017825;
  public static int my_library_issue_action_remove_from_library = 2132017826;
  public static int my_library_issue_action_unarchive = 2132017827;
  public static int my_library_issue_action_view_article_list = 2132017828;
  public static int my_library_issue_archive = 2132017829;
  public static int my_library_issue_archive_success = 2132017830;
  public static int my_library_issue_deletion_title = 2132017831;
  public static int my_library_issue_download_success = 2132017832;
  public static int my_library_issue_multiple_deletion_success = 2132017833;
  public static int my_library_issue_single_deletion_success = 2132017834;
  public static int my_library_issue_size = 2132017835;
  public static int my_library_issue_unarchive = 2132017836;
  public static int my_library_issue_unarchive_success = 2132017837;
  public static int my_library_remove_checkout_confirmation = 2132017838;
  public static int my_library_remove_checkout_title = 2132017839;
  public static int my_library_title = 2132017840;
  public static int mylibraryv2_magazines_archived = 2132017841;
  public static int mylibraryv2_magazines_bookmarks = 2132017842;
  public static int mylibraryv2_magazines_downloaded = 2132017843;
  public static int mylibraryv2_magazines_magazines = 2132017844;
  public static int mylibraryv2_tab_articles = 2132017845;
  public static int mylibraryv2_tab_magazines = 2132017846;
  /**
   * Four values, 2132017847 to 2132017850, are skipped before this field, and 2132017852 is
   * skipped right after it.
   */
  public static int cydenex_changed_message = 2132017851;
  public static int no_articles_bookmarked = 2132017853;
  public static int no_articles_bookmarked_title = 2132017854;
  public static int no_entitlements = 2132017855;
  public static int no_entitlements_found_message = 2132017856;
  public static int no_entitlements_found_title = 2132017857;
  public static int no_featured_articles = 2132017858;
  public static int no_issues_archived = 2132017859;
  public static int no_issues_archived_title = 2132017860;
  public static int no_issues_downloaded = 2132017861;
  public static int no_issues_downloaded_title = 2132017862;
  public static int no_results_found_message = 2132017863;
  public static int no_results_found_title = 2132017864;
  public static int no_subscriptions = 2132017865;
  /**
   * Small skips around here: 2132017866 before this field, and 2132017868 and 2132017869 before
   * the next.
   */
  public static int obligatory_field_cannot_be_empty = 2132017867;
  public static int onboarding_start = 2132017870;
  public static int onboarding_step1_subtitle = 2132017871;
  public static int onboarding_step1_title = 2132017872;
  public static int onboarding_step2_subtitle = 2132017873;
  public static int onboarding_step2_title = 2132017874;
  public static int onboarding_step3_subtitle = 2132017875;
  public static int onboarding_step3_title = 2132017876;
  public static int onboarding_step4_subtitle = 2132017877;
  public static int onboarding_step4_title = 2132017878;
  /**
   * Twenty-three values, 2132017879 to 2132017901, are unused. Then 23 fields fill 2132017902 to
   * 2132017924 with no break.
   */
  public static int payment_info_billing_info = 2132017902;
  public static int payment_info_credit_or_debit = 2132017903;
  public static int payment_info_expires_on = 2132017904;
  public static int payment_info_no_payment_method_message = 2132017905;
  public static int payment_info_no_payment_method_title = 2132017906;
  public static int payment_info_paypal = 2132017907;
  public static int payment_info_secure_by_bt = 2132017908;
  public static int payment_info_title = 2132017909;
  public static int payment_info_updated = 2132017910;
  public static int payment_information_migration_phrase1 = 2132017911;
  public static int payment_information_migration_phrase2 = 2132017912;
  public static int payment_information_migration_phrase3 = 2132017913;
  public static int payment_method_call_to_action = 2132017914;
  public static int payment_summary_auto_renewable_subscription = 2132017915;
  public static int payment_summary_card_holder = 2132017916;
  public static int payment_summary_card_number = 2132017917;
  /**
   * Counting from the first field of the run at 2132017902, this is the 17th field, so its value
   * is 2132017902 + 16 = 2132017918.
   */
  public static int payment_summary_credit_all_card_mask = 2132017918;
  public static int payment_summary_credit_card = 2132017919;
  public static int payment_summary_credit_card_mask = 2132017920;
  public static int payment_summary_delete = 2132017921;
  public static int payment_summary_email_address = 2132017922;
  public static int payment_summary_updated = 2132017923;
  public static int payment_summary_your_configured_payment_method = 2132017924;
  /**
   * Small gaps continue: 2132017925 and 2132017926 before this field, and 2132017928 before the
   * next.
   */
  public static int pdf_reading_mode = 2132017927;
  public static int powered_by_calnovo_pro = 2132017929;
  public static int preferences_auto_delete_never = 2132017930;
  public static int preferences_auto_delete_one_month = 2132017931;
  public static int preferences_auto_delete_one_week = 2132017932;
  public static int preferences_download_using_cellular = 2132017933;
  public static int price_per_issue_unit = 2132017934;
  public static int product_minutes = 2132017936;
  public static int product_price_error_message = 2132017937;
  public static int product_vat = 2132017938;
  public static int profile_about = 2132017939;
  public static int profile_about_privacy_policy = 2132017940;
  public static int profile_about_terms_of_service = 2132017941;
  public static int profile_about_third_party_libraries = 2132017942;
  public static int profile_account = 2132017943;
  public static int profile_account_account_details = 2132017944;
  /**
   * 2132017945 is skipped between the field before this one at 2132017944 and this one, so the
   * values within this prefix group are not fully contiguous.
   */
  public static int profile_account_delete_user = 2132017946;
  public static int profile_account_managedevices = 2132017947;
  public static int profile_account_signout = 2132017948;
  public static int profile_account_userid = 2132017949;
  public static int profile_favorites = 2132017950;
  public static int profile_paymentinformation = 2132017951;
  /**
   * The 27 fields from here to the last reader-preference name hold 2132017952 through 2132017978
   * in an unbroken run.
   */
  public static int profile_preferences = 2132017952;
  public static int profile_preferences_display = 2132017953;
  public static int profile_preferences_display_dark_title = 2132017954;
  public static int profile_preferences_display_light_title = 2132017955;
  public static int profile_preferences_display_system_description = 2132017956;
  public static int profile_preferences_display_system_title = 2132017957;
  public static int profile_preferences_download = 2132017958;
  public static int profile_preferences_download_mobile_data_description = 2132017959;
  public static int profile_preferences_download_mobile_data_title = 2132017960;
  public static int profile_preferences_library = 2132017961;
  public static int profile_preferences_library_autodownload_description = 2132017962;
  public static int profile_preferences_library_autodownload_title = 2132017963;
  public static int profile_preferences_library_delete_downloads_description = 2132017964;
  public static int profile_preferences_library_delete_downloads_title = 2132017965;
  public static int profile_preferences_library_sync_description = 2132017966;
  public static int profile_preferences_library_sync_title = 2132017967;
  public static int profile_preferences_notifications = 2132017968;
  public static int profile_preferences_notifications_marketing_description = 2132017969;
  public static int profile_preferences_notifications_marketing_title = 2132017970;
  public static int profile_preferences_notifications_new_issue_description = 2132017971;
  public static int profile_preferences_notifications_new_issue_title = 2132017972;
  public static int profile_preferences_peader_thumbnail_description = 2132017973;
  public static int profile_preferences_privacy_settings = 2132017974;
  public static int profile_preferences_reader = 2132017975;
  public static int profile_preferences_reader_reading_mode_description = 2132017976;
  public static int profile_preferences_reader_reading_mode_title = 2132017977;
  public static int profile_preferences_reader_thumbnail_title = 2132017978;
  public static int profile_restore_purchases = 2132017979;
  public static int profile_signin = 2132017980;
  public static int profile_store = 2132017981;
  public static int profile_support = 2132017982;
  public static int profile_support_contactus = 2132017983;
  public static int profile_support_faq = 2132017984;
  public static int profile_support_howtonavigate = 2132017985;
  /**
   * Here the values step from 2132017986 to 2132017987 and 2132017988, then skip 2132017989 to
   * 2132017991.
   */
  public static int project_id = 2132017986;
  public static int publication_country_restricted = 2132017987;
  public static int publication_country_restricted_understanding = 2132017988;
  public static int publisher_with_value = 2132017992;
  public static int purchase = 2132017993;
  public static int purchase_aycr_info = 2132017994;
  public static int purchase_disclaimer_bundle = 2132017995;
  public static int purchase_disclaimer_single_issue = 2132017996;
  public static int purchase_disclaimer_subscription = 2132017997;
  /**
   * The 13 fields from 2132017993 to 2132018005 run without a gap. The run crosses 2132018000 at
   * the payment_info field, a decimal boundary with no special meaning in this class.
   */
  public static int purchase_payment_summary_buy_issue_title = 2132017998;
  public static int purchase_payment_summary_order_price = 2132017999;
  public static int purchase_payment_summary_payment_info = 2132018000;
  public static int purchase_payment_summary_subscribe_title = 2132018001;
  public static int purchase_payment_summary_total = 2132018002;
  public static int purchase_payment_summary_vat = 2132018003;
  public static int purchase_payment_summary_vat_with_tax = 2132018004;
  public static int purchase_payment_summary_vat_with_tax_decimals = 2132018005;
  /**
   * Two values, 2132018006 and 2132018007, are skipped. After the third field from here, ten more,
   * 2132018011 to 2132018020, are skipped.
   */
  public static int read_button = 2132018008;
  public static int read_issue = 2132018009;
  public static int read_latest_issue = 2132018010;
  public static int recent_issues = 2132018021;
  public static int recent_issues_text = 2132018022;
  public static int remove_from_library = 2132018024;
  public static int renew = 2132018025;
  /**
   * Thirty-four values, 2132018026 to 2132018059, have no field before this one at 2132018060.
   */
  public static int restore_purchases_text = 2132018060;
  public static int restore_purchases_waiting_message = 2132018061;
  public static int save = 2132018064;
  public static int saved_articles_card_status_not_saved = 2132018066;
  public static int saved_articles_card_status_saved = 2132018067;
  public static int search = 2132018069;
  public static int search_hint = 2132018071;
  public static int search_library_hint = 2132018072;
  public static int search_message = 2132018074;
  public static int search_results_publications = 2132018075;
  public static int search_results_publications_loading = 2132018076;
  public static int search_results_stories = 2132018077;
  public static int search_results_stories_loading = 2132018078;
  public static int search_title = 2132018079;
  /**
   * Four values, 2132018080 to 2132018083, are skipped, and the next field skips 2132018085 and
   * 2132018086 as well.
   */
  public static int select_all = 2132018084;
  public static int send_email_dialog = 2132018087;
  public static int settings_version = 2132018088;
  public static int shortcut_read_last_magazine = 2132018097;
  /**
   * Twenty-six values, 2132018098 to 2132018123, are skipped. This field and the next nine then
   * hold 2132018124 to 2132018133 in order.
   */
  public static int sort_alphabetical = 2132018124;
  public static int sort_date_added = 2132018125;
  public static int sort_publish_date = 2132018126;
  public static int sort_title = 2132018127;
  public static int special_issues = 2132018128;
  public static int special_issues_text = 2132018129;
  public static int special_title = 2132018130;
  public static int splash_text = 2132018131;
  public static int start_reading = 2132018132;
  public static int start_reading_message = 2132018133;
  public static int storefront_favorites_issues = 2132018135;
  public static int storefront_recommended_issues = 2132018136;
  public static int subscribe_aycr_button = 2132018138;
  public static int subscribe_button = 2132018139;
  public static int subscribe_description = 2132018140;
  public static int subscribe_options_title = 2132018141;
  public static int subscription_doesnt_include_back_issues = 2132018142;
  public static int subscription_multiple_free_trial_disclaimer = 2132018143;
  public static int subscription_period = 2132018144;
  public static int subscriptions_item = 2132018145;
  public static int subscriptions_warning_not_latest_issue = 2132018146;
  /**
   * Twelve values, 2132018147 to 2132018158, are skipped. This field and the following eight then
   * fill 2132018159 to 2132018167.
   */
  public static int sync_library_faqs_and_help = 2132018159;
  public static int sync_library_success = 2132018160;
  public static int sync_now = 2132018161;
  public static int sync_your_library_important = 2132018162;
  public static int sync_your_library_text = 2132018163;
  public static int syncing = 2132018164;
  public static int syncing_library = 2132018165;
  public static int syncing_library_notification_message = 2132018166;
  public static int syncing_library_notification_title = 2132018167;
  public static int tab_title_explore = 2132018169;
  public static int tab_title_latest_news = 2132018170;
  public static int tab_title_library = 2132018171;
  public static int tab_title_profile = 2132018172;
  public static int tab_title_search = 2132018173;
  public static int tab_title_storefront = 2132018174;
  /**
   * Ten values, 2132018175 to 2132018184, lie between the last tab field and this one.
   */
  public static int text_reading_mode = 2132018185;
  public static int thank_you_message = 2132018188;
  public static int thank_you_order_details = 2132018189;
  public static int title_activity_campaign_issue_list = 2132018191;
  public static int title_activity_followed_items_list = 2132018192;
  public static int title_activity_home = 2132018193;
  public static int title_activity_international_stores = 2132018195;
  /**
   * 2132018194 was skipped two fields earlier. The twelve fields from here hold 2132018196 to
   * 2132018207 consecutively.
   */
  public static int title_activity_issue_cover = 2132018196;
  public static int title_activity_issue_detail = 2132018197;
  public static int title_activity_issue_list = 2132018198;
  public static int title_activity_issue_more_info = 2132018199;
  public static int title_activity_library_title_entitlements = 2132018200;
  public static int title_activity_payment_info = 2132018201;
  public static int title_activity_publication_issue_list = 2132018202;
  public static int title_activity_third_party_libraries = 2132018203;
  public static int title_free_purchase_information = 2132018204;
  public static int title_preferences_activity = 2132018205;
  public static int title_sync_library = 2132018206;
  public static int title_thank_you_page = 2132018207;
  /**
   * 2132018208 is skipped. This field is 2132018209, and the next one skips 2132018210.
   */
  public static int total_order_price = 2132018209;
  public static int tutorial_text_library_issue_card_actions = 2132018211;
  public static int tutorial_title_library_issue_card_actions = 2132018212;
  public static int vat_included_info = 2132018215;
  public static int view_all = 2132018216;
  /**
   * Toward the end the values thin out: 2132018217 to 2132018221 are skipped here, and the
   * remaining four fields leave further values unused between them.
   */
  public static int wrong_coupon_error = 2132018222;
  public static int zendesk_brand = 2132018227;
  public static int zendesk_platform = 2132018231;
  public static int zendesk_title = 2132018233;
  /**
   * Highest value in the class, 2132018234. Since 2132018234 minus 2132017152 is 1082, the 530
   * fields here use 530 of the 1,083 values in that closed range and leave 553 without a name.
   */
  public static int zendesk_title_app = 2132018234;
}
