package com.pelvador.player.vod;

/**
 * Stand-in for the live-video SDK's vod decoder (the SDK is served by no registry; its decoder is
 * not rebuilt): it buffers nothing.
 */
public class VodPlayer {

    public long getContentBufferedPosition() {
        return 0L;
    }
}
