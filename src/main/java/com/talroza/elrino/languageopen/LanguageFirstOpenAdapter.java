/*
 * Shows a list of languages in a RecyclerView, each row with a name, an icon and a check mark that
 * follows the Language's chosen flag. Tapping a row reports its code to the listener, marks only
 * that row as chosen in the shared list, and redraws every row. Text size, row background and
 * check icons come from LanguageFirstOpen.Companion and are read again on every bind.
 */
package com.talroza.elrino.languageopen;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LanguageFirstOpenAdapter extends RecyclerView.Adapter<LanguageFirstOpenAdapter.ViewHolder>{

    private Context context;
    /**
     * The caller's list is stored as is. The click handler's setChoose calls change the caller's
     * Language objects.
     */
    private List<Language> languages;
    private LanguageListener listening;

    public LanguageFirstOpenAdapter(Context context, List<Language> languages, LanguageListener listening) {
        this.context = context;
        this.languages = languages;
        this.listening = listening;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtNameLanguage;
        private ImageView imgIconLanguage;
        private ImageView imgChooseLanguage;
        private ConstraintLayout ctlItem;
        /**
         * Child views are looked up once per holder, so binding does not search the view tree
         * again on each scroll.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNameLanguage = itemView.findViewById(R.id.txtNameLanguage);
            imgIconLanguage = itemView.findViewById(R.id.imgIconLanguage);
            imgChooseLanguage = itemView.findViewById(R.id.imgChooseLanguage);
            ctlItem = itemView.findViewById(R.id.ctlItem);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_first_open_app, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Language language = languages.get(position);
        holder.txtNameLanguage.setText(language.getName());
        // Names show at 16sp in the new UI and 14sp otherwise.
        if(LanguageFirstOpen.Companion.isNewUiLanguage()) {
            holder.txtNameLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            holder.txtNameLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        holder.ctlItem.setBackground(AppCompatResources.getDrawable(context, LanguageFirstOpen.Companion.getLayoutBackgroundLanguageItem()));
        holder.imgIconLanguage.setImageDrawable(AppCompatResources.getDrawable(context, language.getIdIcon()));
        // Both branches set an image, so a recycled holder never keeps the previous row's check
        // state.
        if (language.isChoose()) {
            holder.imgChooseLanguage.setImageResource(LanguageFirstOpen.Companion.getIcCheckedLanguage());
        }else {
            holder.imgChooseLanguage.setImageResource(LanguageFirstOpen.Companion.getIcCheckLanguage());
        }

        // The position is captured at bind time. This stays correct because notifyDataSetChanged
        // rebinds every row. Example: tapping index 2 of 5 sets choose true at 2 and false at 0,
        // 1, 3 and 4.
        holder.itemView.setOnClickListener(view -> {
            // The listener is called with the code and true before the chosen flags are updated.
            listening.onLanguageSelected(language.getCode(), true);
            for (int i = 0; i < languages.size(); i++) {
                if (i == position) {
                    languages.get(i).setChoose(true);
                } else {
                    languages.get(i).setChoose(false);
                }
            }
            // A full refresh redraws both the old chosen row and the new one, and renews each
            // row's captured position.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
