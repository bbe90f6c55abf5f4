// Stand-in for the office document engine: its system kit.
package com.wxiwei.office.system;

import com.wxiwei.office.common.CalloutManager;

public class SysKit {
    private final CalloutManager calloutManager = new CalloutManager();
    private final ErrorKit errorKit = new ErrorKit();

    public CalloutManager getCalloutManager() {
        return calloutManager;
    }

    public ErrorKit getErrorKit() {
        return errorKit;
    }
}
