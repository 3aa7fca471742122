/*
 * Form for publishing a case. initData wires the image grid and the validity-period grid, then
 * starts independent requests for periods and prices, the remaining free count and the rules text;
 * the points deduction is fetched again for each period picked. Media flow from selectMedia to
 * onMediaPicked and then to upload, which stores each file and, on success, passes back its URL to
 * fill `images` or `videoUrl`/`videoCover`. The `uploading` counter keeps one loading dialog up
 * and blocks picking and submitting until it drops to zero. showMoney and showMedia rebuild the
 * visible state from the fields after each change. btnPay validates the form, and releaseCase then
 * either finishes as a free release or hands the returned data to the payment screen.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.android.bendishifushop.ui.home.activity.SelectAddressActivity;
import com.android.bendishifushop.ui.mine.adapter.MonthMoneyAdapter;
import com.android.bendishifushop.ui.mine.adapter.SelectImageAdapter;
import com.android.bendishifushop.ui.mine.bean.MonthMoneyBean;
import com.android.bendishifushop.utils.ArithUtils;
import com.android.bendishifushop.utils.GlideEngine;
import com.android.bendishifushop.utils.OssManager;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.utils.StyledDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布案例: 案例内容、图片 (最多 9 张) 或一个视频、地址、有效期和价格、免费次数、积分抵扣、发布规则;
 * 有免费次数直接发布, 否则生成订单去支付
 */
