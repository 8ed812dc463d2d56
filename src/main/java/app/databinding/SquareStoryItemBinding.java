/*
 * Turns the square story item layout, rooted in a MaterialCardView, into typed references to its
 * image, image placeholder, image wrapper, text fields, top content container and reading time
 * icon. inflate builds the card from the square story item layout and passes it to bind. bind
 * first casts the root, then resolves thirteen child ids in a fixed order, and builds the binding
 * only if none is missing. The object holds references only, so reading a field never repeats a
 * lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SquareStoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This holds the same object as rootView, because bind fills it from the root by cast.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView excerpt;

  @NonNull
  public final TextView headingSeparation;

  /**
   * ViewBindings.findChildViewById returns whatever type the assignment asks for, so a view of an
   * unrelated class under story_image throws ClassCastException when assigned to this
   * ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView imagePlaceholder;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final TextView issueName;

  @NonNull
  public final TextView publicationName;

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

  @NonNull
  public final LinearLayout topContent;

  /**
   * There are fifteen parameters, eight of them TextView, so the order of arguments in bind must
   * match these positions exactly. A swap between two TextViews compiles and binds the wrong text.
   */
  private SquareStoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView readingTimeIcon,
      @NonNull TextView excerpt, @NonNull TextView headingSeparation,
      @NonNull ShapeableImageView image, @NonNull ShapeableImageView imagePlaceholder,
      @NonNull FrameLayout imageWrapper, @NonNull TextView issueName,
      @NonNull TextView publicationName, @NonNull TextView readingTime,
      @NonNull TextView savedText, @NonNull TextView section, @NonNull TextView title,
      @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.readingTimeIcon = readingTimeIcon;
    this.excerpt = excerpt;
    this.headingSeparation = headingSeparation;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.imageWrapper = imageWrapper;
    this.issueName = issueName;
    this.publicationName = publicationName;
    this.readingTime = readingTime;
    this.savedText = savedText;
    this.section = section;
    this.title = title;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareStoryItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing child can be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // reading_time_iv and the story_ ids are also looked up by the table of contents story
      // binding. This layout additionally needs story_heading_separation, story_issue_name,
      // story_publication_name and story_top_content, which that binding does not search for.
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

      id = ViewIds.story_heading_separation;
      TextView headingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (headingSeparation == null) {
        break missingId;
      }

      // Both image views use ShapeableImageView, while the reading time icon above is a plain
      // ImageView, so the image ids need that more specific class in this layout.
      id = ViewIds.story_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.story_image_placeholder;
      ShapeableImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = ViewIds.story_image_wrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = ViewIds.story_issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = ViewIds.story_publication_name;
      TextView publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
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

      id = ViewIds.story_top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and cardView are passed as the
      // same object.
      return new SquareStoryItemBinding((MaterialCardView) rootView, cardView, readingTimeIcon,
          excerpt, headingSeparation, image, imagePlaceholder, imageWrapper, issueName,
          publicationName, readingTime, savedText, section, title, topContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SquareStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation parent only affects layout params. When attachToParent is true the card is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
