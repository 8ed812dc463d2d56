package modules;

import android.content.Context;
import android.content.res.Resources;

/** Android's own objects that the graph hands on: the resources and the preference stores. */
public final class AndroidResourcesModule {

  public Resources provideResources(Context context) {
    return context.getResources();
  }
}
