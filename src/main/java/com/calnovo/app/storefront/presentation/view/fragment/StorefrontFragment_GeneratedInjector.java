package com.calnovo.app.storefront.presentation.view.fragment;

/** Injects the shop tab; the fragment component implements it. */
public interface StorefrontFragment_GeneratedInjector {
  void injectStorefrontFragment(StorefrontFragment storefrontFragment);
}
