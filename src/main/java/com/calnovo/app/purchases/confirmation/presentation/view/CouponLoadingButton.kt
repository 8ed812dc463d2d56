/*
 * Compound view that inflates its layout into itself at construction and switches between two
 * looks on request. Loading mode shows the spinner, hides the icon and uses a shaped drawable
 * background; coupon-added mode does the opposite and uses the solid success colour. Nothing
 * switches the mode automatically, so the view first looks however the layout defines it.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.app.R
import app.databinding.CouponLoadingButtonBinding
import extensions.gone
import extensions.visible

class CouponLoadingButton : ConstraintLayout {

    private var _binding: CouponLoadingButtonBinding? = null
    /**
     * Throws if read before initialize has run; all three constructors call initialize, so it is
     * set once construction ends.
     */
    private val binding get() = _binding!!

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // attachToRoot set to true adds the inflated views as children of this layout.
        _binding = CouponLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLoadingMode() {
        binding.run {
            loadingProgress.visible()
            couponAddedIcon.gone()
            buttonRoot.background = ContextCompat.getDrawable(
                context, R.drawable.coupon_loading_button_shape
            )
        }
    }

    fun setCouponAddedMode() {
        binding.run {
            loadingProgress.gone()
            couponAddedIcon.visible()
            buttonRoot.setBackgroundResource(com.calnovo.sdk.R.color.success)
        }
    }
}
