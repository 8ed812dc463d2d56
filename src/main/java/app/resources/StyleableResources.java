/*
 * Pairs int arrays with index constants: a field named Array_name holds a position inside the
 * array called Array. For example, CalnovoBottomSheetElement_action_title = 1 selects 2130968614
 * from CalnovoBottomSheetElement, and SortDialogRow_title = 0 selects the single entry of
 * SortDialogRow.
 */
package app.resources;

public final class StyleableResources {
  public static int SortDialogRow_title = 0;

  public static int[] SortDialogRow = new int[]{2130969763};

  public static int CalnovoBottomSheetElement_action_icon_resource = 0;

  public static int CalnovoBottomSheetElement_action_title = 1;

  public static int[] CalnovoBottomSheetElement = new int[]{2130968613,2130968614};

  public static int CalnovoConversionButton_isPrimary = 0;

  public static int[] CalnovoConversionButton = new int[]{2130969157};

  public static int CalnovoToolbar_setHomeIconVisibility = 0;

  public static int CalnovoToolbar_setImageVisibility = 1;

  public static int CalnovoToolbar_setTitleVisibility = 2;

  public static int CalnovoToolbar_toolbarImage = 3;

  public static int CalnovoToolbar_toolbarTitle = 4;

  /**
   * Indexes 0 to 4 above follow this order, so CalnovoToolbar_toolbarTitle = 4 reads the fifth
   * entry. Reordering the array shifts every index.
   */
  public static int[] CalnovoToolbar = new int[]{2130969533,2130969534,2130969535,2130969780,2130969784};
}
