package com.calnovo.sdk.story.presentation;

/**
 * What the fragment component does for StoryViewFragment; its Hilt base asks it.
 */
public interface StoryViewFragment_GeneratedInjector {
  void injectStoryViewFragment(StoryViewFragment storyViewFragment);
}
