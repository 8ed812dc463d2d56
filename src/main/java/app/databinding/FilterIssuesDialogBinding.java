/*
 * Wraps a LinearLayout and its two required children, a fragment container and a bottom-sheet
 * header, so callers can use typed fields instead of repeated lookups. Callers either pass an
 * inflated root to bind, or call inflate, which inflates the layout, attaches it only on request
 * and then hands it to bind. bind checks the children in order and throws on the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Instances come only from bind, because the constructor is private, and bind builds one only
 * after every child has been found.
 */
public final class FilterIssuesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CalnovoBottomSheetHeader header;

  private FilterIssuesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull CalnovoBottomSheetHeader header) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break out of this labeled block, id still
    // names the view that was missing. If the container is found but the header is not, the
    // header's ID is the one reported.
    missingId: {
      id = ViewIds.filter_fragment_container_view;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.zbsh_header;
      CalnovoBottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FilterIssuesDialogBinding((LinearLayout) rootView, fragmentContainer, header);
    }
    // This is reached only through a break, and the missing ID's resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterIssuesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. Attachment is then done by hand.
    View root = inflater.inflate(LayoutResources.filter_issues_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
