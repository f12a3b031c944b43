/*
 * Reports whether the process's control-group listing contains the given text. It scans
 * /proc/self/cgroup line by line and returns true on the first line that contains it. A file that
 * cannot be read is logged through logDebug and counts as false.
 */
package com.telrobex.langya.user.login;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Tells whether the app runs inside a container of the named runtime: the runtime's name appears
 * in the control groups of the app's process.
 */
public class VirtualMachineDetector {

    public static boolean isRunningInVirtualMachine(String runtimeName) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cgroup"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The match is a case-sensitive substring test anywhere in the line.
                if (line.contains(runtimeName)) {
                    return true;
                }
            }
        } catch (IOException e) {
            logDebug("cgroup unreadable: %s", e.toString());
        }
        return false;
    }

    public static void logDebug(String format, Object... args) {
        Log.d("VMDetector", String.format(format, args));
    }
}
