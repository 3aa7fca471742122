/*
 * Holds typed references to the views of the item_play_case layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind called directly on an existing view tree. bind resolves eleven child
 * views by id in a fixed order. If any of them is absent it throws rather than return a partial
 * object, so every public field of a returned instance is non-null. Nothing changes after
 * construction.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.android.bendishifushop.widget.JzvdStdTikTok;
import com.chaopin.commoncore.widget.CircleImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.to.aboomy.pager2banner.Banner;

public final class ItemPlayCaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnMid;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textNickname;

  /**
   * Player widget from the app's own widget package. It is looked up last in bind, so its absence
   * is reported only after the ten earlier ids have all been found.
   */
  @NonNull
  public final JzvdStdTikTok videoPlayer;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemPlayCaseBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull Button btnLeft, @NonNull Button btnMid, @NonNull Button btnRight,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull CircleImageView imageAvatar,
      @NonNull TextView textAddress, @NonNull TextView textNickname,
      @NonNull JzvdStdTikTok videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLeft = btnLeft;
    this.btnMid = btnMid;
    this.btnRight = btnRight;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.imageAvatar = imageAvatar;
    this.textAddress = textAddress;
    this.textNickname = textNickname;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's own layout attributes therefore get no container to build
   * LayoutParams from, and the caller must attach the returned view.
   */
  @NonNull
  public static ItemPlayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching
    // LayoutParams while leaving attachment to the next step. attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_play_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayCaseBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the
    // missing view. Lookups run in field order, so only the first missing view is named. For
    // example, if btnMid and textAddress are both absent, the message names btnMid.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMid;
      Button btnMid = rootView.findViewById(id);
      if (btnMid == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      JzvdStdTikTok videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemPlayCaseBinding((RelativeLayout) rootView, banner, btnLeft, btnMid, btnRight,
          expandCollapse, expandTextView, expandableText, imageAvatar, textAddress, textNickname,
          videoPlayer);
    }
    // getResourceName yields the full package:type/entry form, so the message points at the exact
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
