/*
 * Holds one int constant per layout name, so code can refer to a layout by value. The fields are
 * static but not final, so they are not compile-time constants: every reader sees the current
 * run-time value, and any code can reassign them.
 */
package app.resources;

public final class LayoutResources {
  /**
   * The values rise in the same order as the names, usually by one from each field to the next.
   */
  public static int activity_authentication = 2131623965;

  public static int activity_deeplink = 2131623966;

  public static int activity_featured_list = 2131623967;

  public static int activity_giap_migration_info = 2131623968;

  public static int activity_home = 2131623969;

  public static int activity_issue_cover = 2131623970;

  public static int activity_issue_list = 2131623971;

  public static int activity_magazine_profile = 2131623972;

  public static int activity_navigation_list = 2131623973;

  public static int activity_onboarding = 2131623974;

  public static int activity_restore_purchases = 2131623975;

  public static int activity_sync_library = 2131623976;

  public static int activity_toc_list = 2131623977;

  /**
   * The value jumps here from 2131623977 above to 2131623990, a gap of 13. There are more gaps
   * further down, so a field's value cannot be worked out from its position in the list.
   */
  public static int bottom_sheet_element = 2131623990;

  public static int bottom_sheet_header = 2131623991;

  public static int bottom_sheet_issue_options = 2131623992;

  public static int category_recycler_item = 2131623993;

  public static int category_recycler_item_horizontal = 2131623994;

  public static int custom_sort_dialog_row = 2131623996;

  public static int dialog_add_issue = 2131624012;

  public static int dialog_fragment_category_sort_filter = 2131624013;

  public static int dialog_fragment_library_sort_filter = 2131624014;

  public static int dialog_fragment_multisubscription = 2131624015;

  public static int dialog_fragment_read_latest_subscription = 2131624016;

  public static int empty_articles = 2131624019;

  public static int empty_view = 2131624020;

  public static int filter_issues_dialog_fragment = 2131624032;

  public static int filter_issues_menu_fragment = 2131624033;

  public static int filter_issues_option_fragment = 2131624034;

  public static int filter_menu_view_holder = 2131624035;

  public static int filter_option_view_holder = 2131624036;

  public static int fragment_categories = 2131624037;

  public static int fragment_featured_articles = 2131624038;

  public static int fragment_featured_articles_page = 2131624039;

  public static int fragment_onboarding_step = 2131624040;

  public static int fragment_search = 2131624041;

  public static int fragment_search_container = 2131624042;

  public static int fragment_search_result = 2131624043;

  public static int fragment_storefront = 2131624044;

  public static int issue_buttons_view = 2131624047;

  public static int issue_checkable_layer = 2131624048;

  public static int issue_recycler_item = 2131624049;

  public static int issue_recycler_item_horizontal = 2131624050;

  public static int loading_recycler_item = 2131624051;

  /**
   * Another gap: 2131624051 above to 2131624124 here, a step of 73.
   */
  public static int storefront_banner_pager_item = 2131624124;

  public static int storefront_banner_view_holder = 2131624125;

  public static int storefront_category_view_holder = 2131624126;

  public static int storefront_list_view_holder = 2131624127;

  public static int story_recycler_item_horizontal = 2131624128;

  public static int story_recycler_item_square = 2131624129;

  public static int subscription_option_item = 2131624130;

  public static int titled_recycler_view = 2131624133;

  public static int toc_story_recycler_item = 2131624135;

  /**
   * The values in this class are strictly ascending, so no two fields share one. A new entry needs
   * a value no other field uses, or two names would stand for the same number.
   */
  public static int view_progress_button = 2131624136;
}
