/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps, served but needs native libraries that do not load here):
 * MapView as a plain light-grey FrameLayout with the hint "地图" in its centre, no map drawn. It takes the
 * lifecycle calls a screen makes on a map view — onCreate(Bundle), onResume(), onPause(), onSaveInstanceState(Bundle),
 * onDestroy() — and does nothing with them. No custom XML attributes.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView hint = new TextView(context);
        hint.setText("地图");
        hint.setTextColor(Color.GRAY);
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
