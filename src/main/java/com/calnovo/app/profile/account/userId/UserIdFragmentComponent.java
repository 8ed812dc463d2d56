/*
 * Lets an implementing component inject the members of the user id fragment.
 */
package com.calnovo.app.profile.account.userId;

public interface UserIdFragmentComponent {
  void injectUserIdFragment(UserIdFragment fragment);
}
