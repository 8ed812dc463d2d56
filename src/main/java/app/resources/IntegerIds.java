/*
 * Named int identifiers for integer values, declared in name order; as non-final statics they are
 * read at run time and can be reassigned by any code.
 */
package app.resources;

public final class IntegerIds {
  public static int articles_column_count = 2131492868;

  public static int bookmarks_columns = 2131492873;

  public static int categories_columns = 2131492876;

  public static int first_card_layout_weight = 2131492882;

  public static int issues_columns = 2131492885;

  public static int layout_weight_sum = 2131492886;

  public static int match_parent_value = 2131492931;

  /**
   * The seven max_ fields take every value from 2131492939 to 2131492945; each is an identifier,
   * not the length limit its name describes.
   */
  public static int max_address_length = 2131492939;

  public static int max_card_cvv_length = 2131492940;

  public static int max_card_length = 2131492941;

  public static int max_first_name_length = 2131492942;

  public static int max_last_name_length = 2131492943;

  public static int max_lines_description = 2131492944;

  public static int max_postal_length = 2131492945;

  public static int onboarding_image_weight = 2131492968;

  public static int onboarding_text_weight = 2131492969;

  public static int second_card_layout_weight = 2131492970;

  public static int stories_columns = 2131492976;
}
