/*
 * Tracks alarms through two hooks registered under the method names "set" and "remove" in the
 * inherited hooks map. SetAlarmHook reads the call's arguments into a MonitorRecord and stores it
 * in the inherited events map, keyed by the PendingIntent's hash code. RemoveAlarmHook looks up
 * that key, passes any record it finds to the AlarmEvent monitor's onWakeLockReleased, then drops
 * the entry. Both hooks finish by returning the base MethodHook result.
 */
package com.networkbench.agent.impl.coulometry.hook.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.SystemClock;

import com.networkbench.agent.impl.coulometry.hook.MethodHook;
import com.networkbench.agent.impl.coulometry.hook.MonitorRecord;
import com.networkbench.agent.impl.coulometry.hook.ServiceHook;
import com.networkbench.agent.impl.coulometry.wakelock.AlarmEvent;
import com.networkbench.agent.impl.coulometry.wakelock.MonitorBase;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentContext;

import java.lang.reflect.Method;

public class AlarmHook extends ServiceHook {

    /**
     * The constructor casts its MonitorBase argument to AlarmEvent, so it throws
     * ClassCastException for any other monitor type.
     */
    AlarmEvent monitor;
    public AlarmHook(MonitorBase monitorBase) {
        this.monitor = (AlarmEvent) monitorBase;
    }

    @Override
    public void registerHooks() {
        hooks.put("set",new SetAlarmHook());
        hooks.put("remove",new RemoveAlarmHook());
    }

    public class SetAlarmHook extends MethodHook {

        @Override
        protected boolean invokeHook(Object proxy, Method method, final Object[] args) throws Throwable {
            AgentLog.debug("AlarmManager  method :  set() ");
            long interval;
            PendingIntent pendingIntent;
            int type=0 ;
            long triggerAtTime = 0;
            MonitorRecord event = new MonitorRecord();
            // Only the first Integer is taken as the alarm type. Longs are taken by position: the
            // first is the trigger time, the second is skipped, and the third is the repeat
            // interval.
            int intArgs=0,longArgs=0;
            for (Object arg : args) {
                if (arg instanceof Integer && intArgs==0) {
                    type = (Integer) arg;
                    event.type = type;
                    intArgs++;
                }else if(arg instanceof Long){
                    if(longArgs==0){
                        triggerAtTime = (Long) arg;
                        event.lastStart = triggerAtTime;
                        // elapsed-realtime alarms are converted to wall-clock time
                        if(type!=AlarmManager.RTC &&  type!=AlarmManager.RTC_WAKEUP){
                            event.lastStart = triggerAtTime + System.currentTimeMillis()- SystemClock.elapsedRealtime();
                        }
                    }else if(longArgs==2){
                        interval = (Long) arg;
                        event.interval = interval;
                    }
                    longArgs++;
                }else if(arg instanceof PendingIntent){
                    pendingIntent = (PendingIntent) arg;
                    // The record is stored as soon as the PendingIntent is seen, and any earlier
                    // record under the same hash is replaced. Fields filled in later in the loop
                    // still show in the map because the same object is updated.
                    events.put(pendingIntent.hashCode(),event);
                    AgentLog.debug("AlarmManager  method :  set()  pendingIntent : "+pendingIntent.hashCode());
                }
            }
            // This runs after the loop, so startTime gets the converted value; it stays 0 when no
            // Long argument was present.
            event.startTime =  event.lastStart;
            if (AgentContext.getInstance().getConfig().isTraceEnabled()) {
                event.stackTrace = Thread.currentThread().getStackTrace();
            }
            return super.invokeHook(proxy, method, args);
        }

    }

    public class RemoveAlarmHook extends MethodHook{
        @Override
        protected boolean invokeHook(Object proxy, Method method, final Object[] args) throws Throwable {
            AgentLog.debug("AlarmManager  method :  remove() ");
            // Bookkeeping happens only when the first argument is a PendingIntent; any other
            // argument shape goes straight to the base result.
            if( args[0]!=null && args[0] instanceof PendingIntent){
                int hashCode = ((PendingIntent)args[0]).hashCode();
                AgentLog.debug("AlarmManager  method :  remove()  pendingIntent : "+hashCode);
                MonitorRecord record = events.get(hashCode);
                if(record!=null){
                    monitor.onWakeLockReleased(record);
                }
                // The entry is removed even when no record was found, which then does nothing.
                events.remove(hashCode);
                return super.invokeHook(proxy, method, args);
            }
            return super.invokeHook(proxy, method, args);
        }


    }
}
