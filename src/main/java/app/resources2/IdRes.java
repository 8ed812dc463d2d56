package app.resources2;

import com.calnovo.app.R;

/**
 * Resource IDs for views that several screens look up.
 */
public final class IdRes {
  public static final int toolbar = R.id.toolbar;
  public static final int top_searchview = R.id.top_searchview;
}
