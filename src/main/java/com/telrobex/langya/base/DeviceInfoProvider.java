/*
 * Supplies the statistics tracker with its configuration: the user code comes from the LocalUser
 * singleton, the two device identifiers are read from Runtime custom values, and the system code,
 * application code, server address, debug flag and terminal type are fixed constants.
 */
package com.telrobex.langya.base;

import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.Runtime;
import com.telrobex.statistics.SensorsTracker;

public class DeviceInfoProvider implements SensorsTracker.TrackerConfigProvider {

    /**
     * 返回简版用户编号
     */
    @Override
    public String getShortUserCode() {
        // Reads the local user's type string on every call, so a change to the local user shows up
        // in the next call.
        return LocalUser.getInstance().getUserTypeString();
    }

    /**
     * D-Id-Type设备类型
     */
    @Override
    public String getDeviceIdType() {
        return Runtime.getInstance().getCustomValue("D-Id-Type");
    }


    /**
     * D-Id 设备ID
     */
    @Override
    public String getDeviceId() {
        return Runtime.getInstance().getCustomValue("D-Id");
    }

    /**
     * 返回当前业务系统类型
     */
    @Override
    public String getSystemCode() {
        return "TOU_JIAO";
    }

    /**
     * 返回应用编号
     */
    @Override
    public String getApplicationCode() {
        return "XUAN_GU_GUAN_JUN";
    }

    /**
     * 返回服务器地址
     */
    @Override
    public String getServerUrl() {
        return "https://tracking.example/sa?project=custom";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getTerminalType() {
        return "Android";
    }

}
