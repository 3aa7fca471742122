/*
 * Holds typed references to the sixteen views of the activity_release_product layout under its
 * LinearLayout root. inflate always hands the new root to bind. bind looks up btnNext through
 * textProductStyle in turn, jumps to its error path on the first null and otherwise builds the
 * binding through the private constructor. imageWatcher is looked up like the platform widgets, so
 * the layout must hold a view of the imported ImageWatcher class under that id. Any missing id
 * ends in a NullPointerException carrying that id's resource name.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import byc.imagewatcher.ImageWatcher;

import com.android.bendishifushop.R;

public final class ActivityReleaseProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editProductName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePrivew;

  @NonNull
  public final ImageView imageUploadVideo;

  /**
   * Bound with the same null check as every other field; bind does no set-up on it, so any
   * configuration is left to whoever holds the binding.
   */
  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final RecyclerView imagesZt;

  @NonNull
  public final RecyclerView rvDetailsImages;

  @NonNull
  public final RecyclerView rvProductDetails;

  @NonNull
  public final TextView textAppend;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textProductSort;

  @NonNull
  public final TextView textProductStyle;

  /**
   * Parameter order must match the argument list in bind, since several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityReleaseProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPreview, @NonNull EditText editPrice, @NonNull EditText editProductName,
      @NonNull ImageView image, @NonNull ImageView imageCover, @NonNull ImageView imagePrivew,
      @NonNull ImageView imageUploadVideo, @NonNull ImageWatcher imageWatcher,
      @NonNull RecyclerView imagesZt, @NonNull RecyclerView rvDetailsImages,
      @NonNull RecyclerView rvProductDetails, @NonNull TextView textAppend,
      @NonNull TextView textDetails, @NonNull TextView textProductSort,
      @NonNull TextView textProductStyle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.editPrice = editPrice;
    this.editProductName = editProductName;
    this.image = image;
    this.imageCover = imageCover;
    this.imagePrivew = imagePrivew;
    this.imageUploadVideo = imageUploadVideo;
    this.imageWatcher = imageWatcher;
    this.imagesZt = imagesZt;
    this.rvDetailsImages = rvDetailsImages;
    this.rvProductDetails = rvProductDetails;
    this.textAppend = textAppend;
    this.textDetails = textDetails;
    this.textProductSort = textProductSort;
    this.textProductStyle = textProductStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityReleaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive the root's layout params from it; false
    // keeps the inflater from attaching, which is left to the check below.
    View root = inflater.inflate(R.layout.activity_release_product, parent, false);
    // Calling with true and a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseProductBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null; id then names that lookup, and
    // every later field in the order goes unsearched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.editPrice;
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.editProductName;
      EditText editProductName = rootView.findViewById(id);
      if (editProductName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imagePrivew;
      ImageView imagePrivew = rootView.findViewById(id);
      if (imagePrivew == null) {
        break missingId;
      }

      id = R.id.imageUploadVideo;
      ImageView imageUploadVideo = rootView.findViewById(id);
      if (imageUploadVideo == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      // Any view with this id that is not an ImageWatcher fails the assignment from findViewById
      // with ClassCastException, never reaching the null check.
      ImageWatcher imageWatcher = rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

      id = R.id.imagesZt;
      RecyclerView imagesZt = rootView.findViewById(id);
      if (imagesZt == null) {
        break missingId;
      }

      id = R.id.rvDetailsImages;
      RecyclerView rvDetailsImages = rootView.findViewById(id);
      if (rvDetailsImages == null) {
        break missingId;
      }

      id = R.id.rvProductDetails;
      RecyclerView rvProductDetails = rootView.findViewById(id);
      if (rvProductDetails == null) {
        break missingId;
      }

      id = R.id.textAppend;
      TextView textAppend = rootView.findViewById(id);
      if (textAppend == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = rootView.findViewById(id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textProductSort;
      TextView textProductSort = rootView.findViewById(id);
      if (textProductSort == null) {
        break missingId;
      }

      id = R.id.textProductStyle;
      TextView textProductStyle = rootView.findViewById(id);
      if (textProductStyle == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; casting rootView to LinearLayout throws
      // ClassCastException for a root of another class.
      return new ActivityReleaseProductBinding((LinearLayout) rootView, btnNext, btnPreview,
          editPrice, editProductName, image, imageCover, imagePrivew, imageUploadVideo,
          imageWatcher, imagesZt, rvDetailsImages, rvProductDetails, textAppend, textDetails,
          textProductSort, textProductStyle);
    }
    // For example, a layout without textDetails but with every id before it produces a message
    // ending in ":id/textDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
