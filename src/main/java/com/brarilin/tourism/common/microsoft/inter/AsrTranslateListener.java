package com.brarilin.tourism.common.microsoft.inter;

/**
 * What ASRManager reports of one recognition. The calls may come from a worker thread.
 */
public interface AsrTranslateListener {
    void onStartAcr();

    /**
     * @param orginText the words heard
     * @param destText  their translation
     */
    void onAcrText(String orginText, String destText);

    /**
     * @param path the translation's voice file, or null when nothing was heard
     */
    void onStopAcr(String path);

    void onError(String code);
}
