package com.brarilin.tourism.common.microsoft;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarilin.stubspeech.SpeechTranslator;
import com.brarilin.tourism.business.im.bean.MachineTranslateResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.microsoft.inter.AsrTranslateListener;
import com.test.AppHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Speech recognition with translation and voice, one recognition at a time. Recognition and voice
 * come from the speech service; the translation from the server (getMachineTranslation). The
 * listener hears each result on the main thread.
 */
public class ASRManager {
    private static ASRManager sInstance;

    public AsrTranslateListener mAsrTranslateListener;
    public SpeechTranslator mSpeechTranslator;

    public static synchronized ASRManager getInstance() {
        if (sInstance == null) {
            sInstance = new ASRManager();
        }
        return sInstance;
    }

    public void setAsrTranslateListener(AsrTranslateListener asrTranslateListener) {
        mAsrTranslateListener = asrTranslateListener;
    }

    /**
     * The server call that translates text from one language code to another (LangCodeMatcher).
     */
    public static Call<MachineTranslateResultBean> translate(Context context, String text, String srcCode, String tarCode) {
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(context);
        param.put("from", srcCode);
        param.put("to", tarCode);
        param.put("text", text);
        return RetrofitUtlis.getInstance().getTeServceRetrofit().getMachineTranslation(param);
    }

    /**
     * Starts listening in srcCode; the listener set when a result comes hears the text, its
     * translation into tarCode and, after stopTextAndVioceRecognizer, the voice of the
     * translation. With no listener set nothing is reported.
     */
    public void startRecognizerToTextAndVoice(String srcCode, String tarCode) {
        final Context context = AppHolder.getInstance().getContext();
        mSpeechTranslator = new SpeechTranslator(new File(context.getCacheDir(), "asr"), new SpeechTranslator.Translation() {
            @Override
            public String translate(String text, String from, String to) throws Exception {
                MachineTranslateResultBean bean = ASRManager.translate(context, text, from, to).execute().body();
                if (bean == null || bean.getResult() != 1) {
                    throw new IOException("translation refused");
                }
                return bean.getData();
            }
        });
        mSpeechTranslator.start(srcCode, tarCode, new SpeechTranslator.Listener() {
            @Override
            public void onSessionStarted() {
                report(new ListenerCall() {
                    @Override
                    public void on(AsrTranslateListener listener) {
                        listener.onStartAcr();
                    }
                });
            }

            @Override
            public void onRecognized(String text, String translation) {
                report(new ListenerCall() {
                    @Override
                    public void on(AsrTranslateListener listener) {
                        listener.onAcrText(text, translation);
                    }
                });
            }

            @Override
            public void onSessionStopped(String voicePath) {
                report(new ListenerCall() {
                    @Override
                    public void on(AsrTranslateListener listener) {
                        listener.onStopAcr(voicePath);
                    }
                });
            }

            @Override
            public void onCanceled(String code) {
                report(new ListenerCall() {
                    @Override
                    public void on(AsrTranslateListener listener) {
                        listener.onError(code);
                    }
                });
            }
        });
    }

    /** Runs the call on the main thread with the listener set at that time, if any. */
    private void report(final ListenerCall call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AsrTranslateListener listener = mAsrTranslateListener;
                if (listener != null) {
                    call.on(listener);
                }
            }
        });
    }

    private interface ListenerCall {
        void on(AsrTranslateListener listener);
    }

    public void stopTextAndVioceRecognizer() {
        if (mSpeechTranslator != null) {
            mSpeechTranslator.stop();
        }
    }
}
