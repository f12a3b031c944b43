package com.pelvador.player.stream.play;

/**
 * Stand-in for the live-video SDK's audio output type (the SDK is served by no registry).
 */
public interface IVHAudioPlayer {
}
