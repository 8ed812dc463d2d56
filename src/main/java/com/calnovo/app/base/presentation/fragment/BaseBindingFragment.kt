/*
 * Base fragment that inflates a ViewBinding through a subclass hook, keeps it for the view's
 * lifetime, and adds shared snackbar and empty-state helpers. onCreateView asks attachBinding to
 * fill a list, stores the first entry as unsafeBinding and returns its root. binding then reads
 * that field until onDestroy clears it. Attaching to a context that implements
 * MainCoordinatorLayoutListener stores it as the listener, and showSnackbar only acts while that
 * listener is set. The network and unexpected error helpers both go through showEmptyViewWith,
 * which works on whatever emptyView a subclass supplies.
 */
package com.calnovo.app.base.presentation.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import extensions.createSnackbar
import extensions.gone
import extensions.visible
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.ViewIds
import app.ui.common.MainCoordinatorLayoutListener
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.presenter.Presenter

/**
 * Base Fragment that allows binding easily
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Last snackbar created, kept so clearSnackBar can dismiss it when the fragment detaches.
     */
    protected var snackbar: Snackbar? = null
    private var mainCoordinatorLayoutListener: MainCoordinatorLayoutListener? = null
    /**
     * Null before onCreateView and after onDestroy; subclasses read it through binding.
     */
    protected var unsafeBinding: T? = null
    /**
     * Subclasses override this to supply the empty-state container; while it is null, every
     * empty-view helper does nothing.
     */
    protected open var emptyView: View? = null

    protected val binding: T
        get() {
            // Throws if read before onCreateView or after onDestroy, so all view work must stay
            // inside that window.
            return unsafeBinding!!
        }

    /**
     * Runs the optional block with the binding as receiver and returns the binding, so calls can
     * be chained.
     */
    fun withBinding(block: (T.() -> Unit)?): T = binding.also { block?.invoke(it) }

    abstract fun attachBinding(
        bindings: MutableList<T>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    )

    private fun getInflatedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val bindings = ArrayList<T>()
        // The subclass must add at least one binding; only the first is kept, and an empty list
        // throws on the next line.
        attachBinding(bindings, inflater, container, attachToRoot)
        unsafeBinding = bindings[0]
        return binding.root
    }

    protected fun clearSnackBar() {
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    @JvmOverloads
    protected fun showSnackbar(
        message: String,
        actionText: String? = null,
        clickListener: View.OnClickListener? = null,
        maxTextLines: Int = 2
    ) {
        // Without a host listener no snackbar is created, so the message is dropped without error.
        if (mainCoordinatorLayoutListener != null) {
            snackbar = this.createSnackbar(
                message,
                maxTextLines = maxTextLines,
                actionText = actionText,
                clickListener = clickListener
            )
            if (null != mainCoordinatorLayoutListener && null != snackbar) {
                snackbar?.show()
            }
        }
    }

    fun hideErrorView() {
        emptyView?.gone()
    }

    protected fun showEmptyViewWith(
        @StringRes title: Int,
        @StringRes message: Int?,
        @DrawableRes image: Int,
        listener: View.OnClickListener? = null
    ) {
        emptyView?.visible()
        var button = emptyView?.findViewById<Button>(ViewIds.empty_state_view_cta_b)
        // With no click listener the call-to-action button is hidden; otherwise it is made visible
        // and wired to the listener.
        if (listener == null) {
            button?.gone()
        } else button?.apply { visible(); setOnClickListener(listener) }
        emptyView?.findViewById<ImageView?>(ViewIds.empty_state_view_image_iv)
            ?.setImageResource(image)
        emptyView?.findViewById<TextView>(ViewIds.empty_state_view_title_tv)?.setText(title)
        // setText returns Unit, so this test passes only when a message id was given and the
        // message view exists; the message view is then shown, and otherwise hidden.
        if (message != null && emptyView?.findViewById<TextView>(ViewIds.empty_state_view_message_tv)
            ?.setText(message) != null
        ) {
            emptyView?.findViewById<TextView>(ViewIds.empty_state_view_message_tv)?.visible()
        } else emptyView?.findViewById<TextView>(ViewIds.empty_state_view_message_tv)?.gone()
    }

    protected fun showNetworkErrorView(onClickListener: View.OnClickListener) {
        showEmptyViewWith(
            StringIds.generic_network_error_title,
            StringIds.generic_network_error_message,
            DrawableIds.empty_state_no_connection,
            onClickListener
        )
    }

    protected fun showUnexpectedErrorView(onClickListener: View.OnClickListener) {
        // Passing null as the message hides the message line, leaving only the title, image and
        // retry button.
        showEmptyViewWith(
            StringIds.generic_error_title,
            null,
            DrawableIds.empty_state_generic_error,
            onClickListener
        )
    }

    protected abstract val presenter: Presenter?

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /*
        deprecated onAttach(activity:Activity) used for lower api 23
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // onAttach(Context) covers API 23 and up, so this deprecated path forwards only on older
        // devices, and onAttachToContext runs once per attach.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    @Suppress("DEPRECATION")
    protected open fun onAttachToContext(context: Context) {
        if (context is MainCoordinatorLayoutListener) {
            mainCoordinatorLayoutListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getInflatedView(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared before the presenter is told, so any binding access after this
        // point throws.
        unsafeBinding = null
        presenter?.onDestroy()
    }

    override fun onDetach() {
        // Drops the host reference and dismisses any visible snackbar before the fragment leaves
        // its activity.
        mainCoordinatorLayoutListener = null
        clearSnackBar()
        super.onDetach()
    }
}
