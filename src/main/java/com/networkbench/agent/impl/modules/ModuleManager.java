/*
 * Process-wide singleton that passes harvest restart and stop calls to each module in its
 * name-keyed map. It hands coulometry data and initialisation directly to
 * CoulometryModuleWrapper's singleton rather than going through that map.
 */
package com.networkbench.agent.impl.modules;

import android.content.Context;

import com.networkbench.agent.impl.coulometry.CoulometryModuleWrapper;
import com.networkbench.agent.impl.config.AgentConfig;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleManager {
	
	private static final String WRAPPER_CLASS_NAME = "com.networkbench.agent.impl.coulometry.CoulometryModuleWrapper";

    private static ModuleManager instance;
    private Map<String, AgentModule> modules;
    public static final int MODULE_TYPE = 1;
    private ModuleManager() {
        modules = new ConcurrentHashMap<String, AgentModule>();
    }

    /**
     * Creates the instance on the first call; the second null check runs while holding the class
     * lock.
     */
    public static ModuleManager getInstance() {
        if (instance == null) {
            synchronized (ModuleManager.class) {
                if (instance == null) {
                    instance = new ModuleManager();
                }
            }
        }
        return instance;
    }

    public void restartModules() {
        // Iterating a ConcurrentHashMap's values does not throw if modules are added or removed
        // during the loop.
        for (AgentModule module : modules.values()) {
            module.harvestRestart();
        }
    }

    public void stopModules() {
        for (AgentModule module : modules.values()) {
            module.harvestStop();
        }
    }
    
    public String getModuleData2(String jsonPointName) {
    	CoulometryModuleWrapper cModule = CoulometryModuleWrapper.getInstance();
    	String data1 = cModule.getModuleData();
    	return data1;
    }

    public void initModule2(Context context,AgentConfig config, int module, HarvestData har) {
    	CoulometryModuleWrapper cModule = CoulometryModuleWrapper.getInstance();
    	// The wrapper takes the harvest data before the module number, the reverse of this
    	// method's parameter order.
    	cModule.initModule(context, config, har, module);
    }
}
