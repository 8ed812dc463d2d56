/*
 * Success callback for a Unit-returning operation that returns the view to the idle status once
 * the operation completes.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import profilestatus.MagazineProfileStatus

private class OpenReaderRenderHandler(
    private val presenter: MagazineProfilePresenter
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        presenter.view.render(MagazineProfileStatus.IdleStatus)
    }
}
