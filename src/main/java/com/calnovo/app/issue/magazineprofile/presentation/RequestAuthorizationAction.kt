/*
 * No-argument callback that calls the presenter's requestAuthorization each time it is invoked.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class RequestAuthorizationAction(
    private val presenter: MagazineProfilePresenter
) : () -> Unit {

    override fun invoke() { presenter.requestAuthorization() }
}
