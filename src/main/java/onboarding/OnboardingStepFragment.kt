/*
 * Shows one onboarding step: it inflates a view binding and fills the image and title from an
 * OnboardingStep parcelable read from its arguments. The subtitle view is shown or hidden
 * depending on whether the step has text. The binding lives only between onCreateView and
 * onDestroyView.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.OnboardingStepBinding
import com.calnovo.core.presentation.presenter.Presenter
import android.text.TextUtils.isEmpty as isEmptyText
import uimodel.OnboardingStep

class OnboardingStepFragment : Fragment() {

	private var _binding: OnboardingStepBinding? = null
	/**
	 * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
	 * then.
	 */
	private val binding get() = _binding!!

	var presenter: Presenter? = null
		private set

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = OnboardingStepBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// The key must match the one the factory writes. If no step is present, the views keep
		// their inflated defaults.
		val step = arguments?.getParcelable<OnboardingStep>("ARG_STEP")
		if (step != null) {
			binding.ivOnboarding.setImageResource(step.imageRes)
			binding.tvTitle.text = step.title

			val subtitle = step.subtitle
			// TextUtils.isEmpty is true for both null and "", so either one hides the subtitle.
			if (isEmptyText(subtitle)) {
				binding.tvSubtitle.visibility = View.GONE
			} else {
				binding.tvSubtitle.text = subtitle
				binding.tvSubtitle.visibility = View.VISIBLE
			}
		}
	}


	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the view hierarchy while the fragment instance itself may
		// be kept.
		_binding = null
	}
}
