package com.calnovo.sdk.reader.presentation.custom

import android.view.View

interface OnClickStoryItemListener {
    fun onClickStoryItem(realStoryPageNumber: Int, storyItemView: View)
}
