/*
 * Turns the library sort dialog layout, rooted in a LinearLayout, into typed references to its
 * alphabetical, date added and publish date sort rows and its bottom sheet header. inflate builds
 * the tree from the library sort layout and passes it to bind, and bind may also be called on a
 * root inflated elsewhere. Each reference is resolved once during bind, and a missing view ends
 * binding with an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LibrarySortFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortDialogRow alphabeticalSortType;

  @NonNull
  public final CalnovoBottomSheetHeader bottomSheetHeader;

  @NonNull
  public final SortDialogRow dateAddedSortType;

  @NonNull
  public final SortDialogRow publishDateSortType;

  /**
   * Parameter order differs from field order. The three rows share one type, so bind must pass
   * them in exactly these positions, or rows would be swapped with no compile error.
   */
  private LibrarySortFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SortDialogRow alphabeticalSortType, @NonNull SortDialogRow dateAddedSortType,
      @NonNull SortDialogRow publishDateSortType,
      @NonNull CalnovoBottomSheetHeader bottomSheetHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.dateAddedSortType = dateAddedSortType;
    this.publishDateSortType = publishDateSortType;
    this.bottomSheetHeader = bottomSheetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySortFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // alphabetical_sort_type and zbsh_header are the same ViewIds constants that the category sort
    // binding looks up, so changing either constant changes the lookup in both bindings.
    missingId: {
      id = ViewIds.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = ViewIds.date_added_sort_type;
      SortDialogRow dateAddedSortType = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedSortType == null) {
        break missingId;
      }

      id = ViewIds.publish_date_sort_type;
      SortDialogRow publishDateSortType = ViewBindings.findChildViewById(rootView, id);
      if (publishDateSortType == null) {
        break missingId;
      }

      id = ViewIds.zbsh_header;
      CalnovoBottomSheetHeader bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast then requires the root to
      // be a LinearLayout.
      return new LibrarySortFilterDialogBinding((LinearLayout) rootView, alphabeticalSortType,
          dateAddedSortType, publishDateSortType, bottomSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LibrarySortFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws NullPointerException.
    // If it is false, parent only supplies layout params.
    View root = inflater.inflate(LayoutResources.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
