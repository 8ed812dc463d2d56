/*
 * Binds storefront_list_view_holder, whose root is itself the titled recycler view. No child
 * lookups happen, so list and getRoot() return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;

import app.resources.LayoutResources;

public final class StorefrontListViewHolderBinding implements ViewBinding {
  @NonNull
  private final TitledCalnovoRecyclerView rootView;

  @NonNull
  public final TitledCalnovoRecyclerView list;

  private StorefrontListViewHolderBinding(@NonNull TitledCalnovoRecyclerView rootView,
      @NonNull TitledCalnovoRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public TitledCalnovoRecyclerView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false so a non-null parent only supplies layout parameters; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.storefront_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no ids to look up, bind only checks and casts: a null root throws NullPointerException
   * with the message rootView, and a root of another type throws ClassCastException.
   */
  @NonNull
  public static StorefrontListViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitledCalnovoRecyclerView list = (TitledCalnovoRecyclerView) rootView;

    return new StorefrontListViewHolderBinding((TitledCalnovoRecyclerView) rootView, list);
  }
}
