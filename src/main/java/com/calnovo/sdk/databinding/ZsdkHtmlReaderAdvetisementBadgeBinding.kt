/*
 * View binding for the ad badge layout. It looks up the container and icon with requireViewById
 * when it is built, and it can be inflated under a given parent.
 */
package com.calnovo.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.calnovo.sdk.R

/** Binding of zsdk_html_reader_advetisement_badge: the "advertisement" label over an ad page. */
class ZsdkHtmlReaderAdvetisementBadgeBinding private constructor(private val rootView: View) : ViewBinding {
    val advertContainer: View = rootView.requireViewById(R.id.advert_container)
    val advertIcon: ImageView = rootView.requireViewById(R.id.advert_icon)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Always inflates with attachToParent false and adds the view afterwards only on request,
         * so the binding's root is the badge view and not the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ZsdkHtmlReaderAdvetisementBadgeBinding(
                inflater.inflate(R.layout.zsdk_html_reader_advetisement_badge, parent, false).also { if (attachToParent) parent.addView(it) }
            )
    }
}
