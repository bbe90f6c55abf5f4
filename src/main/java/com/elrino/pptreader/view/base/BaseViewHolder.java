/*
 * Base for list row holders: keeps the row's root view, calls the subclass's initView from the
 * constructor, and offers a typed lookup that can also attach a click listener.
 */
package com.elrino.pptreader.view.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.App;
import com.elrino.pptreader.StorageCommon;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private View rootView;

    protected abstract void initView();

    public BaseViewHolder(View itemView) {
        super(itemView);
        // rootView must be assigned before initView runs, or lookups inside initView would have no
        // view to search.
        this.rootView = itemView;
        // initView runs inside this constructor, before any subclass field initializers or
        // constructor body.
        initView();
    }

    public <T extends View> T findViewById(int id) {
        return findViewById(id, null);
    }

    /**
     * The listener is attached only when it is non-null.
     */
    public <T extends View> T findViewById(int id, View.OnClickListener onClickListener) {
        // T is taken from the caller's assignment, so a mismatched view type fails with
        // ClassCastException at the caller.
        T view = this.rootView.findViewById(id);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        return view;
    }

    protected StorageCommon getStorageCommon() {
        return App.getInstance().getStorageCommon();
    }
}
