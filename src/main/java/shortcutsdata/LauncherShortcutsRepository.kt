package shortcutsdata

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/** The app's launcher shortcuts (such as "read the last magazine"). */
class LauncherShortcutsRepository(private val context: Context) {

    fun removeAllShortcuts() = ShortcutManagerCompat.removeAllDynamicShortcuts(context)
}
