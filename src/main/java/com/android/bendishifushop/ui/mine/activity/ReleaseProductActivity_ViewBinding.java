/*
 * Attaches a ReleaseProductActivity's layout views to seventeen activity fields and routes clicks
 * on eleven of them to the activity's single onClick, then clears both in unbind. The constructor
 * walks the ids in a fixed sequence, using findRequiredView plus castView for clickable views and
 * findRequiredViewAsType for the rest. A missing id or a wrong view type throws at that lookup, so
 * fields assigned earlier in the sequence stay set while later ones are never bound. unbind nulls
 * target first and throws if it is already null, so it can run only once per binding.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.android.bendishifushop.R;

public class ReleaseProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as proof of an earlier call.
   */
  private ReleaseProductActivity target;

  /**
   * Each of these eleven references exists only so unbind can detach the listener set here;
   * non-clickable views get none.
   */
  private View imageBackView;

  private View textProductSortView;

  private View textProductStyleView;

  private View imageCoverView;

  private View imagesZtView;

  private View btnPreviewView;

  private View btnNextView;

  private View textRightView;

  private View textDetailsView;

  private View imageUploadVideoView;

  private View imagePrivewView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * first required lookup throws.
   */
  public ReleaseProductActivity_ViewBinding(ReleaseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target parameter is captured by every anonymous listener below, which is why unbind
   * must detach them.
   */
  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // A single onClick handles every source, so adding a clickable view means adding both a
    // binding here and a matching id case in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editProductName = Utils.findRequiredViewAsType(source, R.id.editProductName, "field 'editProductName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textProductSort, "field 'textProductSort' and method 'onClick'");
    target.textProductSort = Utils.castView(view, R.id.textProductSort, "field 'textProductSort'", TextView.class);
    textProductSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textProductStyle, "field 'textProductStyle' and method 'onClick'");
    target.textProductStyle = Utils.castView(view, R.id.textProductStyle, "field 'textProductStyle'", TextView.class);
    textProductStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'editPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageCover, "field 'imageCover' and method 'onClick'");
    target.imageCover = Utils.castView(view, R.id.imageCover, "field 'imageCover'", ImageView.class);
    imageCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagesZt, "field 'imagesZt' and method 'onClick'");
    // Bound as a RecyclerView, so the layout must declare imagesZt with that type or castView
    // throws here; the listener sits on the RecyclerView itself.
    target.imagesZt = Utils.castView(view, R.id.imagesZt, "field 'imagesZt'", RecyclerView.class);
    imagesZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textAppend = Utils.findRequiredViewAsType(source, R.id.textAppend, "field 'textAppend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onClick'");
    target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", Button.class);
    btnPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two detail RecyclerViews get no listener; only the activity field refers to them.
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textDetails, "field 'textDetails' and method 'onClick'");
    target.textDetails = Utils.castView(view, R.id.textDetails, "field 'textDetails'", TextView.class);
    textDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDetailsImages = Utils.findRequiredViewAsType(source, R.id.rvDetailsImages, "field 'rvDetailsImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageUploadVideo, "field 'imageUploadVideo' and method 'onClick'");
    target.imageUploadVideo = Utils.castView(view, R.id.imageUploadVideo, "field 'imageUploadVideo'", ImageView.class);
    imageUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePrivew, "field 'imagePrivew' and method 'onClick'");
    target.imagePrivew = Utils.castView(view, R.id.imagePrivew, "field 'imagePrivew'", ImageView.class);
    imagePrivewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ImageWatcher comes from the byc.imagewatcher library; as a non-clickable view it is bound
    // with the combined find-and-cast helper.
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind still reach the
    // activity.
    ReleaseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no view from
    // this layout after unbinding.
    target.imageBack = null;
    target.editProductName = null;
    target.textProductSort = null;
    target.textProductStyle = null;
    target.editPrice = null;
    target.imageCover = null;
    target.imagesZt = null;
    target.textAppend = null;
    target.btnPreview = null;
    target.btnNext = null;
    target.textRight = null;
    target.rvProductDetails = null;
    target.textDetails = null;
    target.rvDetailsImages = null;
    target.imageUploadVideo = null;
    target.imagePrivew = null;
    target.imageWatcher = null;

    // Listener removal is independent of the field clearing above; both only drop references, so
    // their order does not matter.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    textProductSortView.setOnClickListener(null);
    textProductSortView = null;
    textProductStyleView.setOnClickListener(null);
    textProductStyleView = null;
    imageCoverView.setOnClickListener(null);
    imageCoverView = null;
    imagesZtView.setOnClickListener(null);
    imagesZtView = null;
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    textDetailsView.setOnClickListener(null);
    textDetailsView = null;
    imageUploadVideoView.setOnClickListener(null);
    imageUploadVideoView = null;
    imagePrivewView.setOnClickListener(null);
    imagePrivewView = null;
  }
}
