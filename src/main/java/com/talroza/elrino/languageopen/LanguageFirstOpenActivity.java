/*
 * Shows a capped list of languages under a toolbar styled from LanguageFirstOpen's companion
 * settings, and returns the picked code as the activity result. onCreate fixes a starting code and
 * hands the list to LanguageFirstOpenAdapter. It passes a callback that overwrites languageCode
 * and isUserSelect. The done button sends both in the result intent and finishes.
 */
package com.talroza.elrino.languageopen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talroza.elrino.languageopen.databinding.ActivityLanguageFirstOpenBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageFirstOpenActivity extends AppCompatActivity {
    private String languageCode;
    private boolean isUserSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, LanguageFirstOpen.Companion.getStatusBarColor()));
        ActivityLanguageFirstOpenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_language_first_open);
        binding.flToolbar.setBackgroundResource(LanguageFirstOpen.Companion.getBgToolbar());
        binding.txtTitleLanguage.setText(LanguageFirstOpen.Companion.getTitleLanguage());

        List<Language> all = LanguageFirstOpen.Companion.getLanguagesLimitItem();
        // Copies at most getCountLimit() items: a limit of 6 over 10 languages gives the first 6,
        // and a limit of 20 gives all 10. The copy holds the same Language objects.
        List<Language> languages = new ArrayList<>(all.subList(0, Math.min(LanguageFirstOpen.Companion.getCountLimit(), all.size())));
        for (Language language : languages) {
            // If several are flagged, the last one flagged wins.
            if (language.isChoose()) languageCode = language.getCode();
        }
        // Without a choice yet, the first language is the default one confirmed.
        if (languageCode == null && !languages.isEmpty()) {
            languages.get(0).setChoose(true);
            languageCode = languages.get(0).getCode();
        }
        binding.recyclerView.setAdapter(new LanguageFirstOpenAdapter(this, languages, (code, userSelect) -> {
            languageCode = code;
            isUserSelect = userSelect;
        }));
        binding.imgDone.setOnClickListener(v -> {
            // languageCode is null only when the list is empty, and isUserSelect stays false until
            // the callback says otherwise.
            setResult(RESULT_OK, new Intent().putExtra("language", languageCode).putExtra("isUserSelect", isUserSelect));
            finish();
        });
    }
}
