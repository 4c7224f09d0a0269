package com.ai.app.lib_main_android_v2

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads text aloud with the platform TextToSpeech, in the language picked in the app (names such
 * as "English", "Hindi", "Arabic (RTL)", "Chinese (Simplified)").
 */
class TTSHandler(context: Context, private val language: String?) : TextToSpeech.OnInitListener {

    /**
     * Set to null by shutdown(), so every later call finds no engine and does nothing.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Set only by a successful onInit; if the engine fails to start, speakText and stopSpeech stay
     * no-ops.
     */
    private var isInitialized = false

    init {
        textToSpeech = TextToSpeech(context, this)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            isInitialized = true
            // The constructor's language is applied once the engine is ready; speakText sets its
            // own language on each call.
            textToSpeech?.language = toLocale(language)
        }
    }

    /**
     * Replaces whatever is being spoken. Text longer than the engine accepts in one call is queued
     * in parts. Nothing is spoken before the engine is ready.
     */
    fun speakText(text: String, language: String) {
        val tts = textToSpeech ?: return
        if (!isInitialized) return
        tts.language = toLocale(language)
        // With a limit of 4000, a 9000-character text goes as 4000, 4000 and 1000; the first part
        // flushes, the rest queue behind it.
        text.chunked(TextToSpeech.getMaxSpeechInputLength()).forEachIndexed { i, part ->
            val queueMode = if (i == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
            tts.speak(part, queueMode, null, "tts_$i")
        }
    }

    fun stopSpeech() {
        if (isInitialized) {
            textToSpeech?.stop()
        }
    }

    /** Releases the speech engine; call when the owning screen is destroyed. */
    fun shutdown() {
        textToSpeech?.shutdown()
        textToSpeech = null
        isInitialized = false
    }

    private fun toLocale(language: String?): Locale {
        if (language == null) return Locale.ENGLISH
        // "Arabic (RTL)" -> "Arabic"; the Chinese variants keep their script.
        return when (language) {
            "Chinese (Simplified)" -> Locale.SIMPLIFIED_CHINESE
            "Chinese (Traditional)" -> Locale.TRADITIONAL_CHINESE
            "Bengali" -> Locale("bn")
            else -> {
                // The name is matched against the English display names of the installed locales,
                // e.g. "Hindi" finds hi.
                val name = language.substringBefore("(").trim()
                // Only the language of the first match is kept, not its country; with no match,
                // English is used.
                Locale.getAvailableLocales().firstOrNull {
                    it.getDisplayLanguage(Locale.ENGLISH).equals(name, ignoreCase = true)
                }?.let { Locale(it.language) } ?: Locale.ENGLISH
            }
        }
    }
}
