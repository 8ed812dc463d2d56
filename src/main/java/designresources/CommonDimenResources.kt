package designresources

import com.calnovo.app.R

/**
 * Dimensions shared by many screens.
 */
object CommonDimenResources {
    const val rounded_image_corner = R.dimen.rounded_image_corner
}
