/*
 * Gives subclass activities a shared error screen built on a layout they pass in.
 * showErrorViewWith caches the title, message, image and button views of that layout when it is
 * attached to a parent, and fills them from resource ids. The network and unexpected-error helpers
 * pass fixed resources to it. hideErrorView hides whichever layout was cached last. The presenter
 * a subclass supplies is destroyed along with the activity.
 */
package com.calnovo.app.base.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.core.presentation.presenter.Presenter
import extensions.gone
import extensions.invisible
import extensions.visible
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.ViewIds

abstract class ErrorViewActivity : BaseActivity() {
	private var errorView: View? = null

	private var errorViewButton: Button? = null

	private var errorViewImage: ImageView? = null

	private var errorViewTitle: TextView? = null

	private var errorViewMessage: TextView? = null

	protected abstract val presenter: Presenter?

	protected fun hideErrorView() {
		if (errorView != null) {
			errorView?.visibility = View.GONE
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if (presenter != null) {
			presenter?.onDestroy()
		}
	}

	/**
	 * The cached views outlive each call. A null layout, or one with no parent, reuses the views
	 * of the last attached layout; a parentless layout is still made visible. If nothing was ever
	 * cached, the method returns after that without filling anything.
	 */
	protected fun showErrorViewWith(
		errorViewTitleIdString: Int,
		errorViewMessageIdString: Int?,
		errorViewButtonIdString: Int?,
		errorViewImageIdDrawable: Int,
		view: ConstraintLayout?,
		onClickListener: View.OnClickListener?
	) {
		if (view != null) {
			if (view.parent != null) {
				errorView = view
				errorViewButton = view.findViewById(ViewIds.empty_state_view_cta_b)
				errorViewImage = view.findViewById<ImageView>(ViewIds.empty_state_view_image_iv)
				errorViewTitle = view.findViewById<TextView>(ViewIds.empty_state_view_title_tv)
				errorViewMessage = view.findViewById<TextView>(ViewIds.empty_state_view_message_tv)
			}
			view.visible()
		}

		// The message view is not checked here because it is optional: each use of it is
		// null-safe.
		if (errorViewTitle == null || errorViewImage == null || errorViewButton == null) {
			return
		}
		errorViewTitle?.setText(errorViewTitleIdString)
		if (errorViewMessageIdString != null) {
			errorViewMessage?.setText(errorViewMessageIdString)
			errorViewMessage?.visible()
		} else {
			errorViewMessage?.gone()
		}
		errorViewImage?.setImageResource(errorViewImageIdDrawable)
		// Without a listener the button is made invisible rather than gone, so it keeps its space.
		// With no button string id, the button keeps whatever label it already had.
		if (onClickListener != null) {
			if (errorViewButtonIdString != null) {
				errorViewButton?.setText(errorViewButtonIdString)
			}
			errorViewButton?.visible()
			errorViewButton?.setOnClickListener(onClickListener)
		} else {
			errorViewButton?.invisible()
		}
	}

	/**
	 * Passes no button text, so the retry button shows the label from the layout or from an
	 * earlier call.
	 */
	protected fun showNetworkErrorView(constraintLayout: ConstraintLayout?, onClickListener: View.OnClickListener) {
		showErrorViewWith(
			StringIds.generic_network_error_title,
			StringIds.generic_network_error_message,
			null,
			DrawableIds.empty_state_no_connection,
			constraintLayout,
			onClickListener
		)
	}

	/**
	 * Title only: the null message id hides the message view, and the button stays hidden unless a
	 * listener is passed.
	 */
	protected fun showUnexpectedErrorView(constraintLayout: ConstraintLayout?, onClickListener: View.OnClickListener? = null) {
		showErrorViewWith(
			StringIds.generic_error_title,
			null,
			null,
			DrawableIds.empty_state_generic_error,
			constraintLayout,
			onClickListener
		)
	}
}
