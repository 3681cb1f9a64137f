// Stand-in for an ironSource SDK type under its shortened name (com.ironsource.j9_2), which no registry
// serves: d hears its messages.
package com.ironsource;

public final class j9_2 {

    public interface d {
        void a(bf message);
    }
}
