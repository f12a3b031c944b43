package com.telrobex.library.emoticons.emoji;

/**
 * One emoji, as the text it inserts.
 */
public class EmojiItem {

    public final String text;

    public EmojiItem(String text) {
        this.text = text;
    }
}
