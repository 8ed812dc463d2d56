/*
 * Composable rows for preference screens, each showing a label over a description through the
 * shared Labels column. The plain row reports taps. The switch row and the dropdown row show a
 * value the caller passes in and report changes through callbacks, without storing the value
 * themselves. Only the dropdown keeps state of its own: whether its menu is open.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

/** A preference that opens something else when tapped. */
@Composable
fun PreferenceItemRow(label: String, description: String, onClick: () -> Unit) {
    // clickable is placed before padding, so the padded area also responds to taps.
    Labels(label, description, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}

/** A preference with an on/off switch; the caller keeps [value] and gets each toggle in [onChange]. */
@Composable
fun SwitchPreferenceItemRow(label: String, description: String, value: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChange(!value) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the labels all the width left over, which pushes the switch to the
        // row's end.
        Labels(label, description, Modifier.weight(1f))
        // The switch reports its new checked value directly, the same value a row tap would
        // report.
        Switch(checked = value, onCheckedChange = onChange)
    }
}

/** A preference with one choice among [options] (value to label); shows the chosen label. */
@Composable
fun <T> DropdownPreferenceItemRow(
    label: String,
    description: String,
    options: Map<T, String>,
    value: T,
    onOptionSelected: (T) -> Unit,
) {
    // Remembered per row, across recompositions: true from a tap on the row until an item is
    // picked or the menu is dismissed.
    var expanded by remember { mutableStateOf(false) }
    // The Box holds the row and the menu together, so the menu opens anchored to the row.
    Box {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Labels(label, description, Modifier.weight(1f))
            // If value is not a key of options, the text is empty instead of failing.
            Text(options[value].orEmpty(), style = CalnovoTheme.typography.body2, color = CalnovoTheme.colors.primary)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // One item per entry, in the map's iteration order. Picking an item closes the menu,
            // then reports that option; the shown text changes only when the caller passes the new
            // value.
            options.forEach { (option, text) ->
                DropdownMenuItem(
                    text = { Text(text) },
                    onClick = {
                        expanded = false
                        onOptionSelected(option)
                    },
                )
            }
        }
    }
}

/**
 * Shared by the three rows: the label in body1 with onSurface, and the description below it in
 * body2 with the secondary text colour.
 */
@Composable
private fun Labels(label: String, description: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(label, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.onSurface)
        Text(description, style = CalnovoTheme.typography.body2, color = CalnovoTheme.colors.secondaryText)
    }
}
