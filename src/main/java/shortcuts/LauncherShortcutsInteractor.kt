package shortcuts

import javax.inject.Inject
import shortcutsdata.LauncherShortcutsRepository

class LauncherShortcutsInteractor @Inject constructor(private val repository: LauncherShortcutsRepository) {

    /** Removes the user's shortcuts, on sign-out. */
    fun clearAllShortcuts() = repository.removeAllShortcuts()
}
