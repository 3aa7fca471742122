/*
 * Third step of shop onboarding: collects the shop's details, uploads the chosen images and video
 * to OSS, and posts the whole application along with the identity fields passed in from the
 * earlier steps. Region, address, market, category and introduction come back from child screens
 * through onActivityResult into plain String fields. The logo, background, detail images and video
 * go through upload, which keeps a shared in-flight counter that drives the progress dialog and
 * holds submit back until it reaches zero. When the entry flag is "xg" or "hx", getShowData first
 * fills every field from the server. After a successful submit, the onboarding screens are closed.
 */
package com.android.bendishifushop.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.android.bendishifushop.ui.mine.adapter.SelectImageAdapter;
import com.android.bendishifushop.utils.GlideEngine;
import com.android.bendishifushop.utils.OssManager;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.AppManager;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 店铺主页 (入驻第三步): 收到前两步的 companyName, yyzz, idcardNum, name, sfzzm, sfzfm, data,
 * 填店铺资料后把整份入驻资料提交 (SUBMIT_SETTLE)。data 为 "xg" / "hx" 时先用已提交的资料填好。
 */
public class StoreHomePageActivity extends BaseActivity {
    //所属类别 (MarketCategoryActivity 返回结果码 1)
    private static final int REQUEST_CATEGORY = 1;
    //店铺介绍 (ShopDetailsActivity 返回结果码 4)
    private static final int REQUEST_DETAILS = 4;
    //所属区域、店铺地址、所属市场 (返回 RESULT_OK)
    private static final int REQUEST_REGION = 5;
    /**
     * Region and shop address both open SelectAddressActivity and both come back as RESULT_OK, so
     * only the request code tells them apart.
     */
    private static final int REQUEST_ADDRESS = 6;
    /**
     * The market screen also returns RESULT_OK; its id and name are read under this request code.
     */
    private static final int REQUEST_MARKET = 7;
    //详情图最多张数
    private static final int MAX_DETAIL_IMAGES = 9;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSsQy)
    TextView textSsQy;
    @BindView(R.id.textSsSc)
    TextView textSsSc;
    @BindView(R.id.textSsLb)
    TextView textSsLb;
    @BindView(R.id.imageShopLogo)
    ImageView imageShopLogo;
    @BindView(R.id.imageShopBg)
    ImageView imageShopBg;
    @BindView(R.id.imageShopDetails)
    RecyclerView imageShopDetails;
    @BindView(R.id.imageShopVideo)
    ImageView imageShopVideo;
    @BindView(R.id.editShopName)
    EditText editShopName;
    @BindView(R.id.editXxDz)
    EditText editXxDz;
    @BindView(R.id.editPpGw)
    EditText editPpGw;
    @BindView(R.id.textDpJs)
    TextView textDpJs;
    @BindView(R.id.textDpDz)
    TextView textDpDz;

    //前两步的资料
    private String companyName, yyzz, idcardNum, name, sfzzm, sfzfm;
    //入口标志: "zc" 注册, "xg" 修改, "hx" 被拒后重新申请
    private String data;

    //本页的资料 (图片、视频都是上传后的地址)
    private String province = "", city = "", area = "", address = "", lat = "", lng = "";
    /**
     * Fields start as "" rather than null so the emptiness checks in submit and the request
     * parameters work before anything is chosen.
     */
    private String marketId = "", marketName = "", categoryId = "", categoryName = "";
    private String particulars = "", shopLogo = "", shopBg = "", videoUrl = "", videoImg = "";
    //详情图: 地址或上传中的本地路径, 末尾 "" 是添加按钮
    private final List<String> detailImages = new ArrayList<>();
    private SelectImageAdapter detailsAdapter;
    //正在上传的文件数
    private int uploading;
    /**
     * Bumped on each upload so two files started in the same millisecond still get different
     * object keys.
     */
    private int uploadSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_homepage;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("店铺主页");

        companyName = getIntent().getStringExtra("companyName");
        yyzz = getIntent().getStringExtra("yyzz");
        idcardNum = getIntent().getStringExtra("idcardNum");
        name = getIntent().getStringExtra("name");
        sfzzm = getIntent().getStringExtra("sfzzm");
        sfzfm = getIntent().getStringExtra("sfzfm");
        data = getIntent().getStringExtra("data");

        //详情图
        imageShopDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        detailsAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        imageShopDetails.setAdapter(detailsAdapter);
        // Run before any data arrives, so the grid starts as just the add tile (the list becomes
        // [""]).
        showDetailImages();
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the picker; tapping an existing picture does nothing.
                if (StringUtils.isEmpty(detailImages.get(position))) {
                    selectDetailImages();
                }
            }
        });
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageDelete) {
                    // After a delete, showDetailImages puts the add tile back if needed; for
                    // example, 9 pictures with no tile become 8 pictures plus the tile.
                    detailImages.remove(position);
                    showDetailImages();
                }
            }
        });

        // Any other flag, such as "zc", leaves the form empty for a new application.
        if ("xg".equals(data)) {
            getShowData(NetUrlUtils.MINE_PAGE_INFO, false);
        } else if ("hx".equals(data)) {
            getShowData(NetUrlUtils.SETTLE_REFUND_MSG, true);
        }
    }

    /**
     * 取已提交的资料填到页面上 (修改走 MINE_PAGE_INFO, 重新申请走 SETTLE_REFUND_MSG)
     */
    private void getShowData(String url, boolean post) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(url);
        // The edit flow reads its data with GET and the re-apply flow with POST, chosen by the
        // caller.
        if (post) {
            builder.post();
        } else {
            builder.get();
        }
        builder.build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object datas, String msg) {
                if (isFinishing()) {
                    return;
                }
                JSONObject obj = JSONObject.parseObject(String.valueOf(datas));
                editShopName.setText(str(obj, "shopName"));
                setRegion(str(obj, "province"), str(obj, "city"), str(obj, "area"));
                marketId = str(obj, "marketId");
                marketName = str(obj, "marketName");
                textSsSc.setText(marketName);
                categoryId = str(obj, "categoryId");
                categoryName = str(obj, "categoryName");
                // Categories are stored comma-separated, as onActivityResult builds them; the
                // label shows them joined with "、" instead.
                textSsLb.setText(categoryName.replace(",", "、"));
                address = str(obj, "address");
                textDpDz.setText(address);
                lat = str(obj, "lat");
                lng = str(obj, "lng");
                editXxDz.setText(str(obj, "detailedAddress"));
                editPpGw.setText(str(obj, "officialWebsite"));
                particulars = str(obj, "particulars");
                textDpJs.setText(particulars);
                shopLogo = str(obj, "image");
                ImageUtils.getPic(shopLogo, imageShopLogo, mContext);
                shopBg = str(obj, "storeBackground");
                ImageUtils.getPic(shopBg, imageShopBg, mContext);
                detailImages.clear();
                // The server sends detail pictures as one comma-separated string; empty pieces
                // from "" or stray commas are skipped, and showDetailImages then adds the add
                // tile.
                for (String picture : str(obj, "picture").split(",")) {
                    if (!StringUtils.isEmpty(picture)) {
                        detailImages.add(picture);
                    }
                }
                showDetailImages();
                videoUrl = str(obj, "videoUrl");
                videoImg = str(obj, "videoImg");
                // A cover is loaded only when one exists, so an empty value leaves the video
                // placeholder as it is.
                if (!StringUtils.isEmpty(videoImg)) {
                    ImageUtils.getPic(videoImg, imageShopVideo, mContext);
                }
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
     * Turns a missing or null key into "", so setText and the later emptiness checks never receive
     * null.
     */
    private static String str(JSONObject obj, String key) {
        String value = obj.getString(key);
        return value == null ? "" : value;
    }

    /**
     * Updates the three region fields together with their combined label, so what is shown and
     * what is submitted stay in step.
     */
    private void setRegion(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        textSsQy.setText(province + city + area);
    }

    /**
     * 刷新详情图网格: 不满最多张数时末尾留一个添加按钮
     */
    private void showDetailImages() {
        // remove("") drops the first "" entry, which by the invariant is the add tile; it is then
        // added again only if there is still room. With 8 pictures the tile comes back, with 9 it
        // does not.
        detailImages.remove("");
        if (detailImages.size() < MAX_DETAIL_IMAGES) {
            detailImages.add("");
        }
        detailsAdapter.setNewData(detailImages);
    }

    @OnClick({R.id.imageBack, R.id.imageShopLogo, R.id.imageShopBg, R.id.imageShopDetails, R.id.imageShopVideo,
            R.id.layoutSsQy, R.id.layoutSsSc, R.id.textNext, R.id.layoutSsLb, R.id.layoutShop, R.id.layoutDpDz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageShopLogo:
                //店铺头像
                selectImage(imageShopLogo, url -> shopLogo = url);
                break;
            case R.id.imageShopBg:
                //店铺背景
                selectImage(imageShopBg, url -> shopBg = url);
                break;
            case R.id.imageShopDetails:
                selectDetailImages();
                break;
            case R.id.imageShopVideo:
                selectVideo();
                break;
            case R.id.layoutSsQy: {
                //所属区域
                Intent intent = new Intent(mContext, SelectAddressActivity.class);
                intent.putExtra("title", "所属区域");
                startActivityForResult(intent, REQUEST_REGION);
                break;
            }
            case R.id.layoutDpDz: {
                //店铺地址
                Intent intent = new Intent(mContext, SelectAddressActivity.class);
                intent.putExtra("title", "店铺地址");
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            }
            case R.id.layoutSsSc: {
                //所属市场
                Intent intent = new Intent(mContext, ScreeningMarketActivity.class);
                // Passes the current market id so the market screen gets the existing choice.
                intent.putExtra("id", marketId);
                startActivityForResult(intent, REQUEST_MARKET);
                break;
            }
            case R.id.layoutSsLb:
                //所属类别
                MyApplication.openActivityForResult(mContext, MarketCategoryActivity.class, REQUEST_CATEGORY);
                break;
            case R.id.layoutShop: {
                //店铺介绍, 带上当前的内容
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // Passes the current introduction so the editor opens with it.
                intent.putExtra("data", particulars);
                startActivityForResult(intent, REQUEST_DETAILS);
                break;
            }
            case R.id.textNext:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Backing out of a child screen without a result gives a null intent, and that case is
        // ignored.
        if (intent == null) {
            return;
        }
        // Category and introduction are matched by their custom result codes (1 and 4) whatever
        // the request code was; the other screens are matched by RESULT_OK plus the request code.
        // Example: picking ids 3 and 7 named A and B gives categoryId "3,7", categoryName "A,B"
        // and the label "A、B".
        if (resultCode == 1) {
            //所属类别: 选中项的 JSON 数组
            List<MarketListBean> list = JSON.parseArray(intent.getStringExtra("data"), MarketListBean.class);
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (MarketListBean bean : list) {
                ids.add(bean.getId());
                names.add(bean.getName());
            }
            categoryId = String.join(",", ids);
            categoryName = String.join(",", names);
            textSsLb.setText(String.join("、", names));
        } else if (resultCode == 4) {
            //店铺介绍
            particulars = intent.getStringExtra("data");
            textDpJs.setText(particulars);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REGION) {
                setRegion(intent.getStringExtra("province"), intent.getStringExtra("city"),
                        intent.getStringExtra("area"));
            } else if (requestCode == REQUEST_ADDRESS) {
                //店铺地址所在的区域也一起更新
                setRegion(intent.getStringExtra("province"), intent.getStringExtra("city"),
                        intent.getStringExtra("area"));
                address = intent.getStringExtra("address");
                lat = intent.getStringExtra("lat");
                lng = intent.getStringExtra("lng");
                textDpDz.setText(address);
            } else if (requestCode == REQUEST_MARKET) {
                marketId = intent.getStringExtra("id");
                marketName = intent.getStringExtra("name");
                textSsSc.setText(marketName);
            }
        }
    }

    /**
     * 选一张图片: 先显示本地图片, 上传成功后把地址交给 onUploaded
     */
    private void selectImage(ImageView imageView, OnUploaded onUploaded) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(false)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        // The picker's raw result list is turned into typed LocalMedia objects by
                        // a JSON round trip.
                        List<LocalMedia> media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        // Single selection mode, so only the first entry is read; its real path is
                        // used for both the preview and the upload.
                        String realPath = media.get(0).getRealPath();
                        ImageUtils.getPic(realPath, imageView, mContext);
                        // No failure callback is passed, so if the upload fails the field keeps
                        // its previous URL.
                        upload(realPath, ".jpg", onUploaded, null);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 选详情图 (可多选, 总数不超过最多张数), 每张上传成功后本地路径换成地址
     */
    private void selectDetailImages() {
        // The add tile is not counted; for example, 5 pictures plus the tile give a count of 5,
        // and the picker then allows 4 more.
        int count = detailImages.size() - (detailImages.contains("") ? 1 : 0);
        if (count >= MAX_DETAIL_IMAGES) {
            toast("最多上传" + MAX_DETAIL_IMAGES + "张详情图");
            return;
        }
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_DETAIL_IMAGES - count)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(false)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        List<LocalMedia> media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        for (LocalMedia localMedia : media) {
                            String realPath = localMedia.getRealPath();
                            // Because the tile sits last, size - 1 is the picture count; this
                            // stops adding once 9 are in the list.
                            if (detailImages.size() - 1 >= MAX_DETAIL_IMAGES) {
                                break;
                            }
                            // Inserting just before the last entry keeps the add tile at the end.
                            detailImages.add(detailImages.size() - 1, realPath);
                            upload(realPath, ".jpg", url -> {
                                // The path is looked up again when the upload finishes, because
                                // deletions may have shifted positions. If the user has already
                                // deleted it, the index is -1 and the URL is discarded.
                                int index = detailImages.indexOf(realPath);
                                if (index >= 0) {
                                    detailImages.set(index, url);
                                    detailsAdapter.notifyDataSetChanged();
                                }
                            }, () -> {
                                //上传失败的去掉
                                detailImages.remove(realPath);
                                showDetailImages();
                            });
                        }
                        // Refreshes the grid once for the whole batch, dropping the add tile if
                        // the list is now full.
                        showDetailImages();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 选一个视频, 上传视频和它的第一帧 (封面)
     */
    private void selectVideo() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        List<LocalMedia> media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        String realPath = media.get(0).getRealPath();
                        // The cover is taken from the local file before uploading; if it cannot be
                        // made, the video path itself is used as the preview.
                        String cover = getVideoImage(realPath);
                        ImageUtils.getPic(StringUtils.isEmpty(cover) ? realPath : cover, imageShopVideo, mContext);
                        // Clearing the old cover URL means a new video is never submitted with the
                        // previous video's cover; it stays "" if no cover could be made.
                        videoImg = "";
                        // The video and its cover are two separate uploads, each counted in
                        // uploading, so submit waits for both.
                        upload(realPath, ".mp4", url -> videoUrl = url, null);
                        if (!StringUtils.isEmpty(cover)) {
                            upload(cover, ".jpg", url -> videoImg = url, null);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 取视频第一帧存成图片, 取不到返回 ""
     */
    private String getVideoImage(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // Grabs the frame at time 0, which is the first frame of the video.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            // The retriever is released once the frame is taken, before the file is written.
            retriever.release();
            if (bitmap == null) {
                return "";
            }
            // A timestamped name in the cache directory keeps covers from successive picks from
            // overwriting each other.
            File file = new File(getCacheDir(), "video_cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while reading the video or writing the file yields "", which callers
            // treat as "no cover".
            return "";
        }
    }

    /**
     * Receives the full OSS URL once one upload succeeds.
     */
    private interface OnUploaded {
        void onUploaded(String url);
    }

    /**
     * 上传到 OSS (bucket bendijiancai-shop), 成功后地址是 BASEURL_OSS + objectKey
     */
    private void upload(String localFilePath, String suffix, OnUploaded onUploaded, Runnable onFailed) {
        // Post-increment tests the old value, so only the first of several concurrent uploads
        // shows the dialog.
        if (uploading++ == 0) {
            showProgress("正在上传");
        }
        // Key pattern is "bendiShop/<millis>_<seq><suffix>", for example
        // "bendiShop/<millis>_3.jpg" for the third upload.
        String objectKey = "bendiShop/" + System.currentTimeMillis() + "_" + (++uploadSeq) + suffix;
        OssManager ossManager = new OssManager.Builder(mContext)
                .accessKeyId("YOUR_OSS_ACCESS_KEY_ID")
                .accessKeySecret("YOUR_OSS_ACCESS_KEY_SECRET")
                .bucketName("bendijiancai-shop")
                .endPoint("oss-cn-hangzhou.aliyuncs.com")
                .objectKey(objectKey)
                .localFilePath(localFilePath)
                .build();
        ossManager.push();
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                uploadDone();
                // The URL is built from the base address and the chosen key, not from the upload
                // result.
                onUploaded.onUploaded(NetUrlUtils.BASEURL_OSS + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // The counter is lowered before the callbacks run in both the success and failure
                // paths, so a failure still releases the progress dialog.
                uploadDone();
                toast("上传失败，请重试");
                if (onFailed != null) {
                    onFailed.run();
                }
            }
        });
    }

    private void uploadDone() {
        // Hides the dialog only when the last in-flight upload finishes.
        if (--uploading == 0) {
            hideProgress();
        }
    }

    /**
     * 检查每一项后提交整份入驻资料
     */
    private void submit() {
        String shopName = editShopName.getText().toString().trim();
        String detailedAddress = editXxDz.getText().toString().trim();
        String website = editPpGw.getText().toString().trim();
        if (StringUtils.isEmpty(shopName)) {
            toast("请输入店铺名称");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            toast("请选择所属区域");
            return;
        }
        if (StringUtils.isEmpty(marketId)) {
            toast("请选择所属市场");
            return;
        }
        if (StringUtils.isEmpty(categoryId)) {
            toast("请选择所属类别");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请选择店铺地址");
            return;
        }
        if (StringUtils.isEmpty(detailedAddress)) {
            toast("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(particulars)) {
            toast("请填写店铺介绍");
            return;
        }
        // This check comes before the media checks, so a logo or picture that is still uploading
        // is reported as pending rather than as missing.
        if (uploading > 0) {
            toast("请等待上传完成");
            return;
        }
        if (StringUtils.isEmpty(shopLogo)) {
            toast("请上传店铺头像");
            return;
        }
        if (StringUtils.isEmpty(shopBg)) {
            toast("请上传店铺背景");
            return;
        }
        // Works on a copy so that removing the add tile does not change the list the grid shows.
        List<String> pictures = new ArrayList<>(detailImages);
        pictures.remove("");
        if (pictures.isEmpty()) {
            toast("请上传店铺详情图");
            return;
        }

        showProgress("正在提交");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBMIT_SETTLE)
                .addParam("companyName", companyName)
                .addParam("enterpriseQualification", yyzz)
                .addParam("realName", name)
                .addParam("bussinessIdcardNum", idcardNum)
                .addParam("bussinessIdcardFront", sfzzm)
                .addParam("bussinessIdcardBlock", sfzfm)
                .addParam("shopName", shopName)
                .addParam("province", province)
                .addParam("city", city)
                .addParam("area", area)
                .addParam("marketId", marketId)
                .addParam("marketName", marketName)
                .addParam("categoryId", categoryId)
                .addParam("categoryName", categoryName)
                .addParam("address", address)
                .addParam("detailedAddress", detailedAddress)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .addParam("officialWebsite", website)
                .addParam("particulars", particulars)
                .addParam("image", shopLogo)
                .addParam("storeBackground", shopBg)
                .addParam("picture", String.join(",", pictures))
                .addParam("videoUrl", videoUrl)
                .addParam("videoImg", videoImg)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object datas, String msg) {
                        hideProgress();
                        // A result of "10" only shows the server message; anything else opens the
                        // review screen with status "0". Both paths then close the onboarding
                        // screens.
                        if ("10".equals(String.valueOf(datas))) {
                            //已开店的商家修改资料: 等待审核, 回到店铺资料页
                            toast(msg);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("status", "0");
                            MyApplication.openActivity(mContext, ReviewResultActivity.class, bundle);
                        }
                        finishApplication();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Errors close the dialog and keep the form, so the user can correct it
                        // and submit again.
                        hideProgress();
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                        toast("提交失败，请检查网络");
                    }
                });
    }

    /**
     * 关闭入驻的三个页面 (重新申请时还有之前的审核结果页)
     */
    private void finishApplication() {
        // Closes the earlier onboarding screens and any review-result screen in the stack, then
        // finishes this one last.
        for (Activity activity : AppManager.getInstance().getActivities()) {
            if (activity instanceof TenantsActivity || activity instanceof UploadIDcardActivity
                    || activity instanceof ReviewResultActivity) {
                activity.finish();
            }
        }
        finish();
    }
}
