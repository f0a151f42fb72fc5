/*
 * Speaks the current chapter through TextToSpeech, starting from the page shown. Speaking can
 * begin in two places: in onStartCommand if the engine is already ready, or in onInit once it is
 * ready. This lets start and initialisation arrive in either order. Each paragraph is queued with
 * its chapter offset as the utterance id, and onStart posts that offset on EVENT_ALOUD_START.
 * Destroying the service clears the flag and shuts the engine down.
 */
package com.torbeza.jiusen.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.torbeza.jiusen.booksource.data.entities.ReadBook

/**
 * Reads the chapter aloud with Android's TextToSpeech from the page shown, a paragraph at a time;
 * as each paragraph starts it posts its position in the chapter (EVENT_ALOUD_START).
 */
class BaseReadAloudService : Service(), TextToSpeech.OnInitListener {
    companion object {
        const val EVENT_ALOUD_START = "aloudStart"
        /**
         * The flag is static, so isPlay answers from any screen. It is set on each start and
         * cleared only in onDestroy.
         */
        private var play = false

        @JvmStatic
        fun isPlay() = play

        fun play(context: Context) {
            context.startService(Intent(context, BaseReadAloudService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, BaseReadAloudService::class.java))
        }
    }

    private var tts: TextToSpeech? = null
    private var ready = false

    override fun onCreate() {
        super.onCreate()
        tts = TextToSpeech(this, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        play = true
        if (ready) speak()
        return START_NOT_STICKY
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) return stopSelf()
        ready = true
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                LiveEventBus.get<Int>(EVENT_ALOUD_START).post(utteranceId.toInt())
            }

            override fun onDone(utteranceId: String) {}

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {}
        })
        if (play) speak()
    }

    private fun speak() {
        val chapter = ReadBook.curTextChapter ?: return
        // Offsets start at the characters before the current page, the same count
        // TextChapter.getReadLength gives.
        var start = chapter.getReadLength(ReadBook.durPageIndex)
        // Clears anything still queued, so a repeated start does not speak the text twice.
        tts?.stop()
        for (paragraph in chapter.pages.drop(ReadBook.durPageIndex).joinToString("") { it.text }.split("\n")) {
            if (paragraph.isNotBlank()) tts?.speak(paragraph, TextToSpeech.QUEUE_ADD, null, start.toString())
            // The +1 counts the newline that split removed, which keeps each id aligned with the
            // chapter text. Blank paragraphs still advance the offset.
            start += paragraph.length + 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        play = false
        tts?.shutdown()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
