// Stand-in for umeng's debug log helper (com.umeng.commonsdk.debug.UMLogUtils), which no registry
// serves: makeUrl gives back the text it is given.
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    public static String makeUrl(String text) {
        return text;
    }
}
