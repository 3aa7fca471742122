/*
 * Bottom-anchored share dialog built from an id, an image, text and a type. onCreate pins the
 * window to the bottom at full width, then runs view setup, data fill and listener wiring. Both
 * share buttons check storage write access. When it is missing, they ask the Activity for both
 * storage permissions with request code 1, and the result goes to that Activity's permission
 * callback, not to this dialog. The close icon just dismisses.
 */
package com.android.bendishifushop.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.bendishifushop.R;
import com.android.bendishifushop.widget.CircleImageView;
import com.chaopin.commoncore.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomShare extends Dialog {

    /**
     * Held as an Activity because ActivityCompat.requestPermissions needs one, and the screen
     * width lookup also takes it as context.
     */
    private Activity context;
    private String goodsImg;
    private String mFilePath;
    private String text;
    private String type;
    private String id;
    private ImageView ivShareTopImg,ivShareClose;
    private CircleImageView ivShareCode;
    private TextView tvServiceStationName,tvWeChatFriend,tvWeChatMoments;
    private RelativeLayout rlShareTop;

    public DialogBottomShare(Activity context, String id, String goodsImg, String text, String type) {
        super(context, R.style.BottomPayDialogStyle);
        this.context = context;
        this.goodsImg = goodsImg;
        this.text = text;
        this.type = type;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.y = 0;
        window.setAttributes(lp);
        initView();
        initData();
        initListener();
    }

    private void initListener() {

        // Only the write permission is checked. When it is denied, read is requested along with
        // it, so a granted write check leads to no request at all.
        tvWeChatFriend.setOnClickListener(v -> {
            List<String> permissions = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // The list is empty when write access is already granted, so the request is skipped in
            // that case.
            if (!permissions.isEmpty()) {
                String[] strings = permissions.toArray(new String[permissions.size()]);
                ActivityCompat.requestPermissions(context, strings, 1);
            }
        });
        // Same permission flow as the friend button with the same request code, so the receiver
        // cannot tell which button started the request.
        tvWeChatMoments.setOnClickListener(v -> {
            List<String> permissions = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!permissions.isEmpty()) {
                String[] strings = permissions.toArray(new String[permissions.size()]);
                ActivityCompat.requestPermissions(context, strings, 1);
            }
        });

        ivShareClose.setOnClickListener(v -> {
            dismiss();

        });
    }

    private void initData() {

    }

    private void initView() {

    }


}
