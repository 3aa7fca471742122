/*
 * Collects a user's ID-card number, real name and front and back photos, then forwards them to
 * StoreHomePageActivity along with the company name and image received in the intent. initData
 * reads the intent extras and, depending on data, may pre-fill the form from one of two server
 * endpoints. Tapping a card image sets type, opens a single-image picker, previews the chosen file
 * locally and uploads it to OSS. When the upload succeeds, its public URL is stored in sfzZm or
 * sfzFm. The next button only proceeds once both URLs exist and both text fields pass validation.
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
import com.chaopin.commoncore.utils.StyledDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class UploadIDcardActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageIdCardZm)
    ImageView imageIdCardZm;
    @BindView(R.id.imageIdCardFm)
    ImageView imageIdCardFm;
    @BindView(R.id.editIdCardNum)
    EditText editIdCardNum;
    @BindView(R.id.editName)
    EditText editName;

    /**
     * "1" marks the front slot (imageIdCardZm) and "2" the back slot. It is set on click, read
     * when the picker returns and kept for the upload callback when the upload starts.
     */
    private String type = "";
    private String companyName;
    private String yyZzImage;
    /**
     * Entry flag from the intent. It is forwarded unchanged in the bundle; "xg" and "hx" choose
     * the pre-fill source in initData.
     */
    private String data;
    /**
     * sfzZm and sfzFm hold remote URLs, not local paths. They stay empty until a server load or a
     * finished upload fills them; a newly picked photo empties its slot until its upload
     * succeeds. The next-step check refuses to continue while either is empty.
     */
    private String sfzZm = "";
    private String sfzFm = "";
    private String name;
    private String number;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_idcard;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("身份证上传");
        // These extras are only held here so they can be forwarded when the user presses next.
        companyName = getIntent().getStringExtra("name");
        yyZzImage = getIntent().getStringExtra("image");
        data = getIntent().getStringExtra("data");
        // Any other value of data skips pre-fill, leaving the form and both URLs empty.
        if (data.equals("xg")) {
            getData();
        } else if (data.equals("hx")) {
            getShowData();
        }
    }

    /**
     * Sends a POST to SETTLE_REFUND_MSG and fills the same four fields in the same way as getData.
     * Errors and failures are ignored, so the form simply stays empty.
     */
    private void getShowData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SETTLE_REFUND_MSG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        // The loaded URLs go straight into sfzZm and sfzFm, so a user who changes
                        // nothing can press next without uploading again.
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));
                        // 真实姓名
                        name = jsonObject.getString("realName");
                        editName.setText(name);
                        //身份证号
                        number = jsonObject.getString("bussinessIdcardNum");
                        editIdCardNum.setText(number);
                        //身份证正面
                        sfzZm = jsonObject.getString("bussinessIdcardFront");
                        ImageUtils.getPic(sfzZm, imageIdCardZm, mContext);
                        //身份证反面
                        sfzFm = jsonObject.getString("bussinessIdcardBlock");
                        ImageUtils.getPic(sfzFm, imageIdCardFm, mContext);

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Same parsing and form filling as getShowData, but with a GET to MINE_PAGE_INFO.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PAGE_INFO)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));
                        // 真实姓名
                        name = jsonObject.getString("realName");
                        editName.setText(name);
                        //身份证号
                        number = jsonObject.getString("bussinessIdcardNum");
                        editIdCardNum.setText(number);
                        //身份证正面
                        sfzZm = jsonObject.getString("bussinessIdcardFront");
                        ImageUtils.getPic(sfzZm, imageIdCardZm, mContext);
                        //身份证反面
                        sfzFm = jsonObject.getString("bussinessIdcardBlock");
                        ImageUtils.getPic(sfzFm, imageIdCardFm, mContext);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @OnClick({R.id.imageBack, R.id.imageIdCardZm, R.id.imageIdCardFm, R.id.textNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageIdCardZm:
                // type must be set before selectPicture, because both the picker result and the
                // upload success callback use it to choose the slot.
                type = "1";
                selectPicture();
                break;
            case R.id.imageIdCardFm:
                type = "2";
                selectPicture();
                break;
            case R.id.textNext:
                // Both values are re-read on every press, so edits made after a pre-fill replace
                // the server values.
                number = editIdCardNum.getText().toString().trim();
                name = editName.getText().toString().trim();
                // The trimmed ID number must be exactly 18 characters. For example, 17 characters
                // falls to the input-error toast before the name or images are checked. Nothing
                // beyond the length is validated.
                if (!StringUtils.isEmpty(number)&&number.length()==18) {
                    if(StringUtils.isEmpty(name)){
                        toast("请输入真实姓名 ");
                        return;
                    }
                    // This covers both a card never chosen and an upload still running or failed,
                    // since the URLs are only set in the upload success callback.
                    if (StringUtils.isEmpty(sfzZm) || StringUtils.isEmpty(sfzFm)) {
                        toast("请等待身份证上传完成");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("companyName", companyName);// 企业名称
                    bundle.putString("yyzz", yyZzImage);// 营业执照图片
                    bundle.putString("idcardNum", number);// 身份证号码
                    bundle.putString("name", name);// 身份证真实姓名
                    bundle.putString("sfzzm", sfzZm);//正面身份证图片
                    bundle.putString("sfzfm", sfzFm);//反面身份证图片
                    bundle.putString("data", data);//入口标志
                    MyApplication.openActivity(mContext, StoreHomePageActivity.class, bundle);
                } else {
                    toast("您的身份证输入有误，请重新输入 ");
                    return;
                }
                break;
        }
    }

    /**
     * Opens the gallery with a camera option and a one-image limit, without cropping. Images of
     * 100 KB and over are compressed, and the result is passed to onResult.
     */
    private void selectPicture() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List images) {
                        // The raw list is turned into LocalMedia objects through a JSON round
                        // trip. Only the first element is used, which matches maxSelectNum(1).
                        List<LocalMedia> list = JSONObject.parseArray(JSON.toJSONString(images), LocalMedia.class);
                        String realPath = list.get(0).getRealPath();
                        // The local preview appears at once, before the upload finishes, and the
                        // slot's earlier URL is dropped. Any type other than "1" previews in the
                        // back slot.
                        if (type.equals("1")) {
                            ImageUtils.getPic(realPath, imageIdCardZm, mContext);
                            sfzZm = "";
                        } else {
                            ImageUtils.getPic(realPath, imageIdCardFm, mContext);
                            sfzFm = "";
                        }
                        uploadImg(realPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows a loading dialog, builds an OssManager for one object from the local file and pushes
     * it. Success and failure both dismiss the dialog.
     */
    private void uploadImg(String localFilePath) {
        StyledDialogUtils.getInstance().loading(mContext);
        final String slot = type;
        OssManager.Builder builder = new OssManager.Builder(mContext);
        // The key is a folder prefix plus the current milliseconds. For example, 1234567890123
        // gives "bendiShop/1234567890123.jpg".
        String objectKey = "bendiShop/" + System.currentTimeMillis() + ".jpg";
        OssManager ossManager = builder.accessKeyId("YOUR_ACCESS_KEY_ID")
                .accessKeySecret("YOUR_ACCESS_KEY_SECRET")
                .bucketName("bendijiancai-shop")
                .endPoint("oss-cn-hangzhou.aliyuncs.com")
                .objectKey(objectKey)//保存图片名称
                .localFilePath(localFilePath)
                .build();
        ossManager.push(); //执行上传
        ossManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

            }
        });
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The public URL is BASEURL_OSS + objectKey, stored in the slot named by type when
                // the upload started. On failure nothing is stored, so the slot stays empty.
                String imageUrl = NetUrlUtils.BASEURL_OSS + objectKey;
                if (slot.equals("1")) {
                    sfzZm = imageUrl;
                } else if (slot.equals("2")) {
                    sfzFm = imageUrl;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("上传失败，请重试");
            }
        });
    }
}
