// Stand-in for the office document engine: its control interface.
package com.wxiwei.office.system;

public interface IControl {
    void actionEvent(int actionID, Object obj);
}
