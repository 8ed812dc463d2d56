/*
 * Groups named int identifiers for arrays as static fields; none is final, so they are not
 * compile-time constants and any code may reassign them.
 */
package app.resources;

public final class ArrayIds {
  public static int com_google_firebase_crashlytics_build_ids_arch = 2130903045;

  public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903046;

  public static int com_google_firebase_crashlytics_build_ids_lib = 2130903047;

  public static int months = 2130903051;

  public static int my_library_tabs = 2130903052;
}
