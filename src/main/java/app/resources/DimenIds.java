/*
 * Holds named int identifiers for dimensions, one public static field each, declared in name order
 * with values rising from 2131165265 to 2131166091. The fields are not final, so they are ordinary
 * static variables. Every read sees the current value rather than one fixed at compile time, and
 * no field can appear as a switch case label.
 */
package app.resources;

public final class DimenIds {
  /**
   * The first two fields hold consecutive values, 2131165265 and 2131165266, but the class
   * declares no link between them, so code must name each field rather than add 1 to the other.
   */
  public static int activity_horizontal_margin = 2131165265;

  public static int activity_vertical_margin = 2131165266;

  public static int article_card_publication_max_width = 2131165268;

  public static int authentication_decoration_margin = 2131165269;

  public static int authentication_input_field_text_size = 2131165270;

  public static int authentication_padding = 2131165271;

  public static int authentication_text_size = 2131165272;

  public static int authentication_title_margin_top = 2131165273;

  public static int base_fragment_dialog_with = 2131165274;

  /**
   * bottom_sheet_width follows base_fragment_dialog_with with a gap of 12 (2131165274 to
   * 2131165286), one of several skips that show the numbering is sparse.
   */
  public static int bottom_sheet_width = 2131165286;

  public static int button_xlarge_width = 2131165288;

  public static int category_thumb_height = 2131165293;

  public static int change_password_cancel_margin_right = 2131165294;

  public static int conversion_button_radius = 2131165303;

  public static int divider_height = 2131165356;

  public static int empty_state_text_margin = 2131165357;

  public static int filter_box_margin = 2131165396;

  public static int filter_recycler_decoration_margin = 2131165397;

  public static int forgot_password_padding = 2131165398;

  public static int horizontal_card_issue_height = 2131165407;

  /**
   * Despite the name, this field holds an int identifier like its neighbors, 2131165408, not a
   * ratio; the field type is int, so it cannot hold a fraction.
   */
  public static int horizontal_card_issue_image_ratio = 2131165408;

  public static int horizontal_card_issue_width = 2131165409;

  public static int horizontal_item_space = 2131165410;

  public static int horizontal_title_space = 2131165411;

  public static int issue_button_height = 2131165413;

  public static int issue_button_margin = 2131165414;

  public static int issue_buttons_view_margin = 2131165415;

  /**
   * As with the other ratio-named field, this is an int identifier, 2131165416, with no fractional
   * part possible.
   */
  public static int issue_card_dimension_ratio = 2131165416;

  /**
   * issue_cover_height_small is 2131165418 and issue_cover_width_small is 2131165422. No field
   * here holds 2131165417, 2131165420 or 2131165421, so the issue_ run cannot be walked by adding
   * 1.
   */
  public static int issue_cover_height_small = 2131165418;

  public static int issue_cover_margin = 2131165419;

  public static int issue_cover_width_small = 2131165422;

  public static int issue_detail_button_margin = 2131165423;

  public static int issue_detail_info_margin_top = 2131165424;

  public static int issue_detail_info_padding = 2131165425;

  public static int issue_detail_list_bottom_margin = 2131165426;

  public static int issue_detail_more_button_padding = 2131165427;

  public static int issue_detail_price_margin = 2131165428;

  public static int issue_disclaimer_text_lateral_margin = 2131165429;

  public static int issue_disclaimer_text_margin_top = 2131165430;

  public static int issue_secondary_button_margin_bottom = 2131165431;

  public static int issue_text_margin_reduced = 2131165432;

  public static int issue_text_margin_top = 2131165433;

  public static int issue_text_padding = 2131165434;

  public static int lateral_margin = 2131165438;

  /**
   * From lateral_margin (2131165438) to onboarding_button_size (2131166050) the values jump by
   * 612, the widest gap in this class; the ten onboarding_ fields then take every value up to
   * 2131166059.
   */
  public static int onboarding_button_size = 2131166050;

  public static int onboarding_button_text_size = 2131166051;

  public static int onboarding_dots_margin_bottom = 2131166052;

  public static int onboarding_image_margin_size = 2131166053;

  public static int onboarding_image_padding = 2131166054;

  public static int onboarding_margin_top = 2131166055;

  public static int onboarding_subtitle_margin_top = 2131166056;

  public static int onboarding_subtitle_text_size = 2131166057;

  public static int onboarding_text_padding = 2131166058;

  public static int onboarding_title_text_size = 2131166059;

  public static int padding_recent_searches = 2131166060;

  public static int payment_information_card_padding = 2131166061;

  public static int payment_profile_selector_width = 2131166062;

  public static int purchase_info_title_separator_margin_bottom = 2131166063;

  public static int purchase_info_title_separator_margin_top = 2131166064;

  public static int recent_icon_padding = 2131166067;

  public static int search_grid_item_margin = 2131166069;

  public static int secondary_text = 2131166070;

  public static int splash_text = 2131166071;

  public static int storefront_pager_item_height = 2131166072;

  public static int story_card_height = 2131166073;

  public static int story_card_width = 2131166074;

  public static int story_image_height = 2131166075;

  public static int story_image_new_design_height = 2131166076;

  public static int story_image_new_design_width = 2131166077;

  public static int story_section_font_size = 2131166078;

  public static int vertical_title_space = 2131166090;

  /**
   * width_authentication_button holds the largest value, 2131166091, one above
   * vertical_title_space, which itself sits 12 above story_section_font_size.
   */
  public static int width_authentication_button = 2131166091;
}
