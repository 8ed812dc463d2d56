package com.calnovo.app;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** The component of a view outside a fragment. */
public abstract class ViewComponent
    implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {

  interface Builder extends ViewComponentBuilder {
  }
}
