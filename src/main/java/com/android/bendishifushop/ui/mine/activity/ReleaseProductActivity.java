/*
 * Lets a seller create or edit a product: name, price, category, styles, a cover, up to 6 main
 * images, up to 30 detail images, a detail text and a video. Each picked file is uploaded through
 * OssManager. The two image grids show uploadImages and uploadImagesDetails. Pick callbacks put
 * local paths into those lists, and each upload callback swaps its path for the remote URL when it
 * succeeds. imageType is set before a picker opens and tells uploadImage where the URL belongs.
 * The style, detail-text and template screens all return through onActivityResult with request
 * code 0. Submitting drops entries still starting with "/", then either posts the edit or opens
 * the preview or order-confirmation screen.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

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
import com.android.bendishifushop.ui.home.activity.AddProductDesActivity;
import com.android.bendishifushop.ui.home.activity.ProductStyleActivity;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.android.bendishifushop.ui.mine.adapter.SelectImageAdapter;
import com.android.bendishifushop.ui.mine.bean.ItemDto;
import com.android.bendishifushop.ui.mine.bean.OrderDTO;
import com.android.bendishifushop.ui.mine.bean.ProductsDetailsListBean;
import com.android.bendishifushop.utils.GlideEngine;
import com.android.bendishifushop.utils.GlideSimpleLoader;
import com.android.bendishifushop.utils.OssManager;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.utils.Utils;
import com.android.bendishifushop.widget.dialog.ProductSortDialog;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.utils.StyledDialogUtils;
import com.chaopin.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * @Description: 发布产品
 */
