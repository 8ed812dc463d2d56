package com.calnovo.app.library.presentation.view.fragment;

/** The graph's injector of LibraryFragment. */
public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
