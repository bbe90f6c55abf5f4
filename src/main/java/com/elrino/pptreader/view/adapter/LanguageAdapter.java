/*
 * Lists languages by display name and puts a check mark on the one whose code equals the current
 * language. languages and languagesCode are parallel lists read at the same position. They must
 * line up, and languagesCode must be at least as long as languages, which sets the row count. A
 * row tap reports only its position to the OnChangeLanguageListener.
 */
package com.elrino.pptreader.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private final List<String> languages;
    private final List<String> languagesCode;
    private final OnChangeLanguageListener listener;
    private final String currentLanguage;

    public LanguageAdapter(List<String> languageList, List<String> languagesCode, OnChangeLanguageListener listener, String currentLanguage){
        this.languages =  languageList;
        this.languagesCode = languagesCode;
        this.listener = listener;
        this.currentLanguage = currentLanguage;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder: "+languages.get(0));
        // The code comparison ignores case, so "EN" matches "en". A null currentLanguage marks no
        // row.
        holder.btnSelected.setVisibility(languagesCode.get(position).equalsIgnoreCase(currentLanguage)
                ? View.VISIBLE
                : View.GONE);
        holder.langName.setText(languages.get(position));
        // The listener gets the position captured at bind time, an index into both lists.
        holder.root.setOnClickListener(v->{
            listener.onChangeLanguage(position);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView langName;
        ImageView btnSelected;
        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            langName =  itemView.findViewById(R.id.langName);
            btnSelected =  itemView.findViewById(R.id.btnSelected);
        }
    }

    /**
     * Receives the tapped row's index into languages and languagesCode.
     */
    public interface OnChangeLanguageListener{
        void onChangeLanguage(int position);
    }
}
