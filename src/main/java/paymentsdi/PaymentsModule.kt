package paymentsdi

import com.calnovo.payments.domain.GiapManager
import payments.PaymentsManager

/** The store connection the payments repository works on is the payments manager's. */
object PaymentsModule {
    fun provideGiapManager(paymentsManager: PaymentsManager): GiapManager = paymentsManager.giapManager
}
