package com.calnovo.sdk.howtonavigate.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.ReaderStyles
import com.calnovo.styles.ReaderTheme
import com.calnovo.styles.contrast
import com.calnovo.styles.dark
import com.calnovo.styles.light
import com.calnovo.styles.sepia

/**
 * Builds one sample row once, as HowToNavigateItemRowSingletons.lambda1, and places it under each
 * of four reader palettes.
 */
@Composable
fun HowToNavigateItemPreview() {
    // The same lambda instance goes to all four themed blocks, so each block shows an identical
    // row.
    val content = HowToNavigateItemRowSingletons.lambda1
    Column {
        // The sample row is shown once under each reader palette.
        ReaderTheme(ReaderColors.light()) { Surface(content = content) }
        ReaderTheme(ReaderColors.dark()) { Surface(content = content) }
        ReaderTheme(ReaderColors.sepia()) { Surface(content = content) }
        ReaderTheme(ReaderColors.contrast()) { Surface(content = content) }
    }
}

/**
 * One way to navigate the reader: its icon, then its title over its subtitle, and a divider
 * below. The row is read out as one element.
 */
@Composable
fun HowToNavigateItemRow(title: String, subtitle: String, icon: Painter) {
    // Merges the row's children into one semantics node; the property block is empty.
    Column(modifier = Modifier.semantics(mergeDescendants = true) { }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(24.dp, 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, tint = ReaderStyles.colors.iconTint)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = ReaderStyles.typography.titleStyle)
                Text(subtitle, style = ReaderStyles.typography.subtitleStyle)
            }
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp))
    }
}
