/*
 * Shows one newsstand's name with a radio button at the end. The caller decides which row is
 * selected and what a tap does.
 */
package com.calnovo.app.profile.newsstandselector.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AccountModel
import com.calnovo.styles.CalnovoTheme

/** One newsstand of the region selector, marked when it is the chosen one. */
@Composable
fun CydenexSelectorRow(cydenex: AccountModel, selected: Boolean, onClick: () -> Unit) {
    // selectable makes the whole row one selectable item for touch and accessibility. The radio
    // button gets the same onClick, so a tap on either part calls it.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted name takes the spare width, which keeps the radio buttons lined up at the
        // end of every row.
        Text(cydenex.name, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.onSurface, modifier = Modifier.weight(1f))
        RadioButton(selected = selected, onClick = onClick)
    }
}
