/*
 * Binds the item_jcsc_list layout, a RelativeLayout root with one TextView, textMarketName. The
 * root doubles as layoutBg, so bind only has to look up the text view before building the
 * instance.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemJcscListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final TextView textMarketName;

  private ItemJcscListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutBg,
      @NonNull TextView textMarketName) {
    this.rootView = rootView;
    // layoutBg is the same RelativeLayout as rootView, because bind passes the cast root for both
    // arguments.
    this.layoutBg = layoutBg;
    this.textMarketName = textMarketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJcscListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJcscListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params during inflation. Attaching is a separate
    // addView step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jcsc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJcscListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout layoutBg = (RelativeLayout) rootView;

    int id;
    // If textMarketName is missing, the break skips construction and the resource name of that id
    // goes into the NullPointerException message.
    missingId: {
      id = R.id.textMarketName;
      TextView textMarketName = rootView.findViewById(id);
      if (textMarketName == null) {
        break missingId;
      }

      return new ItemJcscListBinding((RelativeLayout) rootView, layoutBg, textMarketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
