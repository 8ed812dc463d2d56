/*
 * Immutable record of app, device, storage, network and locale details, each held as a string;
 * equality compares all fields.
 */
package app.information

data class AppInformationData(
    val appName: String,
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val countryCode: String,
    val language: String
)
