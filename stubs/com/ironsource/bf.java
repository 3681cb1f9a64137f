// Stand-in for an ironSource SDK message under its shortened name (com.ironsource.bf), which no registry
// serves: it carries nothing.
package com.ironsource;

public class bf {
}
