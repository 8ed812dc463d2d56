package com.calnovo.sdk.coverimage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/** A page showing the cover. */
class CoverImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(this).load(requireArguments().getString(ARG_COVER_IMAGE)).into(this)
        }

    internal companion object {
        const val ARG_COVER_IMAGE = "COVER_IMAGE"
    }
}

fun newInstanceOfImageFragment(item: CoverImageViewItem): Fragment =
    CoverImageFragment().apply { arguments = bundleOf(CoverImageFragment.ARG_COVER_IMAGE to item.coverImage) }
