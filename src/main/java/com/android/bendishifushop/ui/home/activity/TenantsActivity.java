/*
 * Runs the first step of a company-info form, where the user enters a company name and picks an
 * image. That image is previewed locally and uploaded to OSS, and only its remote URL is stored in
 * yyzz. The "data" extra set by the launcher decides whether existing values are prefilled, and
 * from which of two endpoints. Next forwards name, image URL and mode to UploadIDcardActivity once
 * both values are present. Both the back arrow and system back open CodeLoginActivity when the
 * mode is "zc". companyName and yyzz are shared by the prefill callbacks, the picker, the upload
 * callback and Next's validation.
 */
package com.android.bendishifushop.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.utils.GlideEngine;
import com.android.bendishifushop.utils.OssManager;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class TenantsActivity extends BaseActivity {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editCompanyName)
    EditText editCompanyName;
    @BindView(R.id.imageYyZz)
    ImageView imageYyZz;
    /**
     * yyzz only ever holds a server-provided or uploaded URL, never the local file path, so Next
     * stays blocked until a prefill or upload has succeeded.
     */
    private String companyName;
    private String yyzz;
    private QMUITipDialog tipDialog;
    /**
     * Launch mode from the "data" extra; null or empty means no prefill, and the value is compared
     * to "xg", "hx" and "zc" and passed on unchanged.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenants;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("基础信息");

        data = getIntent().getStringExtra("data");
        // Only "xg" and "hx" trigger a request; any other non-empty value leaves the form blank.
        if (!StringUtils.isEmpty(data)) {
            if (data.equals("xg")) {
                getData();
            } else if (data.equals("hx")) {
                getShowData();
            }
        }
    }

    /**
     * POSTs to SETTLE_REFUND_MSG and fills the name field and image from companyName and
     * enterpriseQualification. Errors and failures are ignored, so the form just stays as it was.
     */
    private void getShowData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SETTLE_REFUND_MSG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {

                    @Override
                    public void onSuccess(Object datas, String msg) {
                        // The payload is turned back into text with String.valueOf and reparsed,
                        // so datas must print as JSON object text.
                        JSONObject obj = JSONObject.parseObject(String.valueOf(datas));
                        companyName = obj.getString("companyName");
                        editCompanyName.setText(companyName);

                        // Keeping the returned URL in yyzz lets a prefilled form pass Next without
                        // a new upload.
                        yyzz = obj.getString("enterpriseQualification");
                        ImageUtils.getPic(yyzz, imageYyZz, mContext);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Same as getShowData but a GET to MINE_PAGE_INFO; both fill identical fields and ignore
     * errors.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PAGE_INFO)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {

                    @Override
                    public void onSuccess(Object datas, String msg) {
                        JSONObject obj = JSONObject.parseObject(String.valueOf(datas));
                        companyName = obj.getString("companyName");
                        editCompanyName.setText(companyName);

                        yyzz = obj.getString("enterpriseQualification");
                        ImageUtils.getPic(yyzz, imageYyZz, mContext);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });

    }

    @OnClick({R.id.imageBack, R.id.imageYyZz, R.id.textNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                // The constant-first equals is null-safe, so a launch without the extra simply
                // finishes.
                if ("zc".equals(data)) {
                    MyApplication.openActivity(mContext, CodeLoginActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.imageYyZz:
                // Opens a single-image picker that offers the camera, compresses the image and
                // skips cropping; the choice arrives later in onResult.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .isGif(false)
                        .minimumCompressSize(100)
                        .isPreviewEggs(true)
                        .isCamera(true)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List result) {
                                // The raw List is round-tripped through JSON to get typed
                                // LocalMedia objects; with single selection the first entry is the
                                // chosen image.
                                List<LocalMedia> objects = JSONObject.parseArray(JSON.toJSONString(result),
                                        LocalMedia.class);
                                LocalMedia localMedia = objects.get(0);
                                String realPath = localMedia.getRealPath();
                                // The preview shows the local file at once, while yyzz stays
                                // empty until the upload succeeds.
                                ImageUtils.getPic(realPath, imageYyZz, mContext);
                                yyzz = "";
                                uploadImg(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;

            case R.id.textNext:
                // Trimming makes a whitespace-only name count as empty.
                companyName = editCompanyName.getText().toString().trim();
                if (StringUtils.isEmpty(companyName)) {
                    toast("请输入企业名称 ");
                    return;
                }
                // yyzz is still empty when there was no prefill and no upload has finished, or
                // while the upload of a newly picked image is running or after it failed.
                if (StringUtils.isEmpty(yyzz)) {
                    toast("请上传营业执照 ");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("name", companyName);
                bundle.putString("image", yyzz);
                bundle.putString("data", data);
                MyApplication.openActivity(mContext, UploadIDcardActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and uploads the file under the object key bendiShop/<current
     * millis>.jpg. Both state callbacks close the dialog again.
     */
    private void uploadImg(String imagePath) {
        showProgress("正在上传");

        String path = "bendiShop/" + System.currentTimeMillis() + ".jpg";
        OssManager ossManager = new OssManager.Builder(mContext)
                .accessKeyId("YOUR_OSS_ACCESS_KEY_ID")
                // 密钥
                .accessKeySecret("YOUR_OSS_ACCESS_KEY_SECRET")
                // bucket的名称
                .bucketName("bendijiancai-shop")
                .endPoint("oss-cn-hangzhou.aliyuncs.com")
                // 上传之后的文件名称
                .objectKey(path)
                // 本地文件的路径
                .localFilePath(imagePath)
                .build();

        ossManager.push();
        // 设置上传进度
        ossManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
            }
        });
        // 设置上传状态
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            // On success yyzz becomes BASEURL_OSS plus the object key, which is the value Next
            // forwards.
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                hideProgress();
                yyzz = NetUrlUtils.BASEURL_OSS + path;
            }

            // On failure the dialog closes, the user is told and yyzz stays empty, so Next waits
            // for a new upload.
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                hideProgress();
                toast("上传失败，请重试");
            }
        });
    }

    /**
     * Mirrors the back arrow: mode "zc" opens CodeLoginActivity, and every other mode, including
     * none, calls finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!StringUtils.isEmpty(data) && data.equals("zc")) {
            MyApplication.openActivity(mContext, CodeLoginActivity.class);
        } else finish();
    }

}
