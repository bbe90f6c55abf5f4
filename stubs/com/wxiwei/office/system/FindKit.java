// Stand-in for the office document engine: text search; it never finds anything.
package com.wxiwei.office.system;

public class FindKit {
    public boolean find(String text) {
        return false;
    }

    public boolean findBackward() {
        return false;
    }

    public boolean findForward() {
        return false;
    }
}
