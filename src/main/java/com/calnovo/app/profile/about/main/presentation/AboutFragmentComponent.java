/*
 * Lets a component that implements it inject the about fragment's members.
 */
package com.calnovo.app.profile.about.main.presentation;

public interface AboutFragmentComponent {
  void injectAboutFragment(AboutFragment fragment);
}
