// Stand-in for ironSource's SDK controller under its shortened name (com.ironsource.sdk.controller.v),
// which no registry serves: l logs a message given to the controller.
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.bf;

public class v {

    public static void l(v controller, bf message) {
        Log.d("ironSource", "controller message " + message);
    }
}
