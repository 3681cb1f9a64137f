// Stand-in for Play services' object wrapper binder interface (com.google.android.gms.dynamic.IObjectWrapper),
// which no registry serves: a binder is wrapped as it is.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    abstract class Stub {

        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
