package com.calnovo.sdk.texttools.presentation;

/**
 * What the fragment component does for TextToolsDialogFragment; its Hilt base asks it.
 */
public interface TextToolsDialogFragment_GeneratedInjector {
  void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment);
}
