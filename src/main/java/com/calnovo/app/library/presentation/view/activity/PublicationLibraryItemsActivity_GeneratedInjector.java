/*
 * Declares the one call through which LibraryBaseActivity.inject fills the activity's fields after
 * casting its component.
 */
package com.calnovo.app.library.presentation.view.activity;

/** The graph's injector of PublicationLibraryItemsActivity. */
public interface PublicationLibraryItemsActivity_GeneratedInjector {
  void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity activity);
}
