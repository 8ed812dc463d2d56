package com.calnovo.app.splash.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.resources.StringIds
import com.calnovo.app.splash.presentation.presenter.SplashPresenter
import navigation.DialogNavigator
import javax.inject.Inject

/**
 * The launcher screen: it runs the start checks and hands on to consent, onboarding or Home, which
 * close it. Only a refused app version keeps it, with its dialog.
 */
class SplashActivity : Hilt_SplashActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.start()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showInvalidVersionError() {
        dialogNavigator.showDialog(
            message = StringIds.invalid_version_error,
            primaryText = StringIds.go_to_play_store,
            primaryAction = { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                finish()
            }
        ).setCancelable(false)
    }
}
