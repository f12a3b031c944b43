package com.pelvador.player.stream.play;

/**
 * Stand-in for the live-video SDK's video output type (the SDK is served by no registry).
 */
public interface IVHVideoPlayer {
}
