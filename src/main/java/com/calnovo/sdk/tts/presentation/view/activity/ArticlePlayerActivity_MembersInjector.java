/*
 * Sets the presenter field of an ArticlePlayerActivity from a provider of
 * ArticlePlayerContract.ViewActions. injectMembers reads the provider once per call and delegates
 * to the static injectPresenter, which writes the field directly, so that field must be reachable
 * from this package.
 */
package com.calnovo.sdk.tts.presentation.view.activity;

import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlePlayerActivity_MembersInjector implements MembersInjector<ArticlePlayerActivity> {
  private final Provider<ArticlePlayerContract.ViewActions> presenterProvider;

  public ArticlePlayerActivity_MembersInjector(
      Provider<ArticlePlayerContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticlePlayerActivity> create(
      Provider<ArticlePlayerContract.ViewActions> presenterProvider) {
    return new ArticlePlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticlePlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ArticlePlayerActivity instance,
      ArticlePlayerContract.ViewActions presenter) {
    // Overwrites any earlier value, so a second call replaces the presenter.
    instance.presenter = presenter;
  }
}
