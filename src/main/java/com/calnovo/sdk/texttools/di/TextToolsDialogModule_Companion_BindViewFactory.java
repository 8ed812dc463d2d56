/*
 * Supplies the text tools view by casting the given fragment. A fragment that does not implement
 * TextToolsContract.View throws ClassCastException at the cast.
 */
package com.calnovo.sdk.texttools.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.texttools.presentation.TextToolsContract;

/**
 * The text tools dialog is its presenter's view.
 */
public final class TextToolsDialogModule_Companion_BindViewFactory {
  private TextToolsDialogModule_Companion_BindViewFactory() {
  }

  public static TextToolsContract.View bindView(Fragment fragment) {
    return (TextToolsContract.View) fragment;
  }
}
