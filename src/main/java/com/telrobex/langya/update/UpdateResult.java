/*
 * Holds one update-check answer and decides from it whether an update exists and whether it is
 * forced or optional. It can be passed between Android components as a Parcelable. The parcel
 * carries the id, the strings, the type and the enable flag in a fixed order, which the Parcel
 * constructor reads back in the same order. The four Object-typed audit fields are not parcelled,
 * so they come back null.
 */
package com.telrobex.langya.update;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UpdateResult implements Parcelable {
    //更新类型:1-无更新;2-强制更新;3-非强制更新
    public static final int TYPE_NONE = 1;
    public static final int TYPE_FORCE = 2;
    public static final int TYPE_NORMAL = 3;

    public int updateId;
    public String channel;
    public String version;
    public String description;
    public int upgradeType;
    public int enable;
    public String osName;
    public String downloadUrl;
    public String remark;
    public Object createTime;
    public Object updateTime;
    public Object createUser;
    public Object updateUser;

    public UpdateResult() {
    }


    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * True when the URL has non-whitespace text and the type is anything but TYPE_NONE; for
     * example, a URL of only spaces gives false, while a real URL with upgradeType 0 gives true.
     */
    public boolean canDownload() {
        return (!(downloadUrl == null || TextUtils.isEmpty(downloadUrl.trim())) && !isNoUpdate());
    }

    public String getChannel() {
        return channel;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getEnable() {
        return enable;
    }

    public int getUpdateId() {
        return updateId;
    }

    public String getOsName() {
        return osName;
    }

    public String getRemark() {
        return remark;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return upgradeType == TYPE_FORCE;
    }

    public boolean isOptionalUpdate() {
        return upgradeType == TYPE_NORMAL;
    }

    public boolean isNoUpdate() {
        return upgradeType == TYPE_NONE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.updateId);
        dest.writeString(this.channel);
        dest.writeString(this.version);
        dest.writeString(this.description);
        dest.writeInt(this.upgradeType);
        dest.writeInt(this.enable);
        dest.writeString(this.osName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.remark);
    }

    /**
     * Used by CREATOR when unparcelling; description is restored here although it has no getter or
     * setter.
     */
    protected UpdateResult(Parcel in) {
        this.updateId = in.readInt();
        this.channel = in.readString();
        this.version = in.readString();
        this.description = in.readString();
        this.upgradeType = in.readInt();
        this.enable = in.readInt();
        this.osName = in.readString();
        this.downloadUrl = in.readString();
        this.remark = in.readString();
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<UpdateResult> CREATOR = new Parcelable.Creator<UpdateResult>() {
        @Override
        public UpdateResult createFromParcel(Parcel source) {
            return new UpdateResult(source);
        }

        @Override
        public UpdateResult[] newArray(int size) {
            return new UpdateResult[size];
        }
    };
}
