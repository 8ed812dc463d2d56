package com.calnovo.app.issue.magazineprofile.presentation;

/** Injector for MagazineProfileActivity; the activity component implements it. */
public interface MagazineProfileActivity_GeneratedInjector {
  void injectMagazineProfileActivity(MagazineProfileActivity activity);
}
