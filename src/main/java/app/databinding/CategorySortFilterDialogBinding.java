/*
 * Turns the category sort dialog layout, whose root is a FrameLayout, into typed references to its
 * three sort rows and its bottom sheet header. A caller either uses inflate, which builds the view
 * tree and then calls bind, or passes an already inflated root straight to bind. bind looks up
 * every view once and builds the object only after all four are found. The object then only holds
 * those references, and any missing view ends binding with an exception rather than a partly
 * filled result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;
import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * All fields are final and set only by the private constructor, which bind calls after every
 * lookup succeeds, so no instance ever holds a null view.
 */
public final class CategorySortFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SortDialogRow alphabeticalSortRow;

  @NonNull
  public final CalnovoBottomSheetHeader bottomSheetHeader;

  @NonNull
  public final SortDialogRow mostPopularSortRow;

  @NonNull
  public final SortDialogRow recommendedSortRow;

  private CategorySortFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SortDialogRow alphabeticalSortRow, @NonNull SortDialogRow mostPopularSortRow,
      @NonNull SortDialogRow recommendedSortRow,
      @NonNull CalnovoBottomSheetHeader bottomSheetHeader) {
    this.rootView = rootView;
    this.alphabeticalSortRow = alphabeticalSortRow;
    this.mostPopularSortRow = mostPopularSortRow;
    this.recommendedSortRow = recommendedSortRow;
    this.bottomSheetHeader = bottomSheetHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySortFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // The labeled block sends each failed lookup straight to the error path, and the return inside
    // it is reached only when all four views exist. For example, if the alphabetical row is found
    // but the most popular row is not, the break leaves id at most_popular_sort_type and the
    // message names that resource.
    missingId: {
      id = ViewIds.alphabetical_sort_type;
      SortDialogRow alphabeticalSortRow = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortRow == null) {
        break missingId;
      }

      id = ViewIds.most_popular_sort_type;
      SortDialogRow mostPopularSortRow = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSortRow == null) {
        break missingId;
      }

      id = ViewIds.recommended_sort_type;
      SortDialogRow recommendedSortRow = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSortRow == null) {
        break missingId;
      }

      id = ViewIds.zbsh_header;
      CalnovoBottomSheetHeader bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new CategorySortFilterDialogBinding((FrameLayout) rootView, alphabeticalSortRow,
          mostPopularSortRow, recommendedSortRow, bottomSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategorySortFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without attaching. Attaching happens below only on request, and then parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(LayoutResources.dialog_fragment_category_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
