package display

import androidx.appcompat.app.AppCompatDelegate
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import config.PublicationConfig
import javax.inject.Inject
import user.UserManagerRepository

/**
 * The display preference: kept for the user and applied to the whole app. Where the publication
 * offers no choice (no dark mode), the system's setting applies.
 */
class DisplayPreferencesInteractor @Inject constructor(
    private val userManager: UserManagerRepository,
    private val configuration: PublicationConfig,
) {
    fun getDisplayOptions(): DisplayThemeOptions =
        userManager.getDisplayTheme()?.takeIf { configuration.isPrivacyEnabled() }
            ?.let { saved -> DisplayThemeOptions.values().firstOrNull { it.name == saved } }
            ?: DisplayThemeOptions.SYSTEM

    fun setDisplayOptions(option: DisplayThemeOptions) {
        userManager.setDisplayTheme(option.name)
        applyDisplayOptions()
    }

    /** Sets the app's night mode from the kept preference (at the start and after a change). */
    fun applyDisplayOptions() = AppCompatDelegate.setDefaultNightMode(getDisplayOptions().nightMode)
}
