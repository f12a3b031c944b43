/*
 * Serializable named option with an untyped value and an audio flag that defaults to false;
 * toString prints both parts, as in (name:HD,value:720).
 */
package com.telrobex.media.model;

import java.io.Serializable;

public class Definition implements Serializable {

    public String name;
    public Object value;

    private boolean isAudio = false;

    public Definition(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    @Override
    public String toString() {
        return String.format("(name:%s,value:%s)", name, value);
    }
}
