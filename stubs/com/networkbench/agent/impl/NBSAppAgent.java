package com.networkbench.agent.impl;

import android.content.Context;

/**
 * Stand-in for the Tingyun APM agent's NBSAppAgent (the agent is served by no registry): the
 * set-up chain the app calls. It records and reports nothing.
 */
public class NBSAppAgent {

    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent setRedirectHost(String host) {
        return this;
    }

    public void start(Context context) {
    }

    public static void setUserIdentifier(String userIdentifier) {
    }
}