public class ReleaseCaseActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rvMonths)
    RecyclerView rvMonths;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.imageUpload)
    ImageView imageUpload;
    @BindView(R.id.imageDelete)
    ImageView imageDelete;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.layoutAddImg)
    RelativeLayout layoutAddImg;
    @BindView(R.id.textPayMoney)
    TextView textPayMoney;
    @BindView(R.id.layoutJfDk)
    RelativeLayout layoutJfDk;
    @BindView(R.id.textDkJe)
    TextView textDkJe;
    @BindView(R.id.imageUseJf)
    ImageView imageUseJf;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.textRich)
    TextView textRich;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.textFreeNum)
    TextView textFreeNum;
    @BindView(R.id.layoutYxq)
    RelativeLayout layoutYxq;
    @BindView(R.id.layoutFyXg)
    LinearLayout layoutFyXg;
    @BindView(R.id.layoutFbGz)
    LinearLayout layoutFbGz;
    @BindView(R.id.editXq)
    EditText editXq;

    private static final int MAX_IMAGES = 9;
    private static final int REQUEST_ADDRESS = 1;

    private SelectImageAdapter imageAdapter;
    private MonthMoneyAdapter moneyAdapter;
    /** 已上传的图片地址 */
    private final List<String> images = new ArrayList<>();
    /** 已上传的视频和它的封面 */
    private String videoUrl, videoCover;
    /** 还没传完的文件数 */
    private int uploading;
    /**
     * Appended to the timestamp in the object key, so images picked together and uploaded in the
     * same millisecond still get distinct keys, such as ..._1.jpg and ..._2.jpg.
     */
    private int uploadSeq;
    /**
     * Set only from the address picker's result. btnPay refuses to submit while `address` is
     * empty.
     */
    private String province, city, area, address;
    private String beanId;//有效期id
    private String configValue;//原价
    /**
     * Null until the deduction request for the selected price returns isDeduction true. It is
     * cleared each time a period is picked.
     */
    private String afterMoney;//积分可抵扣的金额
    /**
     * Holds "0" or "1" and is sent unchanged as isIntegral.
     */
    private String isUseJf = "0";//是否使用积分
    /**
     * Stays 0 until getFreeNum succeeds, so the fee section shows until then.
     */
    private int freeNum;//剩余免费发布次数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_case;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("发布案例");

        //已上传的图片, 右上角删除
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        imageAdapter.setNewData(images);
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imageDelete) {
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
                showMedia();
            }
        });

        //有效期
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvMonths.addItemDecoration(decoration);
        rvMonths.setLayoutManager(new GridLayoutManager(mContext, 3));
        moneyAdapter = new MonthMoneyAdapter(R.layout.item_jcsc_list);
        rvMonths.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a period drops any deduction from the previous price: afterMoney, the toggle
            // and the panel are reset before getJfDk asks again for the new price.
            moneyAdapter.setSelect(position);
            MonthMoneyBean bean = moneyAdapter.getData().get(position);
            beanId = bean.getId();
            configValue = bean.getConfigValue();
            afterMoney = null;
            isUseJf = "0";
            imageUseJf.setSelected(false);
            layoutJfDk.setVisibility(View.GONE);
            showMoney();
            getJfDk(configValue);
        });
        // Stays hidden until a period is picked and the server reports that points can be used for
        // its price.
        layoutJfDk.setVisibility(View.GONE);
        showMedia();
        showMoney();
        getMonth();
        getFreeNum();
        getCaseRule();
    }

    //有效期和价格 (3: 发布案例)
    private void getMonth() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUERY_MONTH_MONEY)
                .addParam("type", "3")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        moneyAdapter.setNewData(JSONUtils.jsonString2Beans(String.valueOf(data), MonthMoneyBean.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //获取免费次数
    private void getFreeNum() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_PRODUCT_FREENUM)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Parsed through Double, so a count given with a decimal part, such as
                        // 3.0, still yields 3.
                        freeNum = (int) Double.parseDouble(String.valueOf(data));
                        textFreeNum.setText(String.valueOf(freeNum));
                        // The free count changes the button text and hides the fee section, so the
                        // totals are redrawn.
                        showMoney();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //积分抵扣: 选中的价格积分能抵多少
    private void getJfDk(String price) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEDUCT_POINTS)
                .addParam("price", price)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        //回来时已经换了有效期的, 不算
                        if (!price.equals(configValue)) {
                            return;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                        // When deduction is not allowed, the panel stays hidden and afterMoney
                        // stays null, so the toggle cannot be switched on.
                        if (jsonObject.getBooleanValue("isDeduction")) {
                            afterMoney = jsonObject.getString("afterMoney");
                            textDkJe.setText("可使用积分抵扣¥" + afterMoney);
                            layoutJfDk.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //发布规则 (与确认订单页同一份商城规则)
    private void getCaseRule() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CASE_TEXT)
                .addParam("type", "3")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        String value = JSONObject.parseObject(String.valueOf(data)).getString("value");//富文本
                        RichText.from(value)
                                .bind(mContext)
                                .showBorder(false)
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                .into(textRich);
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
     * 合计: 有免费次数时为 0 (不显示费用); 否则原价, 用积分时减去抵扣
     */
    private void showMoney() {
        // Any remaining free count overrides the price: the fee section is hidden and the total
        // shows ¥0.
        boolean free = freeNum > 0;
        layoutFyXg.setVisibility(free ? View.GONE : View.VISIBLE);
        btnPay.setText(free ? "免费发布" : "立即发布");
        // Before any period is picked, both amounts show ¥0.
        if (StringUtils.isEmpty(configValue)) {
            textPayMoney.setText("¥0");
            textMoney.setText("¥0");
            return;
        }
        textPayMoney.setText("¥" + configValue);
        if (free) {
            textMoney.setText("¥0");
        } else if (isUseJf.equals("1")) {
            // For example, a price of "100" with afterMoney "30" shows the difference computed by
            // ArithUtils.sub. isUseJf becomes "1" only while afterMoney is set, so both values
            // parse.
            textMoney.setText("¥" + ArithUtils.sub(Double.parseDouble(configValue), Double.parseDouble(afterMoney)));
        } else {
            textMoney.setText("¥" + configValue);
        }
    }

    /**
     * 图片和视频的显示: 有视频时上传格显示视频封面 (可删除), 图片满 9 张时不再显示上传格
     */
    private void showMedia() {
        boolean hasVideo = !StringUtils.isEmpty(videoUrl);
        rvImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        imageDelete.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // The upload cell stays visible while a video is present, showing its cover and delete
        // icon, or while images are fewer than 9. For example, 8 images keep it visible and 9 hide
        // it.
        layoutAddImg.setVisibility(hasVideo || images.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
        if (!hasVideo) {
            // Restores the upload icon once there is no video, for example after the video is
            // deleted.
            imageUpload.setImageResource(R.mipmap.image_upload_video);
        }
    }

    /**
     * 选图片或视频: 还没有图片时可以选一个视频, 有图片后只能再加图片
     */
    private void selectMedia() {
        PictureSelector.create(mContext)
                .openGallery(images.isEmpty() ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .maxSelectNum(MAX_IMAGES - images.size())
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        onMediaPicked(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onMediaPicked(List<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first item's type picks the branch. On the video branch only that first item is
        // used.
        if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
            String path = localPath(result.get(0));
            // The video upload and the cover upload run side by side, and either may finish first.
            upload(path, ".mp4", url -> {
                videoUrl = url;
                showMedia();
                // If the cover finished first, loading it again here keeps the cell on the cover
                // now that the video is in.
                if (!StringUtils.isEmpty(videoCover)) {
                    ImageUtils.getPic(videoCover, imageUpload, mContext);
                }
            });
            //封面: 视频第一帧
            String cover = getVideoImage(path);
            // If no frame could be extracted, the case is published with the video and no cover.
            if (cover != null) {
                upload(cover, ".jpg", url -> {
                    videoCover = url;
                    ImageUtils.getPic(url, imageUpload, mContext);
                });
            }
            return;
        }
        // For example, with 7 images and 4 picked, room is 2: the toast shows and only the first 2
        // are uploaded.
        int room = MAX_IMAGES - images.size();
        if (result.size() > room) {
            toast("最多只能上传9张图片");
        }
        for (int i = 0; i < result.size() && i < room; i++) {
            // Each image is uploaded on its own and added when its upload completes, so the order
            // of `images` can differ from the pick order.
            upload(localPath(result.get(i)), ".jpg", url -> {
                images.add(url);
                imageAdapter.notifyDataSetChanged();
                showMedia();
            });
        }
    }

    private static String localPath(LocalMedia media) {
        // Uses the real path when the picker gives one, and falls back to getPath otherwise.
        return StringUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    /**
     * 视频第一帧存成 jpg, 返回文件路径; 取不到时返回 null
     */
    private String getVideoImage(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) {
                return null;
            }
            // Timestamped file in the cache directory. Nothing here deletes it.
            File file = new File(getCacheDir(), "case_cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return file.getPath();
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                // Runs on every exit, including the early null return when no frame is found.
                retriever.release();
            } catch (Exception ignored) {
                // 已释放
            }
        }
    }

    private interface OnUploaded {
        void onUploaded(String url);
    }

    //上传到 OSS, 成功后给出文件地址
    private void upload(String localPath, String suffix, OnUploaded onUploaded) {
        // Each call adds one here, and each success or failure callback removes one in uploadDone.
        uploading++;
        // The loading dialog is shown on every call but dismissed only when the counter returns to
        // 0, so parallel uploads share one dialog.
        StyledDialogUtils.getInstance().loading(mContext);
        // The key is a folder prefix, a timestamp, the sequence number and the suffix. The public
        // URL is BASEURL_OSS followed by this key.
        final String objectKey = "bendiShop/" + System.currentTimeMillis() + "_" + (++uploadSeq) + suffix;
        OssManager ossManager = new OssManager.Builder(mContext).accessKeyId("YOUR_ACCESS_KEY_ID").accessKeySecret("YOUR_ACCESS_KEY_SECRET").bucketName("bendijiancai-shop").endPoint("oss-cn-hangzhou.aliyuncs.com").objectKey(objectKey).localFilePath(localPath).build();
        ossManager.push();
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The counter drops before the callback runs, so the callback's showMedia and the
                // dialog state already reflect this file as finished.
                uploadDone();
                onUploaded.onUploaded(NetUrlUtils.BASEURL_OSS + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExceptionError, ServiceException serviceException) {
                uploadDone();
                // The failed file is not added anywhere, so the user has to pick it again.
                toast("上传失败，请重试");
            }
        });
    }

    private void uploadDone() {
        uploading--;
        if (uploading == 0) {
            StyledDialogUtils.getInstance().dismissLoading();
        }
    }

    @OnClick({R.id.imageBack, R.id.imageDelete, R.id.layoutAddImg, R.id.imageUseJf, R.id.layoutAddress, R.id.btnPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutAddImg://上传图片或视频
                // images.size() does not count uploads still in flight, so picking now could get
                // past the 9-image limit.
                if (uploading > 0) {
                    toast("正在上传，请稍候");
                    return;
                }
                //已有视频: 删掉后才能重选
                if (StringUtils.isEmpty(videoUrl)) {
                    selectMedia();
                }
                break;
            case R.id.imageDelete://删除视频
                // Only the fields are cleared. showMedia then hides the delete icon and puts the
                // upload icon back.
                videoUrl = null;
                videoCover = null;
                showMedia();
                break;
            case R.id.layoutAddress://案例地址
                // The chosen address comes back in onActivityResult under REQUEST_ADDRESS.
                MyApplication.openActivityForResult(mContext, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.imageUseJf://积分抵扣
                // The toggle turns on only when a deduction amount is known. Any other tap sets it
                // to "0".
                if (isUseJf.equals("0") && !StringUtils.isEmpty(afterMoney)) {
                    isUseJf = "1";
                } else {
                    isUseJf = "0";
                }
                imageUseJf.setSelected(isUseJf.equals("1"));
                showMoney();
                break;
            case R.id.btnPay:
                // Checks run in this order: content, pending uploads, media, address, period. The
                // first that fails shows its toast and stops the submit.
                String content = editContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入案例内容");
                    return;
                }
                if (uploading > 0) {
                    toast("正在上传，请稍候");
                    return;
                }
                if (images.isEmpty() && StringUtils.isEmpty(videoUrl)) {
                    toast("请上传图片或视频");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    toast("请选择案例地址");
                    return;
                }
                if (StringUtils.isEmpty(beanId)) {
                    toast("请选择有效期");
                    return;
                }
                releaseCase(content);
                break;
        }
    }

    /**
     * 发布: 用了免费次数 (或积分全额抵扣) 就已发布; 否则去支付
     */
    private void releaseCase(String content) {
        // The optional detail text is appended to the picked address with a space, so "A" and "B"
        // become "A B".
        String xq = editXq.getText().toString().trim();
        showProgress("正在发布");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RELEASE_CASE)
                .addParam("content", content)
                .addParam("imgUrl", TextUtils.join(",", images))
                .addParam("videoUrl", videoUrl)
                .addParam("cover", videoCover)
                .addParam("province", province)
                .addParam("city", city)
                .addParam("area", area)
                .addParam("address", StringUtils.isEmpty(xq) ? address : address + " " + xq)
                .addParam("expirationDateId", beanId)
                .addParam("isIntegral", isUseJf)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        hideProgress();
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                        // When the release is free, the screen closes. Otherwise the whole
                        // response goes to SelectPayTypeActivity as "data" and this screen also
                        // closes.
                        if (jsonObject.getBooleanValue("isFree")) {
                            toast(msg);
                            finish();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("data", String.valueOf(data));
                        MyApplication.openActivity(mContext, SelectPayTypeActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgress();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the previous address unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            address = data.getStringExtra("address");
            // The displayed text leaves out the province, although the province is still sent with
            // the form.
            textAddress.setText(city + area + address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this context, which getCaseRule bound with
        // bind(mContext).
        RichText.clear(mContext);
    }
}
