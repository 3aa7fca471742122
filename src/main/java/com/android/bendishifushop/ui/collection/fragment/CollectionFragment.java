/*
 * Lazily loaded fragment that only inflates frag_collection and makes the window's status bar
 * transparent when its view is set up; initData loads nothing and onResume adds nothing to the
 * base behavior.
 */
package com.android.bendishifushop.ui.collection.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.bendishifushop.R;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.chaopin.commoncore.utils.StatusBarUtils;

public class CollectionFragment extends LazyBaseFragments {

    @Override
    public void initData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_collection, null);
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparentForWindow(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
