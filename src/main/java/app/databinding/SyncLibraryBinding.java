/*
 * Holds the views of the sync library screen: a help text, a toolbar container, a ProgressButton
 * and two sync texts under a ConstraintLayout root. The one-argument inflate forwards to the
 * three-argument form with no parent and no attaching; that form inflates
 * LayoutResources.activity_sync_library and passes the root to bind. bind tries the children in a
 * fixed order and throws NullPointerException naming the first id with no matching view, so a
 * returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SyncLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView syncLibraryHelpText;

  /**
   * Typed as View, so the binding checks only that the toolbar id exists, not its widget class.
   */
  @NonNull
  public final View appBarLayoutToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView textSync;

  @NonNull
  public final TextView textSyncImportant;

  private SyncLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView syncLibraryHelpText, @NonNull View appBarLayoutToolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressButton progressButton,
      @NonNull TextView textSync, @NonNull TextView textSyncImportant) {
    this.rootView = rootView;
    this.syncLibraryHelpText = syncLibraryHelpText;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.contentLayout = contentLayout;
    this.progressButton = progressButton;
    this.textSync = textSync;
    this.textSyncImportant = textSyncImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutResources.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncLibraryBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      // The help text is checked first, so a layout missing several views reports
      // activity_sync_library_help_tv before any other.
      id = ViewIds.activity_sync_library_help_tv;
      TextView syncLibraryHelpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncLibraryHelpText == null) {
        break missingId;
      }

      id = ViewIds.app_bar_layout_toolbar;
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }

      // First cast of the root, reached only after the help text and toolbar were found; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.progress_button;
      // Fails with ClassCastException if the view under progress_button is not a ProgressButton.
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ViewIds.text_sync;
      TextView textSync = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = ViewIds.text_sync_important;
      TextView textSyncImportant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSyncImportant == null) {
        break missingId;
      }

      return new SyncLibraryBinding((ConstraintLayout) rootView, syncLibraryHelpText,
          appBarLayoutToolbar, contentLayout, progressButton, textSync, textSyncImportant);
    }
    // id is the id of the step that broke out, for example text_sync_important when only that text
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
