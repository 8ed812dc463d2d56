/*
 * Static entry point for building a RemoteIdInteractor. It calls SplashModule's single instance,
 * which picks the formatter (read-aloud, then analytics, then the fh_signin category, else
 * unknown) and wraps it in a new interactor on each call.
 */
package com.calnovo.app.splash.di;

import com.calnovo.app.splash.domain.RemoteIdInteractor;
import config.PublicationConfig;
import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;

public final class SplashModule_ProvideRemoteIdInteractorFactory {
  public static RemoteIdInteractor provideRemoteIdInteractor(PublicationConfig configuration,
      Auth0RemoteIdFormatter auth0, FhRemoteIdFormatter fh, GigyaRemoteIdFormatter gigya,
      UnknownRemoteIdFormatter unknown) {
    return SplashModule.INSTANCE.provideRemoteIdInteractor(configuration, auth0, fh, gigya, unknown);
  }
}
