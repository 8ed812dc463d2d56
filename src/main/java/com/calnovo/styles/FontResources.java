/*
 * Holds the R.font resource ids of the Roboto Flex weights and family in static int fields, read
 * when the class initializes.
 */
package com.calnovo.styles;

public final class FontResources {

    public static int roboto_flex_bold = R.font.roboto_flex_bold;
    public static int roboto_flex_family = R.font.roboto_flex_family;
    public static int roboto_flex_light = R.font.roboto_flex_light;
    public static int roboto_flex_regular = R.font.roboto_flex_regular;
    public static int roboto_flex_semibold = R.font.roboto_flex_semibold;
}
