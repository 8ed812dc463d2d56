package com.calnovo.app.deeplink.presentation;

/** The graph's injector of DeepLinkActivity. */
public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity activity);
}
