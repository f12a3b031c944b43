/*
 * Holds a smaller set of device, network and app attributes and serializes them to JSON with short
 * keys. populate fills it from an AgentContext and a DeviceInformation and returns the same
 * instance, so a caller can populate and serialize in one chain. There is no network type, device
 * type or text, CPU or process name, and no text formatting as in CommonAttributes.
 */
package com.networkbench.agent.impl.harvest.deviceinfo;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.privacy.PrivacyDataHelper;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonObject;

/**
 * Only the implicit no-argument constructor exists. Fields stay null or zero until populate or the
 * setters run.
 */
public class CompactCommonAttributes extends HarvestableObject {

    private String carrier;
    private int connectType;
    /**
     * Declared as double, but values stored by populate pass through float first, so they carry
     * only float precision even though setLatitude and setLongitude accept full doubles.
     */
    private double latitude;
    private double longitude;
    private String userId;
    private String deviceId;
    private String manufacturer;
    private String manufacturerModel;
    private String osName;
    private String osVersion;
    private String agentVersion;
    private String appVersion;
    private String channelId;


    public String getCarrier() {
        return this.carrier;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("ca", this.carrier);
        object.addProperty("ct", this.connectType);
        object.addProperty("lt", this.latitude);
        object.addProperty("lg", this.longitude);
        object.addProperty("uid", this.userId);
        object.addProperty("did", this.deviceId);
        object.addProperty("manu", this.manufacturer);
        object.addProperty("mamo", this.manufacturerModel);
        object.addProperty("os", this.osName);
        object.addProperty("ov", this.osVersion);
        object.addProperty("agv", this.agentVersion);
        object.addProperty("av", this.appVersion);
        object.addProperty("cid", this.channelId);
        return object;
    }




    public int getConnectType() {
        return this.connectType;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getManufacturerModel() {
        return this.manufacturerModel;
    }

    public String getOsName() {
        return this.osName;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getAgentVersion() {
        return this.agentVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public void setManufacturer(String str) {
        this.manufacturer = str;
    }

    public void setManufacturerModel(String str) {
        this.manufacturerModel = str;
    }

    public void setOsName(String str) {
        this.osName = str;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public void setAgentVersion(String str) {
        this.agentVersion = str;
    }

    public void setAppVersion(String str) {
        this.appVersion = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setLatitude(double d) {
        this.latitude = d;
    }

    /**
     * Returns this in every case, including the null-context case, so callers can chain
     * asJsonObject directly. deviceInformation is read without a check.
     */
    public CompactCommonAttributes populate(AgentContext agentContext, DeviceInformation deviceInformation) {
        // A null context leaves all fields as they were, and the unchanged instance is still
        // returned.
        if (agentContext == null) {
            return this;
        }
        this.carrier = agentContext.getCarrier();
        this.connectType = agentContext.getConnectType();
        // The (float) cast narrows the coordinates before they are widened back into the double
        // fields. A value set by setLatitude keeps full precision, but one from populate does not.
        this.latitude = (float) agentContext.getLocation().getLatitude();
        this.longitude = (float) agentContext.getLocation().getLongitude();
        this.userId = agentContext.getUserId();
        // The app version comes from the privacy helper, the same source CommonAttributes uses, so
        // both objects report the same value.
        this.appVersion = PrivacyDataHelper.getData(PrivacyDataType.PrivacyDataAppVersion);
        this.agentVersion = deviceInformation.getAgentVersion();
        this.manufacturer = deviceInformation.getManufacturer();
        this.manufacturerModel = deviceInformation.getModel();
        this.osName = deviceInformation.getOsName();
        this.osVersion = deviceInformation.getOsVersion();
        // The channel id is read from global application information rather than from either
        // argument.
        this.channelId = NBSAgent.getApplicationInformation().getChannelId();
        this.deviceId = agentContext.getDeviceId();
        return this;
    }
}
