// Stand-in for an ironSource SDK type under its shortened name (com.ironsource.ac), which no registry
// serves: b() gives the value that it holds.
package com.ironsource;

public interface ac {
    Object b();
}
