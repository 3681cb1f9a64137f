// Stand-in for an ironSource SDK listener wrapper under its shortened name (com.ironsource.c7_2),
// which no registry serves: without the SDK there is no listener to forward to.
package com.ironsource;

public class c7_2 {

    public static void b(c7_2 wrapper, zj adInfo, dh adData) {
    }
}
