/*
 * Holds named int identifiers for drawables, declared in name order with values rising from
 * 2131230846 to 2131231268. Related names often take neighboring values, but gaps appear inside
 * groups and nothing in the class ties one value to another. Every field is static and not final,
 * so any code may reassign one and all later readers see the new value. Callers must therefore
 * reference each field by name.
 */
package app.resources;

public final class DrawableIds {
  public static int appconsent_logo = 2131230846;

  public static int ar = 2131230847;

  public static int au = 2131230848;

  public static int aycr_start_reading_top = 2131230851;

  public static int be = 2131230852;

  public static int bottom_navigation_bar_account = 2131230867;

  public static int bottom_navigation_bar_explore = 2131230868;

  public static int bottom_navigation_bar_library = 2131230869;

  public static int bottom_navigation_bar_search = 2131230870;

  public static int bottom_navigation_bar_store = 2131230871;

  public static int bottom_navigation_item_selector = 2131230872;

  public static int br = 2131230873;

  /**
   * The nine button_solid_ fields take every value from 2131230882 to 2131230890; each background
   * and its _shape variant are separate ids, so swapping one name for its partner selects a
   * different value.
   */
  public static int button_solid_accent_background = 2131230882;

  public static int button_solid_accent_background_shape = 2131230883;

  public static int button_solid_accent_disabled_background_shape = 2131230884;

  public static int button_solid_accent_pressed_background_shape = 2131230885;

  public static int button_solid_disabled_background_shape = 2131230886;

  public static int button_solid_primary_background = 2131230887;

  public static int button_solid_primary_background_shape = 2131230888;

  public static int button_solid_secondary_background = 2131230889;

  public static int button_solid_secondary_background_shape = 2131230890;

  public static int ca = 2131230891;

  public static int ch = 2131230892;

  public static int cn = 2131230893;

  public static int cursor = 2131230913;

  public static int de = 2131230914;

  public static int dk = 2131230920;

  public static int download_error = 2131230921;

  /**
   * The thirteen empty_state_ fields take every value from 2131230922 through 2131230934, one per
   * name, so each is chosen only by its own field.
   */
  public static int empty_state_bax_search = 2131230922;

  public static int empty_state_downloading = 2131230923;

  public static int empty_state_favorites = 2131230924;

  public static int empty_state_generic_error = 2131230925;

  public static int empty_state_library_archived = 2131230926;

  public static int empty_state_library_bookmarks = 2131230927;

  public static int empty_state_library_downloads = 2131230928;

  public static int empty_state_library_magazines = 2131230929;

  public static int empty_state_library_saved_articles = 2131230930;

  public static int empty_state_no_articles = 2131230931;

  public static int empty_state_no_connection = 2131230932;

  public static int empty_state_no_filter_result = 2131230933;

  public static int empty_state_search_no_results = 2131230934;

  public static int es = 2131230935;

  public static int es_ca = 2131230936;

  public static int fi = 2131231019;

  public static int fr = 2131231020;

  public static int gb = 2131231021;

  public static int hk = 2131231024;

  public static int ic_access_time = 2131231025;

  public static int ic_account = 2131231026;

  /**
   * ic_account_filled (2131231027) and ic_account_outlined (2131231028) follow ic_account
   * (2131231026). The same filled-then-outlined step of one recurs for explore, library, search
   * and store, for example 2131231092 and 2131231093, but the class enforces none of it, so choose
   * the variant by naming its field.
   */
  public static int ic_account_filled = 2131231027;

  public static int ic_account_outlined = 2131231028;

  public static int ic_action_archive = 2131231029;

  public static int ic_action_categories = 2131231030;

  public static int ic_action_delete = 2131231031;

  public static int ic_action_download = 2131231032;

  public static int ic_action_edit = 2131231033;

  public static int ic_action_edit_enabled = 2131231034;

  public static int ic_action_remove = 2131231035;

  /**
   * ic_action_remove is 2131231035 and ic_action_unarchive is 2131231037; no field holds
   * 2131231036, so stepping through the ic_action_ run by adding 1 would reach a value outside
   * this class.
   */
  public static int ic_action_unarchive = 2131231037;

  public static int ic_card_article_placeholder = 2131231052;

  /**
   * ic_categories (2131231053), ic_category (2131231054) and ic_action_categories (2131231030) are
   * three distinct values; the similar names do not make them interchangeable.
   */
  public static int ic_categories = 2131231053;

  public static int ic_category = 2131231054;

  public static int ic_category_art_architecture = 2131231055;

  public static int ic_category_boating_aviation = 2131231056;

  public static int ic_category_business_finance = 2131231057;

  public static int ic_category_cars_motocycles = 2131231058;

  public static int ic_category_celebrity_gossip = 2131231059;

  /**
   * ic_category_circle_background (2131231060) lies inside the unbroken run from 2131231055 to
   * 2131231080, so any code treating that whole range as one set also takes in this field.
   */
  public static int ic_category_circle_background = 2131231060;

  public static int ic_category_comics_manga = 2131231061;

