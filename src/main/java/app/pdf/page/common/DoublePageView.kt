/*
 * Lays a spread out at full size and asks its state to render again for each measured size. Each
 * tap is reported through the state's onClick, together with the link that linkAt finds.
 */
package app.pdf.page.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import app.pdf.page.DoublePageState

/**
 * Shows a rendered spread; it renders again whenever its size changes. A tap reports its position
 * and the link under it ("" for none).
 */
@Composable
fun DoublePageView(state: DoublePageState, index: Int) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { state.render(it) }
            .pointerInput(state, index) {
                // The tap handler restarts when the state or index changes; linkAt returns null
                // outside the spread's screen bounds or away from any link.
                detectTapGestures { offset -> state.onClick(offset, state.linkAt(offset).orEmpty()) }
            }
    ) {
        // Nothing is drawn until a render job has stored content.
        state.content?.let {
            Image(
                bitmap = it.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
