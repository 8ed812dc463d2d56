/*
 * Binds story_recycler_item_horizontal, a MaterialCardView root holding a cover area (a wrapper
 * frame, a cover image and a placeholder image), a reading-time icon and text views for title,
 * excerpt, section, publication, issue, reading time, saved state and a heading separator. inflate
 * builds the tree and calls bind, which finds all twelve children by id in the order of their id
 * names and only then calls the private constructor. A missing child stops bind at the first gap
 * and throws with that id's resource name, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class StoryRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView readingTimeIv;

  @NonNull
  public final ImageView storyCover;

  /**
   * A separate ImageView from storyCover; bind requires both to exist, so the layout must keep
   * both even if only one is shown at a time.
   */
  @NonNull
  public final ImageView storyCoverPlaceholder;

  /**
   * Found by its own id and checked after both cover images, so with all three cover views missing
   * the error names story_cover.
   */
  @NonNull
  public final FrameLayout storyCoverWrapper;

  @NonNull
  public final TextView storyExcerpt;

  @NonNull
  public final TextView storyHeadingSeparation;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySavedText;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private, so only bind creates instances; the parameter order matches the field order and the
   * arguments bind passes.
   */
  private StoryRecyclerItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView readingTimeIv, @NonNull ImageView storyCover,
      @NonNull ImageView storyCoverPlaceholder, @NonNull FrameLayout storyCoverWrapper,
      @NonNull TextView storyExcerpt, @NonNull TextView storyHeadingSeparation,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySavedText,
      @NonNull TextView storySection, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIv;
    this.storyCover = storyCover;
    this.storyCoverPlaceholder = storyCoverPlaceholder;
    this.storyCoverWrapper = storyCoverWrapper;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySavedText = storySavedText;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false so a non-null parent only supplies layout parameters; attachToParent
   * true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.story_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking both story_section and story_title reports story_section, because
   * lookups run in id-name order and story_section is the eleventh of twelve checks.
   */
  @NonNull
  public static StoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.reading_time_iv;
      ImageView readingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = ViewIds.story_cover;
      ImageView storyCover = ViewBindings.findChildViewById(rootView, id);
      if (storyCover == null) {
        break missingId;
      }

      id = ViewIds.story_cover_placeholder;
      ImageView storyCoverPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storyCoverPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.story_cover_wrapper;
      FrameLayout storyCoverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storyCoverWrapper == null) {
        break missingId;
      }

      id = ViewIds.story_excerpt;
      TextView storyExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = ViewIds.story_heading_separation;
      TextView storyHeadingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = ViewIds.story_issue_name;
      TextView storyIssueName = ViewBindings.findChildViewById(rootView, id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = ViewIds.story_publication_name;
      TextView storyPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = ViewIds.story_reading_time;
      TextView storyReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = ViewIds.story_saved_text;
      TextView storySavedText = ViewBindings.findChildViewById(rootView, id);
      if (storySavedText == null) {
        break missingId;
      }

      id = ViewIds.story_section;
      TextView storySection = ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = ViewIds.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even after all
      // twelve lookups succeed.
      return new StoryRecyclerItemHorizontalBinding((MaterialCardView) rootView, readingTimeIv,
          storyCover, storyCoverPlaceholder, storyCoverWrapper, storyExcerpt,
          storyHeadingSeparation, storyIssueName, storyPublicationName, storyReadingTime,
          storySavedText, storySection, storyTitle);
    }
    // getResourceName gives the readable package:type/entry form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
