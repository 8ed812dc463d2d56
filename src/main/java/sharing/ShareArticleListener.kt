package sharing

import share.ShareListener

/**
 * A share action the app hands to the reader configuration (primary or secondary share target).
 */
interface ShareArticleListener : ShareListener
