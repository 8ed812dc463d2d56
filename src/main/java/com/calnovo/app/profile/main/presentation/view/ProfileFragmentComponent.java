/*
 * Lets an implementing component inject the members of the profile fragment.
 */
package com.calnovo.app.profile.main.presentation.view;

public interface ProfileFragmentComponent {
  void injectProfileFragment(ProfileFragment fragment);
}
