/*
 * Three constants naming how a call is matched; they carry no data.
 */
package com.test;

/**
 * 呼叫方式：在全部译员中匹配、指定译员，或译员回呼。
 */
public enum CallConstants {
    All_Translator_Match_P10F, SPECIFIES, TranslatorCall
}
