// Stand-in for the IM SDK's message types.
package com.test;

public enum MessageType {
    TEXT, IMAGE, VOICE
}
