package com.calnovo.sdk.tts.presentation.model

/** The player's speeds; [next] is the one the speed button switches to. */
enum class Speed(val speed: Float) {
    Normal(1.0f),
    Fast(1.5f),
    Faster(2.0f);

    val next: Speed get() = entries[(ordinal + 1) % entries.size]
}
