package com.test;

/**
 * The call modes under another name; see CallConstants.
 */
public class Pq {
    public static final CallConstants All_Translator_Match_P10F = CallConstants.All_Translator_Match_P10F;
    public static final CallConstants SPECIFIES = CallConstants.SPECIFIES;
    public static final CallConstants TranslatorCall = CallConstants.TranslatorCall;
}
