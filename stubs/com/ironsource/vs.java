// Stand-in for an ironSource SDK listener under its shortened name (com.ironsource.vs), which no
// registry serves: the SDK passes it to its own internal tasks.
package com.ironsource;

public interface vs {
}
