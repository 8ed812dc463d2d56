/*
 * Runs a paged onboarding flow. The view model's step list is wrapped in a fragment pager adapter
 * and bound to the ViewPager and its dot indicator. While the user swipes, the pager background
 * becomes a top-to-bottom gradient blended between the current step's colors and the next step's
 * colors, and the status bar follows the start color. Page selection switches the dots and start
 * button so the button shows only on the final page. Tapping it notifies the view model and closes
 * the screen.
 */
package com.calnovo.app.onboarding.presentation.view.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.databinding.OnboardingBinding
import app.resources.ViewIds
import com.calnovo.app.base.presentation.extension.isAccessibilityEnabled
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel
import display.isTablet
import display.setStatusBarColor
import onboarding.OnboardingInteractor
import uimodel.OnboardingStep
import pager.OnboardingStepsAdapter
import javax.inject.Inject

class OnboardingActivity :
    BaseActivity(),
    ViewPager.OnPageChangeListener {
    @Inject
    lateinit var interactor: OnboardingInteractor

    private lateinit var binding: OnboardingBinding
    private var adapter: OnboardingStepsAdapter? = null
    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Starts at 0 so the first step list applies page-0 visibility. It is then set to -1 so later
     * list emissions do not override visibility that page changes already set.
     */
    private var lastPage: Int = 0
    private val argbEvaluator = ArgbEvaluator()

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme for this activity whatever the system night setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lockOrientationOnPhone()
        setupViewListeners()

        with(viewModel) {
            steps.observe(
                this@OnboardingActivity,
                Observer(::loadOnboardingSteps),
            )
        }
    }

    private fun lockOrientationOnPhone() {
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onBackPressed() {
        // A launch carrying IS_DEEPLINK=true sends back navigation to HomeActivity with the shop
        // menu selected, clearing activities above it, instead of returning to the previous
        // screen.
        if (intent.getBooleanExtra("IS_DEEPLINK", false)) {
            val intent = HomeActivity.getCallingIntent(this, ViewIds.menu_shop)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupViewListeners() {
        with(binding) {
            btnStart.setOnClickListener {
                viewModel.onStartApp()
                finish()
            }
        }
    }

    private fun changeComponentsVisibilityByPosition(position: Int) {
        // The dots are hidden on the last page unless accessibility is enabled, in which case they
        // stay visible.
        binding.tabDots.visibility = if (isLastPosition(position) && !isAccessibilityEnabled()) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's layout space, so earlier pages don't shift
        // when it appears.
        binding.btnStart.visibility = if (!isLastPosition(position)) View.INVISIBLE else View.VISIBLE
    }

    /**
     * With 4 steps only position 3 counts as last. Before any adapter exists, position 0 is
     * treated as last.
     */
    private fun isLastPosition(position: Int) = position == (adapter?.let { it.count - 1 } ?: 0)

    private fun loadOnboardingSteps(list: List<OnboardingStep>) {
        adapter = OnboardingStepsAdapter(supportFragmentManager, list)
        with(binding.viewPager) {
            adapter = this@OnboardingActivity.adapter
            addOnPageChangeListener(this@OnboardingActivity)
        }
        binding.tabDots.setupWithViewPager(binding.viewPager, true)

        // Runs only on the first step list, because lastPage is then set to -1.
        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        adapter?.run {
            // True on every page except the last, since only those have a next step to blend
            // toward.
            val isAnimating = position < count - 1
            val colors =
                if (isAnimating) {
                    val currentStep = getOnboardingStep(position)
                    val currentStartColor = ContextCompat.getColor(this@OnboardingActivity, currentStep.colorResStart)
                    val currentEndColor = ContextCompat.getColor(this@OnboardingActivity, currentStep.colorResEnd)
                    val nexStep = getOnboardingStep(position + 1)
                    val nextStartColor = ContextCompat.getColor(this@OnboardingActivity, nexStep.colorResStart)
                    val nextEndColor = ContextCompat.getColor(this@OnboardingActivity, nexStep.colorResEnd)
                    intArrayOf(
                        argbEvaluator.evaluate(positionOffset, currentStartColor, nextStartColor) as Int,
                        argbEvaluator.evaluate(positionOffset, currentEndColor, nextEndColor) as Int,
                    )
                } else {
                    val currentStep = getOnboardingStep(position)
                    val currentStartColor = ContextCompat.getColor(this@OnboardingActivity, currentStep.colorResStart)
                    val currentEndColor = ContextCompat.getColor(this@OnboardingActivity, currentStep.colorResEnd)
                    intArrayOf(currentStartColor, currentEndColor)
                }
            // The status bar is only updated while a next page exists, so on the last page it
            // keeps its most recently set color.
            if (isAnimating) setStatusBarColor(this@OnboardingActivity, colors.first())
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).run {
                binding.viewPager.background = this
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Fires once the swipe settles, after the scroll callbacks have already recolored the
        // background.
        changeComponentsVisibilityByPosition(position)
    }
}
