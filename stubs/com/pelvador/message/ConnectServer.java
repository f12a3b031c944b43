package com.pelvador.message;

/**
 * Stand-in for the live-video SDK's ConnectServer (the SDK is served by no registry; its message
 * servers are not rebuilt): only the connection states that its listeners receive.
 */
public abstract class ConnectServer {

    public enum State {
        CONNECTED, DISCONNECTED
    }
}
