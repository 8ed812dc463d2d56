package modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/** Android's own objects that the graph hands on: the resources and the user's preferences. */
public final class AndroidResourcesModule {

  public Resources provideResources(Context context) {
    return context.getResources();
  }

  /** The app's default preferences, which the settings screens write too. */
  public SharedPreferences provideUserPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }
}
