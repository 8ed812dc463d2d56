/*
 * Turns the table of contents story item layout, rooted in a MaterialCardView, into typed
 * references to a bottom guideline, the reading time icon, the excerpt, the image and its
 * placeholder and wrapper, and the reading time, saved, section and title texts. inflate builds
 * the card from the toc story item layout and passes it to bind. bind casts the root first, then
 * resolves ten child ids in order and builds the binding only if every one exists, throwing with
 * the resource name of the first missing id otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class TocStoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This holds the same object as rootView, because bind fills it from the root by cast.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView excerpt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final TextView readingTime;

  @NonNull
  public final ImageView readingTimeIcon;

  @NonNull
  public final TextView savedText;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  /**
   * Constructor parameters follow bind's lookup order rather than field order. Four TextViews and
   * three ImageViews appear among them, so swapping two arguments of the same type compiles but
   * binds the wrong view.
   */
  private TocStoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView readingTimeIcon, @NonNull TextView excerpt, @NonNull ImageView image,
      @NonNull ImageView imagePlaceholder, @NonNull FrameLayout imageWrapper,
      @NonNull TextView readingTime, @NonNull TextView savedText, @NonNull TextView section,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIcon = readingTimeIcon;
    this.excerpt = excerpt;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.imageWrapper = imageWrapper;
    this.readingTime = readingTime;
    this.savedText = savedText;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TocStoryItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child could be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // bottom_guideline is looked up only by this binding, while the reading_time_iv and story_
      // ids that follow are shared with the square story binding.
      id = ViewIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.reading_time_iv;
      ImageView readingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIcon == null) {
        break missingId;
      }

      id = ViewIds.story_excerpt;
      TextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      // Typed as plain ImageView, so any ImageView subclass under story_image binds here,
      // including the ShapeableImageView that the square story binding requires for the same id.
      id = ViewIds.story_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.story_image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = ViewIds.story_image_wrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = ViewIds.story_reading_time;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      id = ViewIds.story_saved_text;
      TextView savedText = ViewBindings.findChildViewById(rootView, id);
      if (savedText == null) {
        break missingId;
      }

      id = ViewIds.story_section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ViewIds.story_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView and cardView are passed as the same
      // object.
      return new TocStoryItemBinding((MaterialCardView) rootView, cardView, bottomGuideline,
          readingTimeIcon, excerpt, image, imagePlaceholder, imageWrapper, readingTime, savedText,
          section, title);
    }
    // Only reached through a break, so id holds the first absent view; if bottom_guideline is
    // missing, no later id is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TocStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true the card is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.toc_story_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
