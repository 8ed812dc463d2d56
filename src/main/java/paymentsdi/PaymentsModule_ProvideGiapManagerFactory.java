/*
 * Static entry the dependency graph calls for GiapManager. It forwards to the PaymentsModule
 * object, which returns the payments manager's own giapManager.
 */
package paymentsdi;

import com.calnovo.payments.domain.GiapManager;

import payments.PaymentsManager;

/** Factory of the graph's GiapManager binding. */
public final class PaymentsModule_ProvideGiapManagerFactory {
  private PaymentsModule_ProvideGiapManagerFactory() {
  }

  public static GiapManager provideGiapManager(PaymentsManager paymentsManager) {
    return PaymentsModule.INSTANCE.provideGiapManager(paymentsManager);
  }
}
