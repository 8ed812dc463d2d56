/*
 * Looks up the payment summary screen's views once, in the constructor, and groups them into
 * nested holders that mirror the layout's sections: the add-payment prompt, the saved method with
 * its details, and the error view. Each holder receives the root of its section and finds its
 * children inside that root, so every lookup stays within that section's subtree. Instances come
 * only from inflate(), which casts the inflated root to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnovo.app.R;

/**
 * Typed view references of the payment summary screen (activity_payment_summary.xml): the
 * progress bar, the add-payment prompt, the saved profile with its details, and the error view.
 */
public final class ActivityPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PaymentMethodCallToAction paymentMethodCallToAction;

  @NonNull
  public final PaymentSummaryViewId paymentSummaryViewId;

  @NonNull
  public final ErrorViewId errorViewId;

  private ActivityPaymentSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // All lookups run from this root at construction, so the fields refer to the views of this one
    // inflation and are not refreshed later.
    this.progressBar = rootView.findViewById(R.id.progress_bar);
    // The section roots are passed where a LinearLayout is expected, so the payment prompt,
    // summary and error roots must each be a LinearLayout, or construction throws
    // ClassCastException.
    this.paymentMethodCallToAction = new PaymentMethodCallToAction(rootView.findViewById(R.id.payment_method_call_to_action_root));
    this.paymentSummaryViewId = new PaymentSummaryViewId(rootView.findViewById(R.id.payment_summary_root));
    this.errorViewId = new ErrorViewId(rootView.findViewById(R.id.empty_view_layout));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root's XML layout parameters are dropped
    // until the caller attaches it, and the cast requires a LinearLayout root.
    return new ActivityPaymentSummaryBinding((LinearLayout) inflater.inflate(R.layout.activity_payment_summary, null, false));
  }

  /** The prompt shown when no payment method is saved. */
  public static final class PaymentMethodCallToAction {
    @NonNull
    public final LinearLayout paymentMethodCallToActionRoot;

    @NonNull
    public final Button addPaymentMethodButton;

    PaymentMethodCallToAction(@NonNull LinearLayout root) {
      // The root serves both as the prompt container that callers show or hide and as the place
      // where the add button is searched for.
      paymentMethodCallToActionRoot = root;
      addPaymentMethodButton = root.findViewById(R.id.add_payment_method_button);
    }
  }

  /** The saved payment method with its edit and delete buttons. */
  public static final class PaymentSummaryViewId {
    @NonNull
    public final LinearLayout paymentSummaryRoot;

    @NonNull
    public final Details details;

    @NonNull
    public final Button editPaymentMethodButton;

    @NonNull
    public final Button deletePaymentMethodButton;

    PaymentSummaryViewId(@NonNull LinearLayout root) {
      paymentSummaryRoot = root;
      // Details is built from the view with the id details inside this section only, and its ten
      // views are resolved under that view.
      details = new Details(root.findViewById(R.id.details));
      editPaymentMethodButton = root.findViewById(R.id.edit_payment_method_button);
      deletePaymentMethodButton = root.findViewById(R.id.delete_payment_method_button);
    }
  }

  /** The card or PayPal details and the billing address; secondRow holds the card number. */
  public static final class Details {
    @NonNull public final TextView paymentTypeText;
    @NonNull public final TextView detailLabel;
    @NonNull public final TextView detailValue;
    @NonNull public final View secondRow;
    @NonNull public final TextView cardNumberLabel;
    @NonNull public final TextView cardNumberValue;
    @NonNull public final TextView addressText;
    @NonNull public final TextView cityText;
    @NonNull public final TextView provinceText;
    @NonNull public final TextView countryText;

    /**
     * Details takes a plain View, so the details container may be any view type, and all ten
     * lookups are confined to it.
     */
    Details(@NonNull View root) {
      paymentTypeText = root.findViewById(R.id.payment_type_text);
      detailLabel = root.findViewById(R.id.detail_label);
      detailValue = root.findViewById(R.id.detail_value);
      secondRow = root.findViewById(R.id.second_row);
      cardNumberLabel = root.findViewById(R.id.card_number_label);
      cardNumberValue = root.findViewById(R.id.card_number_value);
      addressText = root.findViewById(R.id.address_text);
      cityText = root.findViewById(R.id.city_text);
      provinceText = root.findViewById(R.id.province_text);
      countryText = root.findViewById(R.id.country_text);
    }
  }

  /** The error view with its retry button. */
  public static final class ErrorViewId {
    @NonNull
    public final LinearLayout emptyViewLayout;

    @NonNull
    public final Button retryButton;

    ErrorViewId(@NonNull LinearLayout root) {
      // The error section's own root is kept as emptyViewLayout, so callers toggle the whole error
      // view through it and reach the retry button inside it.
      emptyViewLayout = root;
      retryButton = root.findViewById(R.id.retry_button);
    }
  }
}
