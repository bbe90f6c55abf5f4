/*
 * Shows a screen with the app version and rows for rating, language choice, sharing, feedback,
 * other apps and the privacy policy. Share, feedback, more apps and policy each log an analytics
 * event, run a CommonUtils action and then call the app-open manager's
 * disableAdResumeByClickAction. onResume calls enableAppResumeWithActivity for MainActivity after
 * a short delay.
 */
package com.elrino.pptreader.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ads.control.admob.AppOpenManager;
import com.elrino.pptreader.BuildConfig;
import com.elrino.pptreader.R;
import com.elrino.pptreader.utils.CommonUtils;
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.view.activity.LanguageActivity;
import com.elrino.pptreader.view.activity.MainActivity;

public class MoreFragment extends Fragment {

    public static String TAG = MoreFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The locale is loaded before inflation so the inflated layout's strings use the chosen
        // language.
        LanguageUtils.loadLocale(getContext());
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        addEventNav(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireActivity().getWindow().setStatusBarColor(requireActivity().getResources().getColor(R.color.colorPrimary));
    }

    private void addEventNav(View view) {
        ((TextView) view.findViewById(R.id.tvVersion)).setText(getString(R.string.version_app, BuildConfig.VERSION_NAME));
        // Rate and language open their targets without an analytics event and without touching the
        // app-open manager.
        view.findViewById(R.id.ln_rate).setOnClickListener(v -> {
            CommonUtils.getInstance().rateApp(getContext());
        });
        view.findViewById(R.id.ln_language).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), LanguageActivity.class));
        });
        view.findViewById(R.id.ln_share).setOnClickListener(v -> {
            FirebaseAnalyticsUtils.INSTANCE.eventShareApp();
            CommonUtils.getInstance().shareApp(getContext());
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        });
        view.findViewById(R.id.ln_feedback).setOnClickListener(v -> {
            FirebaseAnalyticsUtils.INSTANCE.eventFeedbackApp();
            CommonUtils.getInstance().support(getContext());
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        });
        view.findViewById(R.id.ln_more).setOnClickListener(v -> {
            FirebaseAnalyticsUtils.INSTANCE.eventOpenStore();
            CommonUtils.getInstance().moreApp(getContext());
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        });
        view.findViewById(R.id.ln_policy).setOnClickListener(v -> {
            FirebaseAnalyticsUtils.INSTANCE.eventOpenPrivacy();
            CommonUtils.getInstance().showPolicy(getContext());
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The call is posted 500 ms later on a new Handler on the main thread, so it runs after
        // this resume completes rather than during it.
        new Handler().postDelayed(() -> {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        }, 500);
    }
}
