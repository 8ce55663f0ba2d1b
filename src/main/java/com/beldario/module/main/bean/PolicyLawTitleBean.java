/*
 * A name and configId pair, the configId matching by name the parameter that HomeApi.getPolicyList
 * takes; it is Parcelable so it can be put in a Bundle or Intent.
 */
package com.beldario.module.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyLawTitleBean implements Parcelable {
    private String name;
    private String configId;

    public PolicyLawTitleBean(String name,String configId) {
        this.name = name;
        this.configId = configId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel and the Parcel constructor must keep the same order, name then configId;
     * reordering only one of them swaps the two values on the way back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.configId);
    }

    protected PolicyLawTitleBean(Parcel in) {
        this.name = in.readString();
        this.configId = in.readString();
    }

    /**
     * Android finds this creator by the exact name CREATOR; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<PolicyLawTitleBean> CREATOR = new Parcelable.Creator<PolicyLawTitleBean>() {
        @Override
        public PolicyLawTitleBean createFromParcel(Parcel source) {
            return new PolicyLawTitleBean(source);
        }

        @Override
        public PolicyLawTitleBean[] newArray(int size) {
            return new PolicyLawTitleBean[size];
        }
    };
}
