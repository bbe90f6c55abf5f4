// Stand-in for the office document engine: file info passed in an intent extra.
package com.wxiwei.office.model;

import java.io.Serializable;

public class FileItemInfo implements Serializable {
}
