/*
 * Builds ArticlePlayerPresenter instances for dependency injection from six providers, one per
 * constructor argument. The container calls create once to bind the providers, then calls get each
 * time a presenter is needed. get pulls a value from every provider and hands them to newInstance,
 * which calls the constructor. Nothing is cached here besides the stored providers, so whether the
 * view or the interactors are reused depends on how each provider is scoped.
 */
package com.calnovo.sdk.tts.presentation.presenter;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePlayerPresenter_Factory implements Factory<ArticlePlayerPresenter> {
  /**
   * The constructor only stores the providers; none of them is read until get is called.
   */
  private final Provider<ArticlePlayerContract.View> viewProvider;

  private final Provider<TTSInteractor> ttsInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ArticlePlayerResourceManager> resourceManagerProvider;

  private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ArticlePlayerPresenter_Factory(Provider<ArticlePlayerContract.View> viewProvider,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> resourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.ttsInteractorProvider = ttsInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ArticlePlayerPresenter get() {
    // Each provider is read at call time, in constructor order, so a later presenter gets whatever
    // the providers supply then; a provider that throws stops construction before the presenter
    // constructor runs.
    return newInstance(viewProvider.get(), ttsInteractorProvider.get(), coroutineDispatchersProvider.get(), resourceManagerProvider.get(), storyPlainContentsInteractorProvider.get(), userRepositoryProvider.get());
  }

  public static ArticlePlayerPresenter_Factory create(
      Provider<ArticlePlayerContract.View> viewProvider,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> resourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ArticlePlayerPresenter_Factory(viewProvider, ttsInteractorProvider, coroutineDispatchersProvider, resourceManagerProvider, storyPlainContentsInteractorProvider, userRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them straight to the constructor in the same
   * order, so get and any direct caller build presenters the same way.
   */
  public static ArticlePlayerPresenter newInstance(ArticlePlayerContract.View view,
      TTSInteractor ttsInteractor, CoroutineDispatchers coroutineDispatchers,
      ArticlePlayerResourceManager resourceManager,
      StoryPlainContentsInteractor storyPlainContentsInteractor,
      UserRepository userRepository) {
    return new ArticlePlayerPresenter(view, ttsInteractor, coroutineDispatchers, resourceManager, storyPlainContentsInteractor, userRepository);
  }
}
