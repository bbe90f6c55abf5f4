// Stand-in for the ads SDK's ad error wrapper.
package com.ads.control.ads.wrapper;

public class ApAdError {
}
