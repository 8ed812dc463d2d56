/*
 * Named int identifiers for colors; values rise in declaration order but skip numbers, so none can
 * be computed from a neighbor.
 */
package app.resources;

public final class ColorIds {
  public static int bookmarkInfoCardColor = 2131099692;

  public static int bottomNavColor = 2131099693;

  public static int buttonBackgroundColor = 2131099700;

  public static int buttonTextColor = 2131099701;

  public static int itemSelectionOverlay = 2131099784;

  public static int primaryColor = 2131100428;

  public static int secondaryColor = 2131100488;
}
