/*
 * The activity's base casts its component to this type to inject PaymentSummaryActivity.
 */
package com.calnovo.app.purchases.summary.presentation;

/**
 * Injector for PaymentSummaryActivity.
 */
public interface PaymentSummaryActivity_GeneratedInjector {
  void injectPaymentSummaryActivity(PaymentSummaryActivity activity);
}
