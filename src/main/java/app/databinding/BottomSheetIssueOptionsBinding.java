/*
 * Binds the bottom_sheet_issue_options layout, a LinearLayout root holding a header, a container
 * of element rows (archive, article list, delete, download, magazine details, read, remove,
 * unarchive) and a size row made of a container and two text views. inflate builds the view tree
 * and hands it to bind, which resolves all thirteen child views by id before calling the private
 * constructor. Because a single missing view makes bind throw, callers can use every public field
 * without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetElement;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoBottomSheetElement archiveItem;

  @NonNull
  public final CalnovoBottomSheetElement articleListItem;

  @NonNull
  public final CalnovoBottomSheetElement deleteItem;

  @NonNull
  public final CalnovoBottomSheetElement downloadItem;

  /**
   * Found by id ll_bottom_sheet_elements beneath the root, not taken from the root itself, so it
   * is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout elements;

  @NonNull
  public final CalnovoBottomSheetHeader header;

  @NonNull
  public final CalnovoBottomSheetElement magazineDetailsItem;

  @NonNull
  public final CalnovoBottomSheetElement readItem;

  @NonNull
  public final CalnovoBottomSheetElement removeItem;

  /**
   * sizeContainer, sizeText and sizeValue come from the bs_size_* ids and are resolved
   * independently, so each must exist somewhere under the root for bind to succeed.
   */
  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final CalnovoBottomSheetElement unarchiveItem;

  /**
   * Takes the views in field-name order, while bind finds them in id-name order, where elements
   * (ll_) and header (zbsh_) come last; the return call in bind reorders them, so a change to
   * either list must keep the two in step.
   */
  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement archiveItem,
      @NonNull CalnovoBottomSheetElement articleListItem,
      @NonNull CalnovoBottomSheetElement deleteItem,
      @NonNull CalnovoBottomSheetElement downloadItem,
      @NonNull LinearLayout elements, @NonNull CalnovoBottomSheetHeader header,
      @NonNull CalnovoBottomSheetElement magazineDetailsItem,
      @NonNull CalnovoBottomSheetElement readItem, @NonNull CalnovoBottomSheetElement removeItem,
      @NonNull LinearLayout sizeContainer, @NonNull TextView sizeText,
      @NonNull TextView sizeValue, @NonNull CalnovoBottomSheetElement unarchiveItem) {
    this.rootView = rootView;
    this.archiveItem = archiveItem;
    this.articleListItem = articleListItem;
    this.deleteItem = deleteItem;
    this.downloadItem = downloadItem;
    this.elements = elements;
    this.header = header;
    this.magazineDetailsItem = magazineDetailsItem;
    this.readItem = readItem;
    this.removeItem = removeItem;
    this.sizeContainer = sizeContainer;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
    this.unarchiveItem = unarchiveItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false so a non-null parent only supplies layout parameters; attachToParent
   * true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.bottom_sheet_issue_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in id-name order, and the first failure decides the message: a layout
   * lacking both bs_size_text and zbsh_header reports bs_size_text, because it is checked earlier.
   */
  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.bottom_sheet_item_archive;
      CalnovoBottomSheetElement archiveItem = ViewBindings.findChildViewById(rootView, id);
      if (archiveItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_article_list;
      CalnovoBottomSheetElement articleListItem = ViewBindings.findChildViewById(rootView, id);
      if (articleListItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_delete;
      CalnovoBottomSheetElement deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_download;
      CalnovoBottomSheetElement downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_magazine_details;
      CalnovoBottomSheetElement magazineDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (magazineDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_read;
      CalnovoBottomSheetElement readItem = ViewBindings.findChildViewById(rootView, id);
      if (readItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_remove;
      CalnovoBottomSheetElement removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement unarchiveItem = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveItem == null) {
        break missingId;
      }

      id = ViewIds.bs_size_container;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = ViewIds.bs_size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = ViewIds.bs_size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_sheet_elements;
      LinearLayout elements = ViewBindings.findChildViewById(rootView, id);
      if (elements == null) {
        break missingId;
      }

      // Checked last, so a layout missing only the header still runs all twelve earlier lookups
      // before failing.
      id = ViewIds.zbsh_header;
      CalnovoBottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, even
      // after all lookups succeed.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, archiveItem, articleListItem,
          deleteItem, downloadItem, elements, header, magazineDetailsItem, readItem,
          removeItem, sizeContainer, sizeText, sizeValue, unarchiveItem);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
