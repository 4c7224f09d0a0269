package com.ai.app.lib_main_android_v2

import org.junit.Assert.assertEquals
import org.junit.Test

/** A very long uploaded text is cut to the leading sentences of each chunk. */
class Text2SummaryLargeTest {

    @Test
    fun keepsTheLeadingSentencesOfEachChunk() {
        val chunk = "One. Two. Three. Four." // 22 characters
        val text = chunk + chunk.replace("O", "o").replace("T", "t").replace("F", "f")
        // Chunks of 22 characters split the text into its two halves; keeping 2 sentences of each
        // gives four sentences.
        assertEquals("One. Two. one. two.", Text2SummaryLarge.summarizeLargeText(text, chunk.length, 2))
    }
}
