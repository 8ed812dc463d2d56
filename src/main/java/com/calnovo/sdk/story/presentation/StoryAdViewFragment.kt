/*
 * Shows an advertisement as a single image filling the page. newInstanceOfAdFragment stores the
 * ad's publication, issue and ad ids in the arguments. onCreateView reads them back, lists the
 * ad's location on disk and loads the first file found there with Glide.
 */
package com.calnovo.sdk.story.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem

/** An advertisement page between an issue's stories: the ad's downloaded image. */
class StoryAdViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // If the listing is empty or cannot be read, image is null and the view shows nothing.
        val image = FileSystemRepository(requireContext())
            .getAdFile(arguments.getInt(ARG_PUBLICATION_ID), arguments.getInt(ARG_ISSUE_ID), arguments.getInt(ARG_AD_ID), "")
            .listFiles()?.firstOrNull()
        return ImageView(requireContext()).apply {
            // FIT_CENTER keeps the whole image visible at its own aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(this).load(image).into(this)
        }
    }

    internal companion object {
        const val ARG_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARG_ISSUE_ID = "ISSUE_ID"
        const val ARG_AD_ID = "AD_ID"
    }
}

/**
 * Only the three ids go into the arguments, so the fragment can be rebuilt from them after
 * recreation.
 */
fun newInstanceOfAdFragment(item: StoryAdViewItem): Fragment = StoryAdViewFragment().apply {
    arguments = bundleOf(
        StoryAdViewFragment.ARG_PUBLICATION_ID to item.publicationId,
        StoryAdViewFragment.ARG_ISSUE_ID to item.issueId,
        StoryAdViewFragment.ARG_AD_ID to item.adId,
    )
}