public class ReleaseProductActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.editProductName)
    EditText editProductName;
    @BindView(R.id.textProductSort)
    TextView textProductSort;
    @BindView(R.id.editPrice)
    EditText editPrice;
    @BindView(R.id.imageCover)
    ImageView imageCover;
    @BindView(R.id.textAppend)
    TextView textAppend;
    @BindView(R.id.textDetails)
    TextView textDetails;
    @BindView(R.id.btnPreview)
    Button btnPreview;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.imagesZt)
    RecyclerView imagesZt;
    @BindView(R.id.rvDetailsImages)
    RecyclerView rvDetailsImages;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.textProductStyle)
    TextView textProductStyle;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.imagePrivew)
    ImageView imagePrivew;
    @BindView(R.id.imageUploadVideo)
    ImageView imageUploadVideo;
    /**
     * id is the product being edited, and a non-empty value triggers getDetails. requestStrId and
     * requestStrName hold the chosen styles joined into one string. sortName and sortId hold the
     * category. imagePathCover is the remote cover URL that gets submitted. imagePathZt holds the
     * most recent main-image URL.
     */
    private String id, productName, price, requestStrId, requestStrName, sortName, sortId, imagePathCover, imagePathZt;
    /**
     * Intent extra that selects edit mode. Any non-empty value makes picks insert ahead of the
     * existing grid entries and makes btnNext call sendEditProduct. Only the exact value "edit"
     * also relabels the button.
     */
    private String data;
    private ImageView imageVideoCover;
    /**
     * Remote URL of the product video, set when uploadVideo succeeds or when details or a template
     * are loaded. A failed upload keeps the earlier value.
     */
    private String videoPlayPath;

    /**
     * Opens the cover image full screen from the imagePrivew click. It is built at the end of
     * initData.
     */
    public ImageWatcherHelper iwHelper;
    /**
     * Local path of the last picked video. It is the source for both the video upload and the
     * extracted cover frame.
     */
    private String videoRealPath;
    /**
     * File written by getVideoImage. It is reset to null at the start of each call, so a grab that
     * writes nothing returns "".
     */
    private File videoImage;
    /**
     * Remote URL of the video cover, set by uploadImage with type "3" or loaded from the first
     * detail bean.
     */
    private String itemVideoCover;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_product;
    }

    /**
     * Runs the setup in order: status bar, intent extras, an optional details fetch, then both
     * image grids, then the image viewer. The adapters must exist before a details response or
     * picker result calls setNewData on them.
     */
    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textRight.setText("模板");
        textRight.setVisibility(View.VISIBLE);
        // Both extras may be absent. A new product has neither, and then every edit-mode branch
        // below is skipped.
        id = getIntent().getStringExtra("id");
        data = getIntent().getStringExtra("data");
        if (!StringUtils.isEmpty(data)) {
            if (data.equals("edit")) {
                btnNext.setText("确认编辑");
            }
        }
        // Only a product id triggers the fetch, so opening with data but no id leaves every field
        // empty.
        if (!StringUtils.isEmpty(id)) {
            getDetails(id);
        }
        // Main-image grid with three columns. It starts with one "" entry, which the adapter shows
        // as the add cell.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        imagesZt.setLayoutManager(layoutManager);
        imageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        imagesZt.setAdapter(imageAdapter);
        images.add("");
        imageAdapter.setNewData(images);
        // Tapping any cell, filled or not, opens the gallery. In new-product mode the result
        // replaces the whole grid.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 主图的上传用途是 "2": 上传完的地址替换 uploadImages 里它的本地路径, 不当作封面
                imageType = "2";
                // Images only, no crop, between 1 and 6 per pick, which matches the 6-image cap
                // enforced below.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .isUseCustomCamera(false)
                        .isWithVideoImage(false)
                        .isEnableCrop(false)
                        .maxSelectNum(6)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isAndroidQTransform(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Round-trips the result through fastjson to get a separate list of
                        // LocalMedia objects.
                        media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        // images 收集选的本地路径; 显示的和提交的都是 uploadImages, 每张上传完时
                        // 地址替换它的本地路径。
                        images.clear();
                        // 新建时新选的图替换显示的图, 之前上传的也一起换掉: 提交的就是显示的
                        if (StringUtils.isEmpty(data)) {
                            uploadImages.clear();
                        }
                        // A single-thread executor runs the uploads one at a time and sleeps 500
                        // ms after each call. Object keys come from System.currentTimeMillis(), so
                        // two uploads started in the same millisecond would get the same
                        // bendiShop/<millis>.jpg key.
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        for (int i = 0; i < media.size(); i++) {
                            // Copied into a local so the Runnable can capture the path for this
                            // iteration.
                            String path = media.get(i).getRealPath();

                            images.add(path);
                            executors.execute(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImage(path, "2");
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        // shutdown lets the queued uploads finish but accepts no more. The code
                        // below does not wait for them, so the grid first shows local paths.
                        executors.shutdown();
                        if (StringUtils.isEmpty(data)) {
                            // Adds the add cell only when fewer than 6 were picked. Picking 4
                            // gives [p1, p2, p3, p4, ""], which is 5 cells. Picking 6 leaves no
                            // add cell.
                            if (images.size() < 6 && images.size() == media.size() && !images.contains("")) {
                                images.add(images.size(), "");
                            }
                            if (images.size() > 6) {
                                images.remove(images.size() - 1);
                            }
                        }

                        if (images.size() > 6) {
                            toast("最多只能上传6张图片");
                        } else {
                            // In new-product mode uploadImages was cleared above, so it now holds
                            // exactly this pick plus the add cell. In edit mode the picks go in
                            // front of whatever the adapter already shows.
                            if (StringUtils.isEmpty(data)) {
                                uploadImages.addAll(images);
                                imageAdapter.setNewData(uploadImages);
                            } else {
                                imageAdapter.addData(0, images);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // Deletion works on uploadImages, the list the adapter holds after a pick, getDetails or a
        // template load. The position is therefore an index into that list.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageDelete://删除
                        // The tapped position indexes uploadImages directly, so the adapter must
                        // be showing that list for this to remove the right entry.
                        uploadImages.remove(position);
                        // Brings the add cell back after a full grid shrinks. Deleting one of 6
                        // images gives 5 images plus "".
                        if (!uploadImages.contains("")) {
                            uploadImages.add(uploadImages.size(), "");
                        }
                        imageAdapter.setNewData(uploadImages);
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        /**
         * 详情
         */
        layoutManager2 = new GridLayoutManager(mContext, 3);
        rvDetailsImages.setLayoutManager(layoutManager2);
        imageAdapter1 = new SelectImageAdapter(R.layout.item_certificate_image);
        rvDetailsImages.setAdapter(imageAdapter1);
        imagesDetails.clear();
        imagesDetails.add("");
        imageAdapter1.setNewData(imagesDetails);
        imageAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Images only, up to 30 per pick. No imageType is set here because detail uploads
                // always go through uploadDetailsImage.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .isUseCustomCamera(false)
                        .isWithVideoImage(false)
                        .maxSelectNum(30)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isAndroidQTransform(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mediaDetails = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        imagesDetails.clear();
                        // New-product mode replaces every earlier detail image. Edit mode keeps
                        // them and inserts the new picks at the front below.
                        if (StringUtils.isEmpty(data)) {
                            uploadImagesDetails.clear();
                        }
                        // Same one-at-a-time pacing as the main images, so the millisecond-based
                        // object keys of consecutive uploads differ.
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        for (int i = 0; i < mediaDetails.size(); i++) {
                            String path = mediaDetails.get(i).getRealPath();

                            imagesDetails.add(path);
                            executors.execute(new Runnable() {
                                @Override
                                public void run() {
                                    uploadDetailsImage(path);
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        executors.shutdown();
                        if (StringUtils.isEmpty(data)) {
                            // New-product mode adds the add cell when fewer than 30 were picked,
                            // so 12 picks show 13 cells. Edit mode only trims.
                            if (imagesDetails.size() < 30 && imagesDetails.size() == mediaDetails.size()) {
                                imagesDetails.add(imagesDetails.size(), "");
                            } else if (imagesDetails.size() > 30) {
                                imagesDetails.remove(imagesDetails.size() - 1);
                            }
                        } else {
                            if (imagesDetails.size() > 30) {
                                imagesDetails.remove(imagesDetails.size() - 1);
                            }
                        }

                        if (imagesDetails.size() > 30) {
                            ToastUtils.show(mContext, "最多只能选择30张图片");
                        } else {
                            // In new-product mode the adapter is switched to uploadImagesDetails,
                            // which is the list that upload callbacks and deletion work on.
                            if (StringUtils.isEmpty(data)) {
                                uploadImagesDetails.addAll(imagesDetails);
                                imageAdapter1.setNewData(uploadImagesDetails);
                            } else {
                                imageAdapter1.addData(0, imagesDetails);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // Deletion works on uploadImagesDetails by adapter position, like the main grid.
        imageAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageDelete://删除
                        uploadImagesDetails.remove(position);
                        if (uploadImagesDetails.size() < 30) {
                            // The inner check adds at most one "" entry, because the list contains
                            // it after the first add. When the removal empties the list, the loop
                            // body never runs.
                            for (int j = 0; j < uploadImagesDetails.size(); j++) {
                                if (!uploadImagesDetails.contains("")) {
                                    uploadImagesDetails.add(uploadImagesDetails.size(), "");
                                }
                            }
                        }
                        imageAdapter1.setNewData(uploadImagesDetails);
                        imageAdapter1.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Glide options for a center-cropped image with a cross-fade.
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        // Builds the full-screen viewer with the Glide loader. The status bar height is passed as
        // the offset for the opening animation while isTranslucentStatus is false, and the field
        // starts false.
        iwHelper = ImageWatcherHelper.with(mContext, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? Utils.calcStatusBarHeight(mContext) : 0) // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击imageView查看的启动动画的Y轴起点的不正确
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int index, Uri uri, float animatedValue, int state) {
                        // Logs every animation step of the viewer with its index, URI, progress
                        // and state.
                        Log.e("IW", "onStateChangeUpdate [" + index + "][" + uri + "][" + animatedValue + "][" + state + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int index, Uri uri, int state) {

                    }
                });
    }

    //上传图片
    private void uploadDetailsImage(String image) {
        StyledDialogUtils.getInstance().loading(mContext);
        OssManager.Builder builder = new OssManager.Builder(mContext);
        // Key is the folder plus the current time in milliseconds, for example
        // bendiShop/<millis>.jpg. Two calls within one millisecond share a key, which is why
        // callers pause between uploads.
        final String objectKey = "bendiShop/" + System.currentTimeMillis() + ".jpg";

        OssManager ossManager = builder.accessKeyId("YOUR_ACCESS_KEY_ID").accessKeySecret("YOUR_ACCESS_KEY_SECRET").bucketName("bendijiancai-shop").endPoint("oss-cn-hangzhou.aliyuncs.com").objectKey(objectKey).localFilePath(image).build();
        // The push is started before the listeners below are attached. Both listeners are
        // registered on the same OssManager instance.
        ossManager.push();
        ossManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long total) {

            }
        });
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The public URL is the storage base URL followed by the object key.
                String path = NetUrlUtils.BASEURL_OSS + objectKey;
                // 上传后的地址替换显示的本地路径; 上传完之前已删掉的图不再加回
                int index = uploadImagesDetails.indexOf(image);
                if (index >= 0) {
                    uploadImagesDetails.set(index, path);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExceptionError, ServiceException serviceException) {
                // On failure the local path stays in uploadImagesDetails and is dropped when the
                // form is submitted.
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Fetches the product by id and fills every form field and both grids from the response,
     * including the video state.
     */
    private void getDetails(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PRODUCT_DETAILS).addParam("id", id).get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                // The response is parsed as a single JSON object whose string fields map one to
                // one onto the form fields.
                JSONObject object = JSONObject.parseObject(String.valueOf(response));
                productName = object.getString("name");
                editProductName.setText(productName);
                price = object.getString("price");
                editPrice.setText(price);
                imagePathCover = object.getString("cover");
                ImageUtils.getPic(imagePathCover, imageCover, mContext);
                sortName = object.getString("typeName");
                sortId = object.getString("typeId");
                textProductSort.setText(sortName);
                requestStrName = object.getString("styleName");
                textProductStyle.setText(requestStrName);
                requestStrId = object.getString("styleId");
                String imageSt = object.getString("imgUrl");
                // imgUrl is a comma-separated URL list. "a,b" gives [a, b] and then the add cell.
                // An empty string splits to [""], which already contains the add cell, so none is
                // added.
                String[] split = imageSt.split(",");
                uploadImages.clear();
                for (int i = 0; i < split.length; i++) {
                    uploadImages.add(split[i]);
                }
                if (!uploadImages.contains("")) {
                    uploadImages.add(uploadImages.size(), "");
                }
                imageAdapter.setNewData(uploadImages);

                uploadImagesDetails.clear();
                String list = object.getString("list");
                List<ProductsDetailsListBean> listBeans = JSONUtils.jsonString2Beans(list, ProductsDetailsListBean.class);
                // Only the first detail bean is read: its title, image list, video URL and video
                // cover.
                textDetails.setText(listBeans.get(0).getTitle());
                String detailsImages = listBeans.get(0).getImgUrl();
                // With no detail images the grid holds only the add cell appended below.
                if (!StringUtils.isEmpty(detailsImages)) {
                    String[] split1 = detailsImages.split(",");
                    for (int i = 0; i < split1.length; i++) {
                        uploadImagesDetails.add(split1[i]);
                    }
                }
                if (!uploadImagesDetails.contains("")) {
                    uploadImagesDetails.add(uploadImagesDetails.size(), "");
                }
                imageAdapter1.setNewData(uploadImagesDetails);
                videoPlayPath = listBeans.get(0).getVideoUrl();
                itemVideoCover = listBeans.get(0).getVideoCover();
                // Without a video URL the upload placeholder icon is shown. Otherwise the cover
                // image is loaded into the same view.
                if (StringUtils.isEmpty(videoPlayPath)) {
                    imageUploadVideo.setImageDrawable(getResources().getDrawable(R.mipmap.image_upload_video));
                }else {
                    ImageUtils.getPic(itemVideoCover, imageUploadVideo, mContext);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(6)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        List<LocalMedia> media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        // Only the first picked item is used.
                        videoRealPath = media.get(0).getRealPath();
                        //上传视频
                        uploadVideo(videoRealPath);
                        //上传封面
                        String videoImageStr = getVideoImage(videoRealPath);
                        ImageUtils.getPic(videoImageStr, imageUploadVideo, mContext);
                        // Uploads the frame with imageType, which is "3" when this flow starts
                        // from the video button, so the URL goes to itemVideoCover.
                        uploadImage(videoImageStr, imageType);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Grabs the frame at time 0 and writes it as a full-quality JPEG under DCIM/scpm/pictures/,
     * named by the current time to the second. Returns "" when external storage is not mounted,
     * no frame can be read or the file cannot be written.
     */
    private String getVideoImage(String path) {
        videoImage = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        Bitmap bitmap = retriever.getFrameAtTime(0);  // 获取第一帧的图片
        try {
            retriever.release();
        } catch (IOException e) { // SDK 29 起 release() 声明抛出 IOException
            e.printStackTrace();
        }
        if (bitmap != null) {
            /*sdcard上存在sd卡*/
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                // Any failure while naming, creating or writing the file is only logged.
                // videoImage stays null and the method returns "".
                try {

                    // 获取当前时间进行命名
                    GregorianCalendar gc = new GregorianCalendar();
                    SimpleDateFormat df = new SimpleDateFormat(
                            "yyyyMMddHHmmss", Locale.getDefault());
                    // The name has 14 digits down to the second, so two grabs within the same
                    // second write the same file and the later one overwrites the earlier.
                    String curDate = df.format(gc.getTime());
                    String saveDir =
                            Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + File.separator
                                    + Environment.DIRECTORY_DCIM
                                    + File.separator
                                    + "scpm/pictures/";
                    // 打开文件
                    File dir = new File(saveDir);
                    // Creates the folder tree on first use. If creation fails, the write below
                    // throws and is caught.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(saveDir, curDate + ".jpg");

                    // try-with-resources closes the stream even when compress or flush throws.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // 生成图片文件
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                fos);

                        fos.flush();
                    }
                    // Set only after the write completes, so the returned path always points to a
                    // written file.
                    videoImage = file;
                    Log.d("takeRec", "takeRec: " + file);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {

                // With no mounted external storage the frame is freed and "" is returned without
                // writing anything.
                bitmap.recycle();

                return "";
            }
        }
        // A null frame skips the block above and falls through to this line, which returns "".
        return videoImage == null ? "" : videoImage.getPath();
    }

    @OnClick({R.id.imageBack, R.id.textRight, R.id.imageCover, R.id.textAppend, R.id.btnPreview, R.id.btnNext, R.id.textDetails, R.id.textProductStyle,R.id.textProductSort,
            R.id.imagePrivew,R.id.imageUploadVideo})
    public void onClick(View v) {
        // Each branch handles one view bound in the annotation above. Every screen opened for a
        // result uses request code 0, and onActivityResult tells them apart by result code.
        switch (v.getId()) {
            case R.id.imageBack://返回
                onBackPressed();
                break;
            case R.id.textRight://模板
                // Picking a template comes back with result code 4 and overwrites the whole form.
                MyApplication.openActivityForResult(mContext, ProductTemplateActivity.class, 0);
                break;
            case R.id.textProductSort://选择产品分类
                // The dialog receives the current sortId. Confirming stores both the name and the
                // id, and the name is what validation checks.
                ProductSortDialog sortDialog = new ProductSortDialog(mContext, sortId);
                sortDialog.show();
                sortDialog.setOnClickListener(new ProductSortDialog.OnClick() {

                    @Override
                    public void setConfirm(String content,String id) {
                        sortDialog.dismiss();
                        sortName = content;
                        sortId=id;
                        textProductSort.setText(sortName);
                    }

                    @Override
                    public void setDismiss() {
                        sortDialog.dismiss();
                    }
                });
                break;
            case R.id.imageCover://产品封面
                // imageType "1" makes uploadImage store the URL in imagePathCover and makes
                // selectPicture show the local file at once.
                imageType = "1";
                selectPicture();
                break;
            case R.id.imagePrivew://图片预览
                // Preview needs a product id, so it does nothing for a new product. It shows only
                // the current cover URL.
                if (!StringUtils.isEmpty(id)) {
                    List<String> stringListUrl = new ArrayList<>();
                    stringListUrl.add(imagePathCover);
                    List<Uri> uris = getImageUriList(stringListUrl);
                    iwHelper.show(uris, 0);
                }
                break;
            case R.id.imageUploadVideo://上传视频
                // imageType "3" routes the extracted frame's URL to itemVideoCover.
                imageType = "3";
                selectVideo();
                break;
            case R.id.textDetails://产品详情
                // The detail text comes back with result code 2 and is written straight into
                // textDetails.
                MyApplication.openActivityForResult(mContext, AddProductDesActivity.class, 0);
                break;
            case R.id.textProductStyle://选择产品规格
                // Chosen styles come back with result code 1 as a JSON list of items with a name
                // and an id.
                MyApplication.openActivityForResult(mContext, ProductStyleActivity.class, 0);
                break;
            case R.id.btnPreview://预览
                // Checks run in the order name, category, price, cover, main images, and stop at
                // the first missing one with a toast.
                productName = editProductName.getText().toString().trim();
                price = editPrice.getText().toString().trim();
                desc = textDetails.getText().toString().trim();
                if (StringUtils.isEmpty(productName)) {
                    toast("请输入产品名称");
                    return;
                }
                if (StringUtils.isEmpty(sortName)) {
                    toast("请选择产品分类");
                    return;
                }
                if (StringUtils.isEmpty(price)) {
                    toast("请输入产品价格");
                    return;
                }
                if (StringUtils.isEmpty(imagePathCover)) {
                    toast("请上传产品封面");
                    return;
                }
                // The "" add slot is not a main image.
                if (StringUtils.isEmpty(StringUtils.getRequestStrNew(imageAdapter.getData()))) {
                    toast("请上传产品主图");
                    return;
                }
                // Builds the single detail bean that the preview screen receives as JSON in the
                // "list" extra.
                List<ProductsDetailsListBean> list1 = new ArrayList<>();
                ProductsDetailsListBean bean = new ProductsDetailsListBean();
                // Walks backwards so each removal does not shift the entries still to be checked.
                // It removes local paths, meaning uploads that have not finished or that failed,
                // from the grid's own list.
                for (int j = uploadImagesDetails.size() - 1; j >= 0; j--) {
                    if (uploadImagesDetails.get(j).startsWith("/")) {
                        uploadImagesDetails.remove(j);
                    }
                }
                bean.setImgUrl(StringUtils.getRequestStrNew(uploadImagesDetails));
                bean.setTitle(desc);
                bean.setVideoCover(itemVideoCover);
                bean.setVideoUrl(videoPlayPath);
                list1.add(bean);
                // The detail text and detail images are only checked after the bean is built. The
                // bean is discarded when either check fails.
                if (StringUtils.isEmpty(desc)) {
                    toast("请输入产品详情");
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getRequestStrNew(uploadImagesDetails))) {
                    toast("请选择产品详情图片");
                    return;
                }
                // The preview screen gets the form as string extras. data is set to "yl" and the
                // detail list goes under "list".
                Bundle bundle = new Bundle();
                bundle.putString("productName", productName);
                bundle.putString("price", price);
                bundle.putString("requestStrName", requestStrName);
                bundle.putString("requestStrId", requestStrId);
                bundle.putString("sortName", sortName);
                bundle.putString("sortId", sortId);
                bundle.putString("imagePathCover", imagePathCover);
                // Local main-image paths are removed from the list the grid shows before it is
                // joined into imagePathZt.
                for (int j = uploadImages.size() - 1; j >= 0; j--) {
                    if (uploadImages.get(j).startsWith("/")) {
                        uploadImages.remove(j);
                    }
                }
                bundle.putString("imagePathZt", StringUtils.getRequestStrNew(uploadImages));
                bundle.putString("list", JSON.toJSONString(list1));
                bundle.putString("data","yl");
                MyApplication.openActivity(mContext, ProductDetailsActivity.class, bundle);
                break;
            // Runs the same five checks as preview, but not the detail text or detail image
            // checks.
            case R.id.btnNext://下一步
                productName = editProductName.getText().toString().trim();
                price = editPrice.getText().toString().trim();
                desc = textDetails.getText().toString().trim();
                if (StringUtils.isEmpty(productName)) {
                    toast("请输入产品名称");
                    return;
                }
                if (StringUtils.isEmpty(sortName)) {
                    toast("请选择产品分类");
                    return;
                }
                if (StringUtils.isEmpty(price)) {
                    toast("请输入产品价格");
                    return;
                }
                if (StringUtils.isEmpty(imagePathCover)) {
                    toast("请上传产品封面");
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getRequestStrNew(imageAdapter.getData()))) {
                    toast("请上传产品主图");
                    return;
                }

                // Edit mode posts directly. sendEditProduct reads the detail text from the view
                // and the other values from the fields set just above.
                if (!StringUtils.isEmpty(data)) {
                    sendEditProduct();
                } else {
                    // New products go to the order-confirmation screen. Here the detail list is
                    // sent under "data", together with type "1".
                    List<ProductsDetailsListBean> list = new ArrayList<>();
                    ProductsDetailsListBean bean1 = new ProductsDetailsListBean();
                    for (int j = uploadImagesDetails.size() - 1; j >= 0; j--) {
                        if (uploadImagesDetails.get(j).startsWith("/")) {
                            uploadImagesDetails.remove(j);
                        }
                    }
                    bean1.setImgUrl(StringUtils.getRequestStrNew(uploadImagesDetails));
                    bean1.setTitle(desc);
                    bean1.setVideoCover(itemVideoCover);
                    bean1.setVideoUrl(videoPlayPath);

                    list.add(bean1);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("productName", productName);
                    bundle1.putString("price", price);
                    bundle1.putString("requestStrName", requestStrName);
                    bundle1.putString("requestStrId", requestStrId);
                    bundle1.putString("sortName", sortName);
                    bundle1.putString("sortId", sortId);
                    bundle1.putString("imagePathCover", imagePathCover);
                    for (int j = uploadImages.size() - 1; j >= 0; j--) {
                        if (uploadImages.get(j).startsWith("/")) {
                            uploadImages.remove(j);
                        }
                    }
                    bundle1.putString("imagePathZt", StringUtils.getRequestStrNew(uploadImages));
                    bundle1.putString("data", JSON.toJSONString(list));
                    bundle1.putString("type", "1");
                    MyApplication.openActivity(mContext, ConfirmProductOrderActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * Parses each string into a Uri in the original order. A null or empty input gives an empty
     * list.
     */
    public List<Uri> getImageUriList(List<String> imgPath) {
        List<Uri> listUri = new ArrayList<>();
        if (imgPath != null && imgPath.size() > 0) {
            for (String path : imgPath) {
                listUri.add(Uri.parse(path));
            }
        }
        return listUri;
    }

    /**
     * Builds the edit payload from the current fields and both image lists, then sends it. It
     * closes the screen on success.
     */
    private void sendEditProduct() {
        showProgress("正在发布");
        List<ItemDto> list = new ArrayList<>();
        ItemDto itemDto = new ItemDto();
        itemDto.setTitle(textDetails.getText().toString().trim());
        // Detail images lose both local paths and the "" add cell here. The main-image loop below
        // removes only local paths.
        for (int j = uploadImagesDetails.size() - 1; j >= 0; j--) {
            if (uploadImagesDetails.get(j).startsWith("/") || uploadImagesDetails.get(j).equals("")) {
                uploadImagesDetails.remove(j);
            }
        }
        Log.e("code2023",videoPlayPath+"--------------视频相关----------------"+itemVideoCover);
        itemDto.setItemImgUrl(StringUtils.getRequestStrNew(uploadImagesDetails));
        itemDto.setItemVideoUrl(videoPlayPath);
        itemDto.setItemVideoCover(itemVideoCover);
        list.add(itemDto);
        // The payload carries the cover, the main images, name, price, styles, category, the
        // single detail item, userType "2" and the product id from the intent.
        OrderDTO orderDTO = new OrderDTO();
        orderDTO.setCover(imagePathCover);
        for (int j = uploadImages.size() - 1; j >= 0; j--) {
            if (uploadImages.get(j).startsWith("/")) {
                uploadImages.remove(j);
            }
        }

        orderDTO.setImgUrl(StringUtils.getRequestStrNew(uploadImages));
        orderDTO.setName(productName);
        orderDTO.setPrice(price);
        orderDTO.setStyleId(requestStrId);
        orderDTO.setStyleName(requestStrName);
        orderDTO.setTypeId(sortId);
        orderDTO.setTypeName(sortName);
        orderDTO.setUserType("2");
        orderDTO.setItemDto(list);
        orderDTO.setId(id);

        // The whole DTO is serialized to JSON and sent as one parameter named productOrderDTO on a
        // GET request.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EDIT_PRODUCT)
                .addParam("productOrderDTO", JSON.toJSONString(orderDTO))
                .get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                hideProgress();
                toast(msg);
                // The screen finishes only on success. Errors show the server message and keep the
                // form open.
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
                hideProgress();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the progress dialog, with no message.
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the style screen: names and ids are collected in matching order and
        // joined into requestStrName and requestStrId.
        if (requestCode == 0 && resultCode == 1) {
            if (data != null) {
                // Cleared first so a new style choice replaces the previous one instead of adding
                // to it.
                stringListNames.clear();
                stringListIds.clear();
                String result = data.getStringExtra("data");
                List<MarketListBean> beans = JSONUtils.jsonString2Beans(result, MarketListBean.class);
                for (int i = 0; i < beans.size(); i++) {
                    stringListNames.add(beans.get(i).getName());
                    stringListIds.add(beans.get(i).getId());
                }
                requestStrName = StringUtils.getRequestStr(stringListNames);
                requestStrId = StringUtils.getRequestStr(stringListIds);
                textProductStyle.setText(requestStrName);
            }
        } else if (requestCode == 0 && resultCode == 2) {
            if (data != null) {
                String result = data.getStringExtra("data");
                textDetails.setText(result);
            }
        }else if (requestCode == 0 && resultCode == 4) {
            if (data != null) {
                String result = data.getStringExtra("data");
                JSONObject object = JSONObject.parseObject(result);
                productName = object.getString("name");
                editProductName.setText(productName);
                price = object.getString("price");
                editPrice.setText(price);
                imagePathCover = object.getString("cover");
                ImageUtils.getPic(imagePathCover, imageCover, mContext);
                sortName = object.getString("typeName");
                sortId = object.getString("typeId");
                textProductSort.setText(sortName);
                requestStrName = object.getString("styleName");
                textProductStyle.setText(requestStrName);
                requestStrId = object.getString("styleId");
                String imageSt = object.getString("imgUrl");
                substring = imageSt;
                // A trailing comma is cut before splitting, so "a,b," becomes "a,b" and then [a,
                // b].
                if (imageSt.endsWith(",")) {
                    substring = imageSt.substring(0, imageSt.length() - 1);
                }
                String[] split = substring.split(",");
                uploadImages.clear();
                for (int i = 0; i < split.length; i++) {
                    uploadImages.add(split[i]);
                }
                // Unlike getDetails, the add cell is always appended here, whatever the split
                // produced.
                uploadImages.add("");
                imageAdapter.setNewData(uploadImages);
                String list = object.getString("list");
                List<ProductsDetailsListBean> listBeans = JSONUtils.jsonString2Beans(list, ProductsDetailsListBean.class);
                // As with getDetails, only the first detail bean is used.
                textDetails.setText(listBeans.get(0).getTitle());
                String detailsImages = listBeans.get(0).getImgUrl();
                uploadImagesDetails.clear();
                if (!StringUtils.isEmpty(detailsImages)) {
                    String[] split1 = detailsImages.split(",");
                    for (int i = 0; i < split1.length; i++) {
                        uploadImagesDetails.add(split1[i]);
                    }
                }
                uploadImagesDetails.add("");
                imageAdapter1.setNewData(uploadImagesDetails);
                videoPlayPath = listBeans.get(0).getVideoUrl();
                itemVideoCover = listBeans.get(0).getVideoCover();
                if (StringUtils.isEmpty(videoPlayPath)) {
                    imageUploadVideo.setImageDrawable(getResources().getDrawable(R.mipmap.image_upload_video));
                }else {
                    ImageUtils.getPic(itemVideoCover, imageUploadVideo, mContext);
                }
            }
        }

    }

    /**
     * Scratch lists for the style result. Each entry in stringListNames pairs with the entry at
     * the same index in stringListIds.
     */
    List<String> stringListNames = new ArrayList<>();
    List<String> stringListIds = new ArrayList<>();
    /**
     * imageAdapter drives the main-image grid and imageAdapter1 the detail grid. Both are created
     * in initData.
     */
    private SelectImageAdapter imageAdapter, imageAdapter1;
    /**
     * Upload target selector: "1" is the cover, "2" is a main image, "3" is the video cover. It
     * is set before the gallery opens and handed to uploadImage with each picked file.
     */
    private String imageType = "";
    /**
     * Last picks from the main and detail galleries, as parsed copies of the picker results.
     */
    private List<LocalMedia> media;
    private List<LocalMedia> mediaDetails;
    private List<String> images = new ArrayList<>();
    private List<String> imagesDetails = new ArrayList<>();
    /**
     * These lists are shown and submitted: remote URLs plus the "" add slot, and the local path of
     * each pick until its upload finishes (local paths are dropped when submitting). images and
     * imagesDetails collect the local paths of a pick.
     */
    List<String> uploadImages = new ArrayList<>();
    List<String> uploadImagesDetails = new ArrayList<>();
    /**
     * Detail text read from textDetails when preview or next is pressed.
     */
    private String desc;
    private int desPosition;
    /**
     * Decides whether the image viewer gets a status bar offset. It stays false in this class.
     */
    boolean isTranslucentStatus = false;
    /**
     * Template imgUrl after any trailing comma has been cut.
     */
    private String substring;
    private List<ProductsDetailsListBean> listBeans;
    /**
     * Three-column layout for the detail grid.
     */
    private GridLayoutManager layoutManager2;

    /**
     * 获取封面
     */
    private void selectPicture() {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        List<LocalMedia> media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                        // Only the first item is used, through its real file path.
                        String imagePath = media.get(0).getRealPath();
                        // Only a cover pick shows the local file immediately. The displayed image
                        // is replaced by the remote one when the upload succeeds.
                        if (imageType.equals("1")) {
                            ImageUtils.getPic(imagePath, imageCover, mContext);
                        }
                        uploadImage(imagePath, imageType);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //上传图片, type 是这张图的用途 (见 imageType)
    private void uploadImage(String image, String type) {
        StyledDialogUtils.getInstance().loading(mContext);
        OssManager.Builder builder = new OssManager.Builder(mContext);
        // Same millisecond-based key as the other uploads, so uploads started in the same
        // millisecond would collide.
        final String objectKey = "bendiShop/" + System.currentTimeMillis() + ".jpg";

        OssManager ossManager = builder.accessKeyId("YOUR_ACCESS_KEY_ID").accessKeySecret("YOUR_ACCESS_KEY_SECRET").bucketName("bendijiancai-shop").endPoint("oss-cn-hangzhou.aliyuncs.com").objectKey(objectKey).localFilePath(image).build();
        ossManager.push();
        ossManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long total) {

            }
        });
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                StyledDialogUtils.getInstance().dismissLoading();
                // 按开始上传时的用途放结果, 上传期间换了用途也不影响
                if (type.equals("1")) {
                    // The cover view is reloaded from the remote URL, and that URL is the value
                    // every submit path sends.
                    imagePathCover = NetUrlUtils.BASEURL_OSS + objectKey;
                    ImageUtils.getPic(imagePathCover, imageCover, mContext);
                } else if (type.equals("2")) {
                    imagePathZt = NetUrlUtils.BASEURL_OSS + objectKey;
                    // 上传后的地址替换显示的本地路径; 上传完之前已删掉的图不再加回
                    int index = uploadImages.indexOf(image);
                    if (index >= 0) {
                        uploadImages.set(index, imagePathZt);
                    }
                } else if (type.equals("3")) {
                    // The video cover view shows the uploaded frame.
                    itemVideoCover = NetUrlUtils.BASEURL_OSS + objectKey;
                    ImageUtils.getPic(itemVideoCover, imageUploadVideo, mContext);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExceptionError, ServiceException serviceException) {
                // On failure nothing is stored. For a cover, imageCover still shows the local file
                // while imagePathCover keeps its earlier value, and that earlier value is what
                // gets submitted.
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Removes duplicates in place and keeps the first occurrence of each value in order. [a, b, a]
     * becomes [a, b]. It returns the same list it was given.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    //上传视频
    private void uploadVideo(String video) {
        StyledDialogUtils.getInstance().loading(mContext);
        OssManager.Builder builder = new OssManager.Builder(mContext);
        // The key uses the .mp4 extension but the same folder and millisecond scheme as the
        // images.
        final String objectKey = "bendiShop/" + System.currentTimeMillis() + ".mp4";

        OssManager ossManager = builder.accessKeyId("YOUR_ACCESS_KEY_ID").accessKeySecret("YOUR_ACCESS_KEY_SECRET").bucketName("bendijiancai-shop").endPoint("oss-cn-hangzhou.aliyuncs.com").objectKey(objectKey).localFilePath(video).build();
        ossManager.push();
        ossManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long total) {

            }
        });
        ossManager.setPushStateListener(new OssManager.OnPushStateListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                videoPlayPath = NetUrlUtils.BASEURL_OSS + objectKey;

                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExceptionError, ServiceException serviceException) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }
}
