/*
 * Gson fills these fields from the sentence service's JSON by matching field names.
 */
package com.jalnezo.widget.sentence;

/**
 * 一言：一条句子和它的出处
 */
public class Hitokoto {
    public int id;
    public String hitokoto;
    public String type;
    public String from;
    public String creator;

    public String getHitokoto() {
        return hitokoto;
    }

    public String getFrom() {
        return from;
    }
}
