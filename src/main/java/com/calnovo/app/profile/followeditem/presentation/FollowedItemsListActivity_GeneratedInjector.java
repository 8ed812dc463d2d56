/*
 * Lets an implementing component inject the followed items list activity's members.
 */
package com.calnovo.app.profile.followeditem.presentation;

public interface FollowedItemsListActivity_GeneratedInjector {
  void injectFollowedItemsListActivity(FollowedItemsListActivity activity);
}
