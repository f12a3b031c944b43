/*
 * Carries the shared device, network, user and app attributes that go out with collected data, and
 * turns them into JSON or a one-line text record. The usual path is the no-argument constructor
 * followed by populate, which pulls the live values from an AgentContext and a DeviceInformation.
 * The 16-argument constructor and the setters can set most of the same fields directly instead.
 * asJsonObject writes every field under a snake_case key, and formatInfo reuses that JSON so both
 * outputs always agree.
 */
package com.networkbench.agent.impl.harvest.deviceinfo;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.privacy.PrivacyDataHelper;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonObject;

/**
 * Mutable value holder. Nothing guards the fields, so a populate call that runs while another
 * thread serializes the object can mix old and new values in one record.
 */
public class CommonAttributes extends HarvestableObject implements SpanFormat {
    private String carrier;        //运营商
    private int connectType;        //连接类型数字
    private String networkType;    //连接类型文字
    private float latitude;        //纬度
    private float longitude;    //经度
    private String userId;    //用户号
    private String deviceId;    //设备ID
    private int deviceType;    //静态常量，都是0
    private String deviceText;    //都是空字符串
    private String manufacturer;    //制造商
    private String manufacturerModel;//制造商型号
    private String osName;        //系统名称
    private String osVersion;    //系统版本
    private String agentVersion;    //agent版本
    private String appVersion;    //app版本
    private String channelName;    //渠道ID

    /**
     * These three are filled only by populate. The 16-argument constructor leaves them null, and
     * asJsonObject still writes their keys with a JSON null value.
     */
    private String cpuArch;    //CPU ABI
    private String cpuModel;  //CPU型号
    private String processName; //进程名称

    /**
     * All fields keep Java defaults (null, 0, 0.0f) until populate or the setters run.
     */
    public CommonAttributes() {
    }

    public String getCarrier() {
        return carrier;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("carrier", carrier);
        object.addProperty("connect_type", connectType);
        object.addProperty("network_type", networkType);
        object.addProperty("latitude", latitude);
        object.addProperty("longitude", longitude);
        object.addProperty("user_id", userId);
        object.addProperty("device_id", deviceId);
        object.addProperty("device_type", deviceType);
        object.addProperty("device_text", deviceText);
        object.addProperty("manufacturer", manufacturer);
        object.addProperty("manufacturer_model", manufacturerModel);
        object.addProperty("os_name", osName);
        object.addProperty("os_version", osVersion);
        object.addProperty("agent_version", agentVersion);
        object.addProperty("app_version", appVersion);
        object.addProperty("channel_name", channelName);
        object.addProperty("cpu_model", cpuModel);
        object.addProperty("cpu_arch", cpuArch);
        object.addProperty("process_name", processName);
        return object;
    }

    @Override
    public boolean checkData() {
        return false;
    }

    @Override
    public void reset() {

    }

    public int getConnectType() {
        return connectType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String formatInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("common").append(this.asJsonObject().toString()).append("\n");
        return stringBuilder.toString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceText() {
        return deviceText;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerModel() {
        return manufacturerModel;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAgentVersion() {
        return agentVersion;
    }

    /**
     * Sets sixteen fields positionally, so swapping two String arguments compiles silently.
     * cpuArch, cpuModel and processName are not parameters and stay null.
     */
    public CommonAttributes(String carrier, int connectType, String networkType, float latitude, float longitude, String userId, String deviceId, int deviceType, String deviceText, String manufacturer, String manufacturerModel, String osName, String osVersion, String agentVersion, String appVersion, String channelName) {
        this.carrier = carrier;
        this.connectType = connectType;
        this.networkType = networkType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceText = deviceText;
        this.manufacturer = manufacturer;
        this.manufacturerModel = manufacturerModel;
        this.osName = osName;
        this.osVersion = osVersion;
        this.agentVersion = agentVersion;
        this.appVersion = appVersion;
        this.channelName = channelName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceText(String deviceText) {
        this.deviceText = deviceText;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerModel(String manufacturerModel) {
        this.manufacturerModel = manufacturerModel;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Overwrites every field in one pass. Network and user values come from the context, hardware
     * and OS values come from deviceInformation, and app version, channel and process name come
     * from global sources. Calling it again refreshes the snapshot.
     */
    public void populate(AgentContext context, DeviceInformation deviceInformation) {
        // With no context the method changes nothing, and any values set earlier stay in place.
        if (context == null)
            return;
        carrier = context.getCarrier();
        connectType = context.getConnectType();
        networkType = context.getNetworkType();

        // The location values are cast to float to fit the fields, so they keep only float
        // precision, about seven significant digits.
        latitude = (float) context.getLocation().getLatitude();
        longitude = (float) context.getLocation().getLongitude();
        userId = context.getUserId();
        deviceId = context.getDeviceId();

        // Fixed values: deviceType is always 0 and deviceText is always empty after populate,
        // whatever the device.
        deviceType = 0;
        deviceText = "";

        manufacturer = deviceInformation.getManufacturer();
        manufacturerModel = deviceInformation.getModel();
        osName = deviceInformation.getOsName();
        osVersion = deviceInformation.getOsVersion();
        agentVersion = deviceInformation.getAgentVersion();
        // The app version goes through the privacy helper rather than deviceInformation, so it
        // follows whatever privacy handling that helper applies.
        appVersion = PrivacyDataHelper.getData(PrivacyDataType.PrivacyDataAppVersion);
        channelName = NBSAgent.getApplicationInformation().getChannelId();

        cpuArch = deviceInformation.getCpuArch();
        cpuModel = deviceInformation.getCpuModel();
        // Read from a static field at populate time, so a later change to it is not reflected
        // until populate runs again.
        processName = ConfigurationName.processName;
    }

}
