/*
 * A ConstraintLayout that inflates its badge layout into itself during construction. It can then
 * register an ad-click callback and show or hide the advert icon, and slide the advert container
 * up out of view or back into place. Every constructor reaches the init block, so binding is set
 * before any public method can run.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.sdk.databinding.ZsdkHtmlReaderAdvetisementBadgeBinding

class AdvertisementBadge : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet?, defSTyle: Int) : super(context, attributes, defSTyle)

    private var binding: ZsdkHtmlReaderAdvetisementBadgeBinding? = null

    /**
     * The non-null assertion throws if binding is still null; initialize assigns it in init.
     */
    private val badgeBinding: ZsdkHtmlReaderAdvetisementBadgeBinding
        get() = binding!!

    private var onAdClickedListener: OnAdClickedListener? = null

    init {
        initialize()
    }

    /**
     * Both parameters have defaults, so a call with no arguments clears the listener and hides the
     * icon, while the container keeps a click handler that does nothing.
     */
    fun setAdLinkActionEnabled(
        onAdClickedListener: OnAdClickedListener? = null,
        enabled: Boolean = false,
    ) {
        this.onAdClickedListener = onAdClickedListener
        badgeBinding.advertIcon.visibility = if (enabled) View.VISIBLE else View.GONE
        badgeBinding.advertContainer.setOnClickListener {
            // The field is read when the click happens, so a later call swaps the target without
            // re-registering.
            this.onAdClickedListener?.onAdClickedListener()
        }
    }

    fun setAdvertBadgeVisibility(visible: Boolean) {
        val interpolator = if (visible) DecelerateInterpolator() else AccelerateInterpolator(2f)
        // The container moves up by its own bottom coordinate; for example, bottom 48 px gives
        // translationY -48, which puts its bottom edge at this view's top. Before layout, bottom
        // is 0 and nothing moves.
        val translation = if (visible) 0f else (-badgeBinding.advertContainer.bottom).toFloat()

        // Only showing changes visibility; hiding relies on the translation alone.
        if (visible) {
            badgeBinding.advertContainer.visibility = View.VISIBLE
        }

        badgeBinding.advertContainer.animate()
            .translationY(translation)
            .setInterpolator(interpolator)
            .start()
    }

    private fun initialize() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated views become children of this badge.
        binding = ZsdkHtmlReaderAdvetisementBadgeBinding.inflate(layoutInflater, this, true)
    }

    interface OnAdClickedListener {

        fun onAdClickedListener()
    }
}
