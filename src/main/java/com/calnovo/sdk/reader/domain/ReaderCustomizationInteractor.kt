/*
 * Reads reader display preferences from UserRepository, turning the stored theme value into a
 * ReaderTheme, and builds the list of navigation help options from the reader configuration flags.
 * Each property is recomputed on every access, so changes in either repository show up on the next
 * read.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.SWIPE
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.ReaderTheme.DARK
import com.calnovo.sdk.texttools.presentation.ReaderTheme.GREY
import com.calnovo.sdk.texttools.presentation.ReaderTheme.LIGHT
import com.calnovo.sdk.texttools.presentation.ReaderTheme.SEPIA

import javax.inject.Inject

internal class ReaderCustomizationInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {
    val currentFontSize
        get() = userRepository.readerFontSize

    /**
     * Any stored value that matches none of SEPIA, GREY or DARK falls back to LIGHT.
     * isReaderLightThemeSelected, however, is true only for the exact LIGHT value, so an
     * unrecognised value gives LIGHT here but false there.
     */
    val currentTheme
        get() = when (userRepository.readerTheme) {
            SEPIA.value -> SEPIA
            GREY.value -> GREY
            DARK.value -> DARK
            else -> ReaderTheme.LIGHT
        }

    val currentBrightness
        get() = userRepository.readerScreenBrightness

    val isReaderSepiaThemeSelected
        get() = SEPIA.value == userRepository.readerTheme

    val isReaderGreyThemeSelected
        get() = GREY.value == userRepository.readerTheme

    val isReaderDarkThemeSelected
        get() = DARK.value == userRepository.readerTheme

    val isReaderLightThemeSelected
        get() = LIGHT.value == userRepository.readerTheme

    /**
     * The order is fixed: TAP_ON, BOOKMARK if enabled, TEXT_TOOLS, then SWIPE and CONTENT_OVERVIEW
     * only with text reading mode, and TEXT_MODE and PDF_MODE only when both text and PDF modes
     * are on. For example, bookmarks off, text on and PDF on gives TAP_ON, TEXT_TOOLS, SWIPE,
     * CONTENT_OVERVIEW, TEXT_MODE, PDF_MODE. The PDF flag alone adds nothing.
     */
    val howToNavigateOptions: List<HowToNavigateOption>
        get() = mutableListOf<HowToNavigateOption>().apply {
            add(TAP_ON)

            if (readerConfigurationRepository.isBookmarksEnabled) {
                add(BOOKMARK)
            }

            add(TEXT_TOOLS)

            if (readerConfigurationRepository.isTextReadingModeEnabled) {
                add(SWIPE)
                add(CONTENT_OVERVIEW)

                if (readerConfigurationRepository.isPdfReadingModeEnabled) {
                    add(TEXT_MODE)
                    add(PDF_MODE)
                }
            }
        }

    /**
     * Declaration order differs from the order the list above is built in, so ordinal is not the
     * display order.
     */
    enum class HowToNavigateOption {
        TAP_ON,
        SWIPE,
        PDF_MODE,
        TEXT_MODE,
        TEXT_TOOLS,
        BOOKMARK,
        CONTENT_OVERVIEW
    }
}
