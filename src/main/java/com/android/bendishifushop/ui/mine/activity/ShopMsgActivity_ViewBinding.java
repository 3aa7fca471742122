/*
 * Connects ShopMsgActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each id under a root view, casts it to the field's type and assigns it on the
 * activity. For the seven clickable ids it also installs a debouncing listener that forwards to
 * target.onClick, and it keeps each such view so the listener can be removed later. unbind
 * reverses this: it nulls every view field and detaches the seven listeners. It then marks the
 * binding as cleared, so unbind can succeed only once.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.android.bendishifushop.R;

public class ShopMsgActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ShopMsgActivity target;

    /**
     * Views that received a click listener, kept so unbind can detach each listener; views bound
     * only as fields need no entry here.
     */
    private View imageBackClickView;
    private View textRightClickView;
    private View imageDpTxClickView;
    private View imageDpBjClickView;
    private View imageYyZzClickView;
    private View imageSfzZmClickView;
    private View imageSfzFmClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the lookups below throw.
     */
    public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopMsgActivity_ViewBinding(final ShopMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, naming the field and method in
        // its message; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // The debouncing listener ignores clicks on any debounced view until a re-enable it posts
        // to the main thread has run, so a fast double tap reaches onClick once. Every clickable
        // view forwards to the same onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are found and cast in one call; a missing id or a wrong
        // type throws in the same way.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
        target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
        textRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textSsQy = Utils.findRequiredViewAsType(source, R.id.textSsQy, "field 'textSsQy'", TextView.class);
        target.textSsSc = Utils.findRequiredViewAsType(source, R.id.textSsSc, "field 'textSsSc'", TextView.class);
        target.textSsLb = Utils.findRequiredViewAsType(source, R.id.textSsLb, "field 'textSsLb'", TextView.class);
        target.textDpMc = Utils.findRequiredViewAsType(source, R.id.textDpMc, "field 'textDpMc'", TextView.class);
        target.textDpDz = Utils.findRequiredViewAsType(source, R.id.textDpDz, "field 'textDpDz'", TextView.class);
        target.textPpGw = Utils.findRequiredViewAsType(source, R.id.textPpGw, "field 'textPpGw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageDpTx, "field 'imageDpTx' and method 'onClick'");
        target.imageDpTx = Utils.castView(view, R.id.imageDpTx, "field 'imageDpTx'", ImageView.class);
        imageDpTxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageDpBj, "field 'imageDpBj' and method 'onClick'");
        target.imageDpBj = Utils.castView(view, R.id.imageDpBj, "field 'imageDpBj'", ImageView.class);
        imageDpBjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textDpXq = Utils.findRequiredViewAsType(source, R.id.textDpXq, "field 'textDpXq'", TextView.class);
        target.textQyMc = Utils.findRequiredViewAsType(source, R.id.textQyMc, "field 'textQyMc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageYyZz, "field 'imageYyZz' and method 'onClick'");
        target.imageYyZz = Utils.castView(view, R.id.imageYyZz, "field 'imageYyZz'", ImageView.class);
        imageYyZzClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textRealName = Utils.findRequiredViewAsType(source, R.id.textRealName, "field 'textRealName'", TextView.class);
        target.textIdCardNum = Utils.findRequiredViewAsType(source, R.id.textIdCardNum, "field 'textIdCardNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageSfzZm, "field 'imageSfzZm' and method 'onClick'");
        target.imageSfzZm = Utils.castView(view, R.id.imageSfzZm, "field 'imageSfzZm'", ImageView.class);
        imageSfzZmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageSfzFm, "field 'imageSfzFm' and method 'onClick'");
        target.imageSfzFm = Utils.castView(view, R.id.imageSfzFm, "field 'imageSfzFm'", ImageView.class);
        imageSfzFmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
        target.rvShopImages = Utils.findRequiredViewAsType(source, R.id.rvShopImages, "field 'rvShopImages'", RecyclerView.class);
        target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", ImageView.class);
        target.layoutShZt = Utils.findRequiredViewAsType(source, R.id.layoutShZt, "field 'layoutShZt'", RelativeLayout.class);
        target.textShBt = Utils.findRequiredViewAsType(source, R.id.textShBt, "field 'textShBt'", TextView.class);
        target.textShNr = Utils.findRequiredViewAsType(source, R.id.textShNr, "field 'textShNr'", TextView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
        target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    }

    @Override
    public void unbind() {
        ShopMsgActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the bound fields read as null, and the activity no longer holds references to
        // its views through them.
        target.imageBack = null;
        target.textTitle = null;
        target.textRight = null;
        target.textSsQy = null;
        target.textSsSc = null;
        target.textSsLb = null;
        target.textDpMc = null;
        target.textDpDz = null;
        target.textPpGw = null;
        target.imageDpTx = null;
        target.imageDpBj = null;
        target.textDpXq = null;
        target.textQyMc = null;
        target.imageYyZz = null;
        target.textRealName = null;
        target.textIdCardNum = null;
        target.imageSfzZm = null;
        target.imageSfzFm = null;
        target.textDes = null;
        target.rvShopImages = null;
        target.imageVideo = null;
        target.layoutShZt = null;
        target.textShBt = null;
        target.textShNr = null;
        target.layoutVideo = null;
        target.imageWatcher = null;

        // Removing each listener drops the path from the view back to the activity through target;
        // nulling the field afterwards means this binding no longer holds the view.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        textRightClickView.setOnClickListener(null);
        textRightClickView = null;
        imageDpTxClickView.setOnClickListener(null);
        imageDpTxClickView = null;
        imageDpBjClickView.setOnClickListener(null);
        imageDpBjClickView = null;
        imageYyZzClickView.setOnClickListener(null);
        imageYyZzClickView = null;
        imageSfzZmClickView.setOnClickListener(null);
        imageSfzZmClickView = null;
        imageSfzFmClickView.setOnClickListener(null);
        imageSfzFmClickView = null;
    }
}
