// Stand-in for an ironSource SDK type under its shortened name (com.ironsource.zj), which no registry
// serves: the SDK passes it to its own internal tasks.
package com.ironsource;

public class zj {
}
