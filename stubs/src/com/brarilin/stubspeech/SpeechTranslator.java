package com.brarilin.stubspeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the cloud speech service ASRManager uses (recognition, translation and voice).
 * There is no microphone here: the words it would hear are read, when the recording stops, from
 * the text file named by the system property "tourism.microphone". They are handed to the
 * caller's Translation, and the voice of the translation is a plain tone (a WAV file) whose length
 * follows the text.
 */
public class SpeechTranslator {
    public static final String MICROPHONE = "tourism.microphone";
    private static final int RATE = 8000;

    public interface Translation {
        String translate(String text, String from, String to) throws Exception;
    }

    public interface Listener {
        void onSessionStarted();

        void onRecognized(String text, String translation);

        /** voicePath is null when nothing was heard. */
        void onSessionStopped(String voicePath);

        void onCanceled(String code);
    }

    private final File mVoiceDir;
    private final Translation mTranslation;
    private Listener mListener;
    private String mFrom;
    private String mTo;

    public SpeechTranslator(File voiceDir, Translation translation) {
        mVoiceDir = voiceDir;
        mTranslation = translation;
    }

    public synchronized void start(String from, String to, Listener listener) {
        mFrom = from;
        mTo = to;
        mListener = listener;
        listener.onSessionStarted();
    }

    /** Ends the recording; what was heard is recognised and translated on a worker thread. */
    public synchronized void stop() {
        final Listener listener = mListener;
        final String from = mFrom;
        final String to = mTo;
        mListener = null;
        if (listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                recognize(listener, from, to);
            }
        }, "speech-translator").start();
    }

    private void recognize(Listener listener, String from, String to) {
        String heard = "";
        String name = System.getProperty(MICROPHONE);
        try {
            if (name != null && new File(name).isFile()) {
                heard = new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            listener.onCanceled("microphone");
            return;
        }
        if (heard.isEmpty()) {
            listener.onSessionStopped(null);
            return;
        }
        String translation;
        try {
            translation = mTranslation.translate(heard, from, to);
        } catch (Exception e) {
            listener.onCanceled("translation");
            return;
        }
        listener.onRecognized(heard, translation);
        try {
            listener.onSessionStopped(writeVoice(translation));
        } catch (IOException e) {
            listener.onCanceled("voice");
        }
    }

    /** A 16-bit mono WAV: a 440 Hz tone of a tenth of a second per character, at most 5 s. */
    private String writeVoice(String text) throws IOException {
        int samples = RATE / 10 * Math.min(50, Math.max(5, text.length()));
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / RATE) * 8000));
        }
        mVoiceDir.mkdirs();
        File file = File.createTempFile("voice", ".wav", mVoiceDir);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(wav.array());
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
