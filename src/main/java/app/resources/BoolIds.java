/*
 * Named int identifiers for boolean values, kept in static fields that any code can reassign.
 */
package app.resources;

public final class BoolIds {
  public static int isTablet = 2131034141;

  public static int is_debug = 2131034142;

  public static int ll_push_tracking_activity_enabled = 2131034154;
}
