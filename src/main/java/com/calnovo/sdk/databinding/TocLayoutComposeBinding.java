/*
 * View binding for a layout whose root is a TocLayout holding a ComposeView. Both inflate
 * overloads end in bind, which looks up the child view and wraps the root. The root is exposed
 * twice, as getRoot and as tocLayout, and both return the same object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.toc.presentation.TocLayout;

/**
 * Binding of toc_layout_compose: the table-of-contents drawer around the reader's Compose content.
 */
public final class TocLayoutComposeBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final ComposeView tocComposeContent;

  @NonNull
  public final TocLayout tocLayout;

  private TocLayoutComposeBinding(@NonNull TocLayout rootView, @NonNull ComposeView tocComposeContent) {
    this.rootView = rootView;
    this.tocComposeContent = tocComposeContent;
    // tocLayout and rootView hold the same object, because the layout's root is the TocLayout
    // itself.
    this.tocLayout = rootView;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocLayoutComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocLayoutComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so the result is the
    // inflated view and not the parent. Passing true needs a non-null parent, or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.toc_layout_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocLayoutComposeBinding bind(@NonNull View rootView) {
    // Searches below the root through its children and never matches the root itself. A missing
    // view fails with the ID's resource name in the message.
    ComposeView tocComposeContent = ViewBindings.findChildViewById(rootView, R.id.toc_compose_content);
    if (tocComposeContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toc_compose_content));
    }
    // The cast throws ClassCastException when the view handed to bind is not a TocLayout.
    return new TocLayoutComposeBinding((TocLayout) rootView, tocComposeContent);
  }
}
