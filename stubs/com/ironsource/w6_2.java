// Stand-in for an ironSource native ad under its shortened name (com.ironsource.w6_2), which no registry
// serves: the SDK passes it to its own internal tasks.
package com.ironsource;

public class w6_2 {
}
