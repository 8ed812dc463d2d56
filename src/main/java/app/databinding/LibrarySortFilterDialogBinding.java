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

/**
 * Typed view references for the library sort dialog. The root must be a LinearLayout; any other
 * root type fails at the final cast.
 */
public final class LibrarySortFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortDialogRow alphabeticalSortRow;

  @NonNull
  public final CalnovoBottomSheetHeader bottomSheetHeader;

  @NonNull
  public final SortDialogRow dateAddedSortRow;

  @NonNull
  public final SortDialogRow publishDateSortRow;

  private LibrarySortFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SortDialogRow alphabeticalSortRow, @NonNull SortDialogRow dateAddedSortRow,
      @NonNull SortDialogRow publishDateSortRow,
      @NonNull CalnovoBottomSheetHeader bottomSheetHeader) {
    this.rootView = rootView;
    this.alphabeticalSortRow = alphabeticalSortRow;
    this.dateAddedSortRow = dateAddedSortRow;
    this.publishDateSortRow = publishDateSortRow;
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
    // Only the first missing id in this order is reported. alphabetical_sort_type and zbsh_header
    // are looked up before the date rows.
    missingId: {
      id = ViewIds.alphabetical_sort_type;
      SortDialogRow alphabeticalSortRow = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortRow == null) {
        break missingId;
      }

      id = ViewIds.date_added_sort_type;
      SortDialogRow dateAddedSortRow = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedSortRow == null) {
        break missingId;
      }

      id = ViewIds.publish_date_sort_type;
      SortDialogRow publishDateSortRow = ViewBindings.findChildViewById(rootView, id);
      if (publishDateSortRow == null) {
        break missingId;
      }

      id = ViewIds.zbsh_header;
      CalnovoBottomSheetHeader bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The cast happens after every lookup succeeds. A wrong root type is reported only once all
      // four children exist.
      return new LibrarySortFilterDialogBinding((LinearLayout) rootView, alphabeticalSortRow,
          dateAddedSortRow, publishDateSortRow, bottomSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LibrarySortFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is kept by inflating detached. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutResources.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
