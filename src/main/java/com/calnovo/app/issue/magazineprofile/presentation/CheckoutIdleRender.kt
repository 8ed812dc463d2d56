/*
 * No-argument callback that puts the presenter's view back into MagazineProfileStatus.IdleStatus
 * each time it is invoked.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import profilestatus.MagazineProfileStatus

private class CheckoutIdleRender(
    private val presenter: MagazineProfilePresenter
) : () -> Unit {

    override fun invoke() { presenter.view.render(MagazineProfileStatus.IdleStatus) }
}
