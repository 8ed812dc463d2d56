/*
 * Lets an implementing component inject the members of the profile activity.
 */
package com.calnovo.app.profile.main.presentation.view;

public interface ProfileActivityComponent {
  void injectProfileActivity(ProfileActivity activity);
}
