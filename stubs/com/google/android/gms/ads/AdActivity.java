// Stand-in for the Google Mobile Ads full-screen ad activity (only its class is referenced).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
