/*
 * Builds the app's toolbar in code: a logo image and title at the start, follow and share icons at
 * the end, and an optional back arrow. The layout attributes set the starting state in init, and
 * the with... methods, which return the toolbar, change it later. withActivity may be called
 * before or after withBackButton, because the back arrow reads the activity only when it is
 * clicked.
 */
package com.calnovo.core.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.calnovo.app.R

/**
 * The app's toolbar: an optional back button, a logo image, a title, and share / follow
 * actions. Configured fluently after [withActivity], or from its `CalnovoToolbar` attributes.
 */
class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    interface ShareIconListener {
        fun onShareClicked()
    }

    interface FollowPublicationListener {
        fun onFollowPublicationClicked()
    }

    class Binding(
        val toolbarImage: ImageView,
        val toolbarTitle: TextView,
        val toolbarActionShare: ImageView,
        val toolbarActionFollowPublication: ImageView,
    )

    /**
     * Built while the toolbar is constructed, before init adds these views to it; the title gets
     * the standard action-bar title style.
     */
    val binding = Binding(
        ImageView(context),
        TextView(context).apply {
            TextViewCompat.setTextAppearance(this, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
        },
        actionIcon(R.drawable.ic_action_share),
        actionIcon(R.drawable.ic_follow_publication_empty),
    )

    /**
     * Read only when the back arrow is clicked; while it is still null, the click does nothing.
     */
    private var activity: Activity? = null

    init {
        addView(binding.toolbarImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START))
        addView(binding.toolbarTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START))
        addView(binding.toolbarActionFollowPublication, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        addView(binding.toolbarActionShare, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        // Both action icons start hidden whatever the attributes say; showShareButton and
        // setShowFollowPublication reveal them.
        binding.toolbarActionShare.visibility = GONE
        binding.toolbarActionFollowPublication.visibility = GONE
        // Without these attributes the toolbar has no back arrow, shows an empty title, and hides
        // the logo.
        context.obtainStyledAttributes(attrs, R.styleable.CalnovoToolbar).apply {
            withBackButton(getBoolean(R.styleable.CalnovoToolbar_setHomeIconVisibility, false))
            withTitleVisible(getBoolean(R.styleable.CalnovoToolbar_setTitleVisibility, true))
            withTitle(getString(R.styleable.CalnovoToolbar_toolbarTitle))
            binding.toolbarImage.setImageDrawable(getDrawable(R.styleable.CalnovoToolbar_toolbarImage))
            binding.toolbarImage.visibility =
                if (getBoolean(R.styleable.CalnovoToolbar_setImageVisibility, false)) VISIBLE else GONE
            // The TypedArray must be recycled once read, so it is released only after every
            // attribute above has been taken.
            recycle()
        }
    }

    private fun actionIcon(drawable: Int) = ImageView(context).apply {
        setImageResource(drawable)
        // This turns 12 dp into pixels, for example 24 px on a screen of density 2.0. The padding
        // goes on all four sides to enlarge the touch area.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** The activity the back button finishes. */
    fun withActivity(activity: Activity) = apply { this.activity = activity }

    fun withBackButton(show: Boolean) = apply {
        if (show) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            // The back press goes through the dispatcher so that any registered back callbacks
            // handle it. An activity that is not a ComponentActivity is finished instead.
            setNavigationOnClickListener {
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity?.finish()
            }
        } else {
            navigationIcon = null
        }
    }

    fun withTitleVisible(visible: Boolean) = apply { binding.toolbarTitle.visibility = if (visible) VISIBLE else GONE }

    fun withTitle(title: String?) = apply { binding.toolbarTitle.text = title }

    /** Back button and the activity's own title. */
    fun automateAllFeatures(activity: Activity) =
        withActivity(activity).withBackButton(true).withTitleVisible(true).withTitle(activity.title?.toString())

    /** As the action bar's display options: the logo (home) and the back (up) button. */
    fun displayShowHome(show: Boolean) = apply { binding.toolbarImage.visibility = if (show) VISIBLE else GONE }

    fun displayHomeAsUp(show: Boolean) = withBackButton(show)

    fun showShareButton(show: Boolean) {
        binding.toolbarActionShare.visibility = if (show) VISIBLE else GONE
    }

    fun setShareEnabled(enabled: Boolean) {
        binding.toolbarActionShare.isEnabled = enabled
        // A disabled share icon is dimmed to 40% opacity and ignores clicks.
        binding.toolbarActionShare.alpha = if (enabled) 1f else 0.4f
    }

    fun setShowFollowPublication(show: Boolean) {
        binding.toolbarActionFollowPublication.visibility = if (show) VISIBLE else GONE
    }

    fun setFollowPublicationStatus(followed: Boolean) {
        // This only swaps the icon; whether the icon shows at all is set separately by
        // setShowFollowPublication.
        binding.toolbarActionFollowPublication.setImageResource(
            if (followed) R.drawable.ic_follow_publication_filled else R.drawable.ic_follow_publication_empty
        )
    }

    /**
     * Each call replaces the icon's previous click listener.
     */
    fun setOnShareIconListener(listener: ShareIconListener) =
        binding.toolbarActionShare.setOnClickListener { listener.onShareClicked() }

    fun setOnFollowPublicationListener(listener: FollowPublicationListener) =
        binding.toolbarActionFollowPublication.setOnClickListener { listener.onFollowPublicationClicked() }
}
