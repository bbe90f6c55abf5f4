/*
 * Holds typed references to the views of a file list row. bind looks up each child by id and stops
 * at the first one that is missing, failing with that id's resource name; otherwise the private
 * constructor stores the found views. inflate inflates the row layout, optionally adds it to
 * parent, then hands the root to bind. clViewParent is the root itself, so it and getRoot return
 * the same ConstraintLayout.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.pptreader.R;

public final class ItemPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ConstraintLayout clViewParent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView pdfName;

  @NonNull
  public final TextView txtTime;

  private ItemPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull ConstraintLayout clViewParent, @NonNull ImageView ivLogo, @NonNull TextView pdfName,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clViewParent = clViewParent;
    this.ivLogo = ivLogo;
    this.pdfName = pdfName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the row parent's layout params without adding it; addView
    // below adds it only when asked, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first missing view, and id still holds that view's
    // id for the error message after the block.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // No lookup for this one: the root view is cast, so bind throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clViewParent = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      TextView pdfName = ViewBindings.findChildViewById(rootView, id);
      if (pdfName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemPdfBinding((ConstraintLayout) rootView, btnMore, clViewParent, ivLogo, pdfName,
          txtTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
