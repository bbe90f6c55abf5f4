/*
 * Shows document files in a RecyclerView and supports search, sort and single-item removal. The
 * constructor copies the given files into two lists: list is the full source set, and dataFiles
 * holds the shown rows. setDataFiles and setSoftBy replace both lists, searchFile narrows
 * dataFiles from list, and removeItem drops a row from dataFiles alone. Each row gets an icon
 * chosen by MIME type, a name, a modified time and two click handlers that call the
 * DataFileCallBack if one is set.
 */
package com.elrino.pptreader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.R;
import com.elrino.pptreader.databinding.ItemPdfBinding;
import com.elrino.pptreader.listeners.DataFileCallBack;
import com.elrino.pptreader.model.FilePdf;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;

import java.io.File;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<FilePdf> dataFiles;
    /**
     * Full set from the constructor or the last setDataFiles call; every search starts from here.
     */
    private final List<FilePdf> list;
    private DataFileCallBack callback;
    private final Collator collator;

    public void setCallback(DataFileCallBack callback) {
        this.callback = callback;
    }

    public PdfFileListAdapter(Context context, List<FilePdf> list) {
        this.context = context;
        this.dataFiles = new ArrayList<>();
        this.dataFiles.addAll(list);
        this.list = new ArrayList<>();
        this.list.addAll(list);
        collator = Collator.getInstance(new Locale(SharePreferenceUtils.getLanguage(context)));
        collator.setStrength(Collator.PRIMARY);
    }

    /**
     * Returns the live shown list itself, so changes made through it need a matching notify call
     * to reach the screen.
     */
    public List<FilePdf> getData() {
        return dataFiles;
    }

    public boolean isDataEmpty() {
        return dataFiles.isEmpty();
    }

    /**
     * Scans from the end, skips null entries, and removes the first entry it meets whose path
     * equals the given one, then animates just that row. If no row has that path, nothing changes.
     * The source list used by searches is left as it is.
     */
    public void removeItem(FilePdf filePdf){
        for (int i = dataFiles.size() - 1; i > -1; i--) {
            FilePdf item = dataFiles.get(i);
            if (item==null){
                continue;
            }
            if(item.getPath().equals(filePdf.getPath())){
                dataFiles.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Uses FilePdf equality, not path, and gives -1 when the item is not among the shown rows,
     * e.g. after a search filtered it out.
     */
    public int getIndexOfItem(FilePdf filePdf){
       return dataFiles.indexOf(filePdf);

    }

    public void setDataFiles(List<FilePdf> filePdfList) {
        dataFiles.clear();
        list.clear();
        list.addAll(filePdfList);
        dataFiles.addAll(filePdfList);
        notifyDataSetChanged();
    }

    public void setSoftBy(int sortType, List<FilePdf> list){
        // FileUtils does the ordering. The sorted result becomes both the source list and the
        // shown list, so any active search filter is dropped.
        setDataFiles(FileUtils.INSTANCE.setSortBy(sortType, list));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(ItemPdfBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder pdfHolder = (MyViewHolder) holder;
        FilePdf filePdf = dataFiles.get(position);
        if (filePdf != null) {
            // The MIME constants are checked in order pdf, doc, slides; a type in none of them
            // sets no icon in this bind.
            if (Constants.PDF_MIME_TYPE.contains(filePdf.getMimeType())) {
                pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_pdf_home);

            } else if (Constants.DOC_MIME_TYPE.contains(filePdf.getMimeType())) {
                pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_doc_home);
            } else if (Constants.PPT_MIME_TYPE.contains(filePdf.getMimeType())) {
                pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_ppt_home);
            }
            // A file with no stored name shows the last path segment, e.g. "/sdcard/x/notes.docx"
            // shows "notes.docx".
            if (filePdf.getName() == null) {
                pdfHolder.binding.pdfName.setText(new File(filePdf.getPath()).getName());
            } else
                pdfHolder.binding.pdfName.setText(filePdf.getName());
            // The pattern gives 12-hour time with AM/PM, then day, short month and year, in the
            // language saved in preferences.
            SimpleDateFormat date = new SimpleDateFormat("hh:mm a, dd MMM yyyy", new Locale(SharePreferenceUtils.getLanguage(context)));
            pdfHolder.binding.clViewParent.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onSelectFile(filePdf);
                }
            });
            pdfHolder.binding.txtTime.setText(date.format(new File(filePdf.getPath()).lastModified()));
            pdfHolder.binding.btnMore.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onMoreAction(v, filePdf);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataFiles.size();
    }

    public void searchFile(String key) {

        List<FilePdf> filteredList = new ArrayList<>();

        // An empty key shows the whole source list again.
        if (key == null || key.isEmpty()) {
            filteredList.addAll(list);
            setDataFiles(filteredList);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            // files without a name are matched by their file name, as they are shown in the list
            String name = list.get(i).getName() == null
                    ? new File(list.get(i).getPath()).getName() : list.get(i).getName();
            // Same trimmed, case-insensitive substring test as the display name, e.g. key "NOTES "
            // becomes "notes" and matches "notes.docx".
            if (name.toLowerCase().trim().contains(key.toLowerCase().trim())) {
                filteredList.add(list.get(i));
            }
        }

        // Only the shown rows change; the source list stays whole for the next search.
        dataFiles.clear();
        dataFiles.addAll(filteredList);
        notifyDataSetChanged();
    }

    /**
     * Wraps the file row binding that every row uses.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {

        private final ItemPdfBinding binding;

        public MyViewHolder(ItemPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
