/*
 * A fixed table of EmojiItem entries, read through the static array.
 */
package com.telrobex.library.emoticons.emoji;

/**
 * The emoji set of the emoticon panel: faces, hands and a few signs, in the order shown.
 */
public final class EmojiData {

    /**
     * Holds data only, never instantiated.
     */
    private EmojiData() {
    }

    /**
     * 82 entries. Most are escaped surrogate pairs, so their text has a length of 2, but two are
     * single escapes with a length of 1, so the length of an entry is not fixed. Under the
     * builder's default 3 by 7 grid with a delete cell, which leaves 20 per page, these would make
     * five pages, the last holding 2. The array is shared and public, so writing to an element
     * changes the set for every reader.
     */
    public static final EmojiItem[] emojis = {
            new EmojiItem("\ud83d\ude00"), new EmojiItem("\ud83d\ude03"), new EmojiItem("\ud83d\ude04"), new EmojiItem("\ud83d\ude01"),
            new EmojiItem("\ud83d\ude06"), new EmojiItem("\ud83d\ude05"), new EmojiItem("\ud83d\ude02"), new EmojiItem("\ud83e\udd23"),
            new EmojiItem("\ud83d\ude0a"), new EmojiItem("\ud83d\ude07"), new EmojiItem("\ud83d\ude42"), new EmojiItem("\ud83d\ude43"),
            new EmojiItem("\ud83d\ude09"), new EmojiItem("\ud83d\ude0c"), new EmojiItem("\ud83d\ude0d"), new EmojiItem("\ud83d\ude18"),
            new EmojiItem("\ud83d\ude17"), new EmojiItem("\ud83d\ude19"), new EmojiItem("\ud83d\ude1a"), new EmojiItem("\ud83d\ude0b"),
            new EmojiItem("\ud83d\ude1b"), new EmojiItem("\ud83d\ude1d"), new EmojiItem("\ud83d\ude1c"), new EmojiItem("\ud83d\ude0e"),
            new EmojiItem("\ud83d\ude0f"), new EmojiItem("\ud83d\ude12"), new EmojiItem("\ud83d\ude1e"), new EmojiItem("\ud83d\ude14"),
            new EmojiItem("\ud83d\ude1f"), new EmojiItem("\ud83d\ude15"), new EmojiItem("\ud83d\ude41"), new EmojiItem("\ud83d\ude23"),
            new EmojiItem("\ud83d\ude16"), new EmojiItem("\ud83d\ude2b"), new EmojiItem("\ud83d\ude29"), new EmojiItem("\ud83d\ude22"),
            new EmojiItem("\ud83d\ude2d"), new EmojiItem("\ud83d\ude24"), new EmojiItem("\ud83d\ude20"), new EmojiItem("\ud83d\ude21"),
            new EmojiItem("\ud83d\ude33"), new EmojiItem("\ud83d\ude31"), new EmojiItem("\ud83d\ude28"), new EmojiItem("\ud83d\ude30"),
            new EmojiItem("\ud83d\ude25"), new EmojiItem("\ud83d\ude13"), new EmojiItem("\ud83e\udd17"), new EmojiItem("\ud83e\udd14"),
            new EmojiItem("\ud83d\ude36"), new EmojiItem("\ud83d\ude10"), new EmojiItem("\ud83d\ude11"), new EmojiItem("\ud83d\ude2c"),
            new EmojiItem("\ud83d\ude44"), new EmojiItem("\ud83d\ude2f"), new EmojiItem("\ud83d\ude26"), new EmojiItem("\ud83d\ude27"),
            new EmojiItem("\ud83d\ude2e"), new EmojiItem("\ud83d\ude32"), new EmojiItem("\ud83d\ude34"), new EmojiItem("\ud83e\udd24"),
            new EmojiItem("\ud83d\ude2a"), new EmojiItem("\ud83d\ude35"), new EmojiItem("\ud83e\udd10"), new EmojiItem("\ud83d\ude37"),
            new EmojiItem("\ud83e\udd12"), new EmojiItem("\ud83e\udd15"), new EmojiItem("\ud83d\udc4d"), new EmojiItem("\ud83d\udc4e"),
            new EmojiItem("\ud83d\udc4f"), new EmojiItem("\ud83d\ude4f"), new EmojiItem("\ud83d\udcaa"), new EmojiItem("\ud83d\udc4c"),
            new EmojiItem("\u270c"), new EmojiItem("\ud83e\udd1d"), new EmojiItem("\u2764"), new EmojiItem("\ud83d\udc94"),
            new EmojiItem("\ud83c\udf39"), new EmojiItem("\ud83c\udf89"), new EmojiItem("\ud83d\udcb0"), new EmojiItem("\ud83d\udcc8"),
            new EmojiItem("\ud83d\udcc9"), new EmojiItem("\ud83d\udd25")
    };
}
