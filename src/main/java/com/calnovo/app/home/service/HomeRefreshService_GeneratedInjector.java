package com.calnovo.app.home.service;

/**
 * Implemented by the service component that injects {@link HomeRefreshService}.
 */
public interface HomeRefreshService_GeneratedInjector {
  void injectHomeRefreshService(HomeRefreshService homeRefreshService);
}
