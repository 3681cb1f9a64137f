/*
 * Pairs a component name with a user handle and carries both through a Parcel. The constructor
 * reads them in the order writeToParcel writes them, component first and then user; the two must
 * stay in step or reading a parcel would fail.
 */
package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

/**
 * Names an app's activity for one user.
 */
public class ComponentKey implements Parcelable {

    public static final Parcelable.Creator<ComponentKey> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ComponentKey createFromParcel(Parcel parcel) {
            return new ComponentKey(parcel);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(Parcel parcel) {
        // Each read passes the class loader of the type it expects, so the framework can rebuild
        // that object.
        componentName = parcel.readParcelable(ComponentName.class.getClassLoader());
        user = parcel.readParcelable(UserHandle.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(componentName, flags);
        parcel.writeParcelable(user, flags);
    }
}
