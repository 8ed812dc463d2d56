/*
 * Holds typed references to the toolbar and web view of the activity_web_view layout. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and then
 * call bind. bind looks the two children up by id and throws NullPointerException if either is
 * absent.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;

/**
 * Binding of activity_web_view: a toolbar over the page.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull View rootView, @NonNull CalnovoToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root view, which is then added to
    // the parent only when requested.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
    // A missing child stops the binding instead of leaving a null field.
    if (toolbar == null || webview == null) {
      throw new NullPointerException("Missing required view in activity_web_view");
    }
    return new ActivityWebViewBinding(rootView, toolbar, webview);
  }
}
