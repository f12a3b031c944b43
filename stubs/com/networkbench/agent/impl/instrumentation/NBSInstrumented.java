package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM agent's NBSInstrumented marker (the agent is served by no
 * registry).
 */
public @interface NBSInstrumented {
}
