/*
 * Holds direct references to the views of the item_certificate_image layout: a RelativeLayout root
 * with two ImageView children, imageCertificate and imageDelete. Callers get an instance through
 * inflate, which builds the layout and hands its root to bind, or through bind alone for a view
 * tree that already exists. Both paths end in bind, which looks up each child by id and throws if
 * one is absent.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemCertificateImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCertificate;

  @NonNull
  public final ImageView imageDelete;

  private ItemCertificateImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCertificate, @NonNull ImageView imageDelete) {
    this.rootView = rootView;
    this.imageCertificate = imageCertificate;
    this.imageDelete = imageDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_certificate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id looked up last, so a break out of this block lets the code after it
    // name exactly the view that was not found.
    missingId: {
      id = R.id.imageCertificate;
      ImageView imageCertificate = rootView.findViewById(id);
      if (imageCertificate == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      return new ItemCertificateImageBinding((RelativeLayout) rootView, imageCertificate,
          imageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
