/*
 * Parcelable user bean holding a single user id. writeToParcel and the Parcel constructor must
 * read and write fields in the same order. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.se.zhcw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private String userId;      //用户id

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
    }

    public User() {
    }

    protected User(Parcel in) {
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
