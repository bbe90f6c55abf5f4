// Stand-in for an obfuscated outside call whose purpose is not decoded; it does nothing.
package u12b.ueduec;

import android.app.Activity;

public class bi {
    public static void b(Activity activity) {
    }
}
