// Stand-in for the IM SDK's message: who sent it to whom, its type and content (text, or an image URL), and when.
package com.test;

public class IMMessage {
    public String from;
    public String to;
    public MessageType type;
    public String content;
    public long time;
}
