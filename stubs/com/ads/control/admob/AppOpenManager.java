// Stand-in for the ads SDK's app-open (resume) ad manager: no ad shows, so its switches change nothing.
package com.ads.control.admob;

public class AppOpenManager {
    private static final AppOpenManager instance = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResume() {
    }

    public void enableAppResume() {
    }

    public void disableAdResumeByClickAction() {
    }
}
