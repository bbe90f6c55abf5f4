// Stand-in for an obfuscated outside call whose purpose is not decoded; it does nothing.
package u12bi.uefi;

import android.app.Activity;

public class pk {
    public static void process(Activity activity) {
    }
}