  public static int ic_category_crafts = 2131231062;

  public static int ic_category_culture_literature = 2131231063;

  public static int ic_category_family_parenting = 2131231064;

  public static int ic_category_fashion = 2131231065;

  public static int ic_category_food_wine = 2131231066;

  public static int ic_category_health_fitness = 2131231067;

  public static int ic_category_home_garden = 2131231068;

  public static int ic_category_hunting_fishing = 2131231069;

  public static int ic_category_kids_teens = 2131231070;

  public static int ic_category_luxury = 2131231071;

  public static int ic_category_mens_lifestyle = 2131231072;

  public static int ic_category_movies_music_tv = 2131231073;

  public static int ic_category_news_politics = 2131231074;

  public static int ic_category_photography = 2131231075;

  public static int ic_category_science = 2131231076;

  public static int ic_category_sports = 2131231077;

  public static int ic_category_tech_gaming = 2131231078;

  public static int ic_category_travel_outdoor = 2131231079;

  public static int ic_category_womens_lifestyle = 2131231080;

  public static int ic_check = 2131231081;

  public static int ic_delete = 2131231085;

  public static int ic_downloaded = 2131231086;

  public static int ic_drop_down_arrow = 2131231087;

  /**
   * The four ic_dropdown_ fields run from 2131231088 to 2131231091 without a gap, between
   * ic_drop_down_arrow and ic_explore_filled.
   */
  public static int ic_dropdown_archive = 2131231088;

  public static int ic_dropdown_bookmarks = 2131231089;

  public static int ic_dropdown_download = 2131231090;

  public static int ic_dropdown_read = 2131231091;

  public static int ic_explore_filled = 2131231092;

  public static int ic_explore_outlined = 2131231093;

  public static int ic_favorite = 2131231094;

  public static int ic_help = 2131231101;

  public static int ic_icon_edit_dark = 2131231110;

  public static int ic_info = 2131231112;

  public static int ic_issue = 2131231114;

  public static int ic_language = 2131231116;

  public static int ic_library_filled = 2131231117;

  public static int ic_library_outlined = 2131231118;

  public static int ic_logout = 2131231120;

  public static int ic_multiselect_check = 2131231128;

  public static int ic_outlined_link = 2131231129;

  public static int ic_restore_purchases = 2131231138;

  public static int ic_search_filled = 2131231140;

  public static int ic_search_outlined = 2131231141;

  public static int ic_settings = 2131231142;

  public static int ic_splash_logo = 2131231144;

  public static int ic_stat_sync = 2131231145;

  public static int ic_store_filled = 2131231146;

  public static int ic_store_outlined = 2131231147;

  public static int ic_toc = 2131231150;

  public static int ic_toolbar_logo = 2131231151;

  public static int ic_visibility_outlined = 2131231152;

  public static int in = 2131231156;

  public static int it = 2131231157;

  public static int jp = 2131231158;

  public static int kr = 2131231159;

  public static int mx = 2131231218;

  public static int nl = 2131231220;

  public static int no = 2131231221;

  public static int nz = 2131231235;

  /**
   * The eight onboarding_step fields alternate mobile and tablet from 2131231236 to 2131231243.
   * Step n mobile equals 2131231234 plus 2n, and tablet adds one more, so step 3 gives 2131231240
   * and 2131231241. That arithmetic holds only while these assignable fields keep their values.
   */
  public static int onboarding_step1_ilust_mobile = 2131231236;

  public static int onboarding_step1_ilust_tablet = 2131231237;

  public static int onboarding_step2_ilust_mobile = 2131231238;

  public static int onboarding_step2_ilust_tablet = 2131231239;

  public static int onboarding_step3_ilust_mobile = 2131231240;

  public static int onboarding_step3_ilust_tablet = 2131231241;

  public static int onboarding_step4_ilust_mobile = 2131231242;

  public static int onboarding_step4_ilust_tablet = 2131231243;

  public static int overflow_menu = 2131231244;

  public static int ph = 2131231245;

  public static int pt = 2131231247;

  public static int radio_button_selector = 2131231248;

  public static int read_last_issue = 2131231249;

  /**
   * rounded_rectangle_bg (2131231250) and rounded_rectangle_selected_bg (2131231251) are a
   * separate pair of ids; picking between them is a choice of field, not a flag on one value.
   */
  public static int rounded_rectangle_bg = 2131231250;

  public static int rounded_rectangle_selected_bg = 2131231251;

  public static int ru = 2131231252;

  public static int se = 2131231253;

  public static int sg = 2131231254;

  /**
   * splash (2131231255) and ic_splash_logo (2131231144) are unrelated values despite the shared
   * word.
   */
  public static int splash = 2131231255;

  public static int tab_selector = 2131231258;

  public static int tr = 2131231262;

  public static int tw = 2131231263;

  public static int us = 2131231264;

  /**
   * verified_24 holds 2131231265, near the top of the range; the final declaration holds the
   * largest value, 2131231268.
   */
  public static int verified_24 = 2131231265;

  public static int za = 2131231268;
}
