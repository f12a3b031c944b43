/*
 * Times location update requests with MonitorRecords stored in the inherited events map.
 * requestLocationUpdates keys its record by the second argument's hash code, and removeUpdates
 * looks records up by the first argument's hash code. A request resets the record's start and
 * marks it open with lastEnd = -1, then notifies the LocationEvent monitor. A matching removal
 * stamps the end time, passes the interval to checkWakeLockDuration and removes the entry.
 */
package com.networkbench.agent.impl.coulometry.hook.location;

import com.networkbench.agent.impl.coulometry.hook.MethodHook;
import com.networkbench.agent.impl.coulometry.hook.MonitorRecord;
import com.networkbench.agent.impl.coulometry.hook.ServiceHook;
import com.networkbench.agent.impl.coulometry.wakelock.LocationEvent;
import com.networkbench.agent.impl.coulometry.wakelock.MonitorBase;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentContext;

import java.lang.reflect.Method;

public class LocationHook extends ServiceHook {
    /**
     * Cast from the constructor's MonitorBase argument, which must therefore be a LocationEvent.
     */
    LocationEvent locationMonitor;
    public LocationHook(MonitorBase monitorBase) {
        this.locationMonitor = (LocationEvent) monitorBase;
    }

    @Override
    public void registerHooks() {
        hooks.put("requestLocationUpdates",new RequestUpdatesHook());
        hooks.put("removeUpdates",new RemoveUpdatesHook());
    }

    public class RemoveUpdatesHook extends MethodHook {

        @Override
        protected boolean invokeHook(Object proxy, Method method, final Object[] args) throws Throwable {
            AgentLog.debug("LocationManager method : removeUpdates");
            MonitorRecord record;
            if(args[0]==null){
                return super.invokeHook(proxy, method, args);
            }
            int hashCode = args[0].hashCode();
            record = events.get(hashCode);
            if(record == null)
                return super.invokeHook(proxy, method, args);
            // The end time is set before the duration check so that the monitor sees a closed
            // interval from lastStart to now.
            record.lastEnd =System.currentTimeMillis();
            locationMonitor.checkWakeLockDuration(record.lastEnd, record.lastStart,record);
            // Removing the entry means a repeated removeUpdates for the same key finds no record
            // and only returns the base result.
            events.remove(hashCode);
            return super.invokeHook(proxy, method, args);
        }
    }

    public class RequestUpdatesHook extends MethodHook {

        @Override
        protected boolean invokeHook(Object proxy, Method method, final Object[] args) throws Throwable {
            AgentLog.debug("LocationManager method : requestLocationUpdates");
            // Both of the first two arguments must be non-null, or nothing is recorded.
            if(!(args[0]!=null && args[1]!=null) )
                return super.invokeHook(proxy, method, args);
            int pendingIntent = args[1].hashCode();
            MonitorRecord record = events.get(pendingIntent);
            // A record is created only the first time a key is seen; a later request with the same
            // key reuses it and restarts its timing.
            if(record ==null){
                record = new MonitorRecord();
                events.put(pendingIntent,record);
                record.lastEnd = -1;
            }
            // startTime and lastStart are both reset to now, and lastEnd = -1 marks the record as
            // still running.
            record.startTime = record.lastStart = System.currentTimeMillis();
            record.lastEnd = -1;
            if (AgentContext.getInstance().getConfig().isTraceEnabled()) {
                record.stackTrace = Thread.currentThread().getStackTrace();
            }
            // The record is passed to onWakeLockReleased first, and onWakeLockAcquired is called
            // after it.
            locationMonitor.onWakeLockReleased(record);
            locationMonitor.onWakeLockAcquired();

            return super.invokeHook(proxy, method, args);
        }

    }
}
