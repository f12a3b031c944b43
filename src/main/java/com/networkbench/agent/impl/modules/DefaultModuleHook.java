/*
 * No-op ModuleCallbacks: initialisation and reset do nothing, isEnabled always reports false, and
 * getModuleName returns an empty string for any object.
 */
package com.networkbench.agent.impl.modules;

import android.content.Context;

import com.networkbench.agent.impl.config.AgentConfig;

public class DefaultModuleHook implements ModuleCallbacks {

    @Override
    public void initModule(Context context, AgentConfig config, int module) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getModuleName(Object obj) {
        return "";
    }
    
    @Override
	public void reset() {
		
	}
}
