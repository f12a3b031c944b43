package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

/**
 * Stand-in for the Tingyun APM agent's NBSInstrumentation (the agent is served by no registry):
 * hands the connection back unwrapped.
 */
public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
