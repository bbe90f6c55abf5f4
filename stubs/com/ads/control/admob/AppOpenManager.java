// Stand-in for the ads SDK's app-open (resume) ad manager: it only keeps its flags; no ad shows.
package com.ads.control.admob;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static final AppOpenManager instance = new AppOpenManager();
    private final Set<Class<?>> disabledActivities = new HashSet<>();
    private boolean appResumeEnabled = true;
    private boolean disableAdResumeByClickAction;

    public static AppOpenManager getInstance() {
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAdResumeByClickAction() {
        disableAdResumeByClickAction = true;
    }
}
