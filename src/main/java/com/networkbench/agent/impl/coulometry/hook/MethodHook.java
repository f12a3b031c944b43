/*
 * Base hook whose invoke calls invokeHook with a null proxy while holding this instance's lock;
 * the default invokeHook does nothing and returns false.
 */
package com.networkbench.agent.impl.coulometry.hook;

import java.lang.reflect.Method;

public class MethodHook {

    public synchronized void invoke(Method method, final Object[] args) throws Throwable {
        invokeHook(null, method, args);
    }

    protected boolean invokeHook(Object proxy, Method method, final Object[] args) throws Throwable {
        return false;
    }
}
