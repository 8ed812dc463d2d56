/*
 * Re-exports two dimension resource ids from the app's R class so that other packages can
 * reference them here.
 */
package app.resources2;

import com.calnovo.app.R;

/**
 * Resource IDs for <u><b>Dimen</b></u> resources.
 */
public final class DimenIds {
  public static final int grid_item_margin = R.dimen.grid_item_margin;
  public static final int rounded_image_corner = R.dimen.rounded_image_corner;
}
