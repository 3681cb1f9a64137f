/*
 * A Runnable whose run passes a new Launcher$54$1 and null to f_2.n.
 */
package com.a13.launcher;

final class Launcher$54 implements Runnable {

    public Launcher$54(){}
    @Override
    public final void run() {
        com.bumptech.glide.f_2.n(new Launcher$54$1(), null);
    }
}
