package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM agent's NBSAppInstrumentation (the agent is served by no
 * registry): activity lifecycle hooks that record nothing.
 */
public class NBSAppInstrumentation {

    public static void activityCreateBeginIns(Object activity) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityStartBeginIns(Object activity) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityResumeBeginIns(Object activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityRestartBeginIns(Object activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityStop(Object activity) {
    }
}
