/*
 * Binds the activity_select_address layout, rooted in a RelativeLayout, to its address input,
 * nested top bar, map view, refresh container, result list and two other views. Both inflate
 * methods end in bind, which resolves the ids in a fixed order and throws a NullPointerException
 * naming the first id not found, so a binding exists only when every view was located.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editAddress;

    @NonNull
    public final LayoutPublicTopThemeBinding layoutTop;

    @NonNull
    public final LinearLayout layoutWdl;

    /**
     * Only the reference is kept; nothing in this class forwards activity lifecycle events to the
     * map, so that is left to whoever owns the binding.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final TextView textWkt;

    private ActivitySelectAddressBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText editAddress, @NonNull LayoutPublicTopThemeBinding layoutTop,
        @NonNull LinearLayout layoutWdl, @NonNull MapView mapView,
        @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAddressList,
        @NonNull TextView textWkt) {
        this.rootView = rootView;
        this.editAddress = editAddress;
        this.layoutTop = layoutTop;
        this.layoutWdl = layoutWdl;
        this.mapView = mapView;
        this.refreshLayout = refreshLayout;
        this.rvAddressList = rvAddressList;
        this.textWkt = textWkt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the failed view;
        // e.g. if mapView is missing, editAddress, layoutTop and layoutWdl pass, and the message
        // names mapView.
        missingId: {
            id = R.id.editAddress;
            EditText editAddress = rootView.findViewById(id);
            if (editAddress == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            View layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            // The included top bar is wrapped right after it is found, before layoutWdl is
            // checked.
            LayoutPublicTopThemeBinding binding_layoutTop = LayoutPublicTopThemeBinding.bind(layoutTop);

            id = R.id.layoutWdl;
            LinearLayout layoutWdl = rootView.findViewById(id);
            if (layoutWdl == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvAddressList;
            RecyclerView rvAddressList = rootView.findViewById(id);
            if (rvAddressList == null) {
                break missingId;
            }

            id = R.id.textWkt;
            TextView textWkt = rootView.findViewById(id);
            if (textWkt == null) {
                break missingId;
            }

            // Throws ClassCastException if the root in the layout file is not a RelativeLayout.
            return new ActivitySelectAddressBinding((RelativeLayout) rootView, editAddress,
                binding_layoutTop, layoutWdl, mapView, refreshLayout, rvAddressList, textWkt);
        }
        // getResourceName renders the failed id as a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
