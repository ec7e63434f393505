package com.brarilin.tourism.business.im.bean;

/**
 * One row of the machine translation chat: the original, its translation, the side it came from
 * (0 left / source language, 1 right / target language) and the voice of the translation.
 */
public class MicrosoftIMBean {
    public String orginText;
    public String destText;
    public int leftOrRight;
    public String localVoiceUrlPath;
    /** False while its recognition or translation is still running. */
    public boolean finished;

    public MicrosoftIMBean(String orginText, String destText, int leftOrRight) {
        this.orginText = orginText;
        this.destText = destText;
        this.leftOrRight = leftOrRight;
    }

    public String getOrginText() {
        return orginText;
    }

    public void setOrginText(String orginText) {
        this.orginText = orginText;
    }

    public String getDestText() {
        return destText;
    }

    public void setDestText(String destText) {
        this.destText = destText;
    }

    public int getLeftOrRight() {
        return leftOrRight;
    }

    public String getLocalVoiceUrlPath() {
        return localVoiceUrlPath;
    }

    public void setLocalVoiceUrlPath(String localVoiceUrlPath) {
        this.localVoiceUrlPath = localVoiceUrlPath;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
