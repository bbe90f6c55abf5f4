// Stand-in for the office document engine: file-type check.
package com.wxiwei.office.system;

public class FileKit {
    private static final FileKit kit = new FileKit();

    public static FileKit instance() {
        return kit;
    }

    public boolean isSupport(String fileName) {
        return fileName.toLowerCase().matches(".*\\.(docx?|xlsx?|pptx?|txt|pdf)");
    }
}
