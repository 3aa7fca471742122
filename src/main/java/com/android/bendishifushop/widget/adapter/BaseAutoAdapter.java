/*
 * Abstract item source: subclasses report a count, return the data item and build the view for
 * each position.
 */
package com.android.bendishifushop.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoAdapter {


    /**
     * 必备.
     */
    public abstract int getCounts();
    public abstract Object getItem(int position);
    public abstract View getItemView(int position, ViewGroup parent) ;

}
