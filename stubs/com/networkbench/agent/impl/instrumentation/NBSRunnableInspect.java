package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM agent's NBSRunnableInspect (the agent is served by no registry):
 * the field the agent's plug-in puts into runnables. It records nothing.
 */
public class NBSRunnableInspect {
}
