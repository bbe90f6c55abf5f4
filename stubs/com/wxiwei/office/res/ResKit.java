// Stand-in for the office document engine: localised strings; returns the key.
package com.wxiwei.office.res;

public class ResKit {
    private static final ResKit kit = new ResKit();

    public static ResKit instance() {
        return kit;
    }

    public String getLocalString(String key) {
        return key;
    }
}
