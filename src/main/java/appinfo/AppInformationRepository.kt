package appinfo

import android.content.Context

/** What the app knows about itself, such as the version the backend's minimum is compared with. */
class AppInformationRepository(private val context: Context) {

    /** The installed app's version name, e.g. "1.0.0". */
    fun getCoreVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
