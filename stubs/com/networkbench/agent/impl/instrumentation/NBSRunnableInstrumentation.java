package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM agent's NBSRunnableInstrumentation (the agent is served by no
 * registry): hooks around Runnable.run that record nothing.
 */
public class NBSRunnableInstrumentation {

    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
