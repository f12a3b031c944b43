package com.pelvador.player;

/**
 * Stand-in for the live-video SDK's player constants (the SDK is served by no registry).
 */
public class Constants {

    /**
     * A player's state: IDLE before it plays or after release, BUFFER while it waits for data,
     * START while it plays, STOP once stopped or paused, END when a recording has played out.
     */
    public enum State {
        IDLE, BUFFER, START, STOP, END
    }
}
