/*
 * Callback invoked after an order is verified: it returns the screen to idle status, then
 * navigates to the thank-you page with the order result and promotion type.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.services.model.PromotionType
import kotlin.jvm.internal.Ref
import billingmodel.OrderResult
import profilestatus.MagazineProfileStatus

internal class VerifyOrderResponseCallback(
    private val presenter: MagazineProfilePresenter,
    private val result: Ref.ObjectRef<OrderResult>,
    private val promotionType: PromotionType,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        presenter.view.render(MagazineProfileStatus.IdleStatus)
        presenter.purchasesNavigator.navigateToThankYouPage(
            orderResult = result.element,
            promotionType = promotionType,
        )
    }
}
