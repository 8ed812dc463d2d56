/*
 * Binds one option row of a filter page. inflate() creates the row from filter_option_view_holder,
 * and bind() finds its radio button, throwing if the button is absent. The root view is kept as
 * given and may be of any type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/** Binds one value of a filter's option page: a radio button labelled with the value. */
public final class RadioOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton filterOption;

  private RadioOptionItemBinding(@NonNull View rootView, @NonNull RadioButton filterOption) {
    this.rootView = rootView;
    this.filterOption = filterOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when the row is not attached. With attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(LayoutResources.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionItemBinding bind(@NonNull View rootView) {
    // A missing radio button is reported by its resource name in a NullPointerException, so a
    // layout without it fails at bind time rather than on first use.
    int id = ViewIds.filter_option;
    RadioButton filterOption = ViewBindings.findChildViewById(rootView, id);
    if (filterOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RadioOptionItemBinding(rootView, filterOption);
  }
}
