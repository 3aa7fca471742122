/*
 * Wraps the item_products_details layout in an object with one final field per view. Its
 * LinearLayout root holds an image, a RelativeLayout container, a RecyclerView and a text view.
 * inflate builds the view tree and passes its root to bind. bind finds the four views by id and
 * throws a NullPointerException naming the first missing one, so callers never see a partially
 * bound instance.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideo;

  /**
   * A RelativeLayout bound as a single view. bind finds imageVideo with its own lookup from the
   * root, not through this container.
   */
  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set on it, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView textDes;

  private ItemProductsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVideo,
      @NonNull RelativeLayout layoutVideo, @NonNull RecyclerView rvImageList,
      @NonNull TextView textDes) {
    this.rootView = rootView;
    this.imageVideo = imageVideo;
    this.layoutVideo = layoutVideo;
    this.rvImageList = rvImageList;
    this.textDes = textDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the tree comes back detached and must be added to a container by
    // the caller.
    View root = inflater.inflate(R.layout.item_products_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookup order is imageVideo, layoutVideo, rvImageList, textDes. A break skips the remaining
    // lookups.
    missingId: {
      id = R.id.imageVideo;
      ImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemProductsDetailsBinding((LinearLayout) rootView, imageVideo, layoutVideo,
          rvImageList, textDes);
    }
    // Reached only via break, so id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
