/*
 * Intercepts wake-lock acquire and release calls on a proxied service and tracks each lock as an
 * AlarmEvent in the inherited events map, keyed by the hash code of the lock's IBinder token.
 * initHooks registers one MethodHook per intercepted method name. The acquire hook creates or
 * refreshes an event and stamps its start times, then notifies the WakeLockMonitor. The release
 * hook stamps the end time, passes the times to the monitor and drops the entry. Every path in
 * both hooks ends by returning the superclass invokeHook result.
 */
package com.networkbench.agent.impl.coulometry.wakelock2;

import android.os.IBinder;

import com.networkbench.agent.impl.coulometry.hook.AlarmEvent;
import com.networkbench.agent.impl.coulometry.hook.MethodHook;
import com.networkbench.agent.impl.coulometry.hook.ServiceHook;
import com.networkbench.agent.impl.coulometry.wakelock.MonitorBase;
import com.networkbench.agent.impl.coulometry.wakelock.WakeLockMonitor;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;

import java.lang.reflect.Method;

public class WakeLockHook extends ServiceHook {

    WakeLockMonitor tracker;

    public WakeLockHook(MonitorBase tracker) {
        // The cast requires the MonitorBase passed in to be a WakeLockMonitor; any other subtype
        // makes construction throw ClassCastException.
        this.tracker = (WakeLockMonitor) tracker;
    }

    @Override
    public void initHooks() {
        // Keys are the service method names, each paired with the hook that handles calls to that
        // method.
        hooks.put("acquireWakeLock", new AcquireWakeLockHook());
        hooks.put("releaseWakeLock", new ReleaseWakeLockHook());

    }

    public class AcquireWakeLockHook extends MethodHook {
        @Override
        protected boolean invokeHook(Object receiver, Method method, Object[] args) throws Throwable {
            AlarmEvent alarmEvent;
            AgentLog.debug(" acquireWakeLock ");
            // Only calls with at least four arguments are tracked; shorter ones go straight to the
            // superclass.
            if (args.length >= 4) {

                if (args[0] != null && args[0] instanceof IBinder) {
                    // The token's hashCode identifies the lock, so repeated acquires on one token
                    // share a single event.
                    int hashcode = args[0].hashCode();

                    if (!events.containsKey(hashcode)) {
                        alarmEvent = new AlarmEvent();
                        // A new event is recorded only when the second argument is an Integer;
                        // otherwise nothing is stored for this token.
                        if (args[1] == null || !(args[1] instanceof Integer)) {
                            return super.invokeHook(receiver, method, args);
                        }

                        if (args[2] != null && args[2] instanceof String) {
                            // A String third argument sets endTime to -1; any other value leaves
                            // endTime at its AlarmEvent default.
                            alarmEvent.endTime = -1;
                        }
                    } else {
                        // This is a re-acquire of a tracked token, so the existing event is reused
                        // and its start times are overwritten below.
                        alarmEvent = (AlarmEvent) events.get(hashcode);
                        if (alarmEvent == null) {
                            return super.invokeHook(receiver, method, args);
                        }
                    }

                    // The stack is captured only when settings enable it; a refreshed event
                    // otherwise keeps whatever stack it already held.
                    if (AgentConfig.getInstance().getSettings().isStackTraceEnabled()) {
                        alarmEvent.stackTrace = Thread.currentThread().getStackTrace();
                    }

                    // timestamp and startTime come from one clock reading, so they are always
                    // equal; lastStart starts there too, and each refresh moves it on.
                    alarmEvent.timestamp = alarmEvent.startTime = alarmEvent.lastStart = System.currentTimeMillis();
                    // For an existing token this re-stores the same object.
                    events.put(hashcode, alarmEvent);
                    // The monitor is given the event through onWakeLockReleased before
                    // onWakeLockAcquired is signalled.
                    tracker.onWakeLockReleased(alarmEvent);
                    tracker.onWakeLockAcquired();
                }
            }

            return super.invokeHook(receiver, method, args);
        }
    }

    public class ReleaseWakeLockHook extends MethodHook {
        @Override
        protected boolean invokeHook(Object receiver, Method method, Object[] args) throws Throwable {
            AgentLog.debug("  releaseWakeLock  ");
            // Only calls with exactly two arguments are tracked.
            if (args.length == 2) {
                if (args[0] != null && args[0] instanceof IBinder) {
                    int hashcode = args[0].hashCode();

                    // A token never stored by the acquire hook, or one already released, has no
                    // entry and is passed through untouched.
                    AlarmEvent alarmEvent = (AlarmEvent) events.get(hashcode);
                    if (alarmEvent == null) {
                        return super.invokeHook(receiver, method, args);
                    }
                    alarmEvent.endTime = System.currentTimeMillis();

                    AgentLog.debug("  releaseWakeLock  " + alarmEvent.toString());
                    // The monitor receives the end time and lastStart, for example 4500 and 1000
                    // for a lock held from 1000 ms to 4500 ms.
                    tracker.checkWakeLockDuration(alarmEvent.endTime, alarmEvent.lastStart, alarmEvent);

                    // Removing the entry means a second release of the same token finds nothing
                    // and is passed through.
                    events.remove(hashcode);

                }
            }
            return super.invokeHook(receiver, method, args);
        }
    }

}
