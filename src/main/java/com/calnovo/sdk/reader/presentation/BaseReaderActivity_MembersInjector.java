/*
 * Holds static entry points that the DI component calls to fill BaseReaderActivity's three
 * lateinit properties. Each one passes its argument to that property's Kotlin setter. The private
 * constructor keeps the class from being instantiated.
 */
package com.calnovo.sdk.reader.presentation;

import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

/**
 * Sets the fields every reader screen gets from the DI graph.
 */
public final class BaseReaderActivity_MembersInjector {
  private BaseReaderActivity_MembersInjector() {
  }

  public static void injectEventManager(BaseReaderActivity instance, EventManager eventManager) {
    instance.setEventManager(eventManager);
  }

  public static void injectReaderAnalytics(BaseReaderActivity instance, ReaderAnalytics readerAnalytics) {
    instance.setReaderAnalytics(readerAnalytics);
  }

  public static void injectUserRepository(BaseReaderActivity instance, UserRepository userRepository) {
    instance.setUserRepository(userRepository);
  }
}
