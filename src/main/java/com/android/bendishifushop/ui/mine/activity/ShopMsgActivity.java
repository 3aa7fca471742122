/*
 * Shows a shop's saved profile and its review status, and links to editing it. initData styles the
 * status bar and title, starts the profile request (getData), builds the vertical image list,
 * starts the review-status request (getUpdateStatus) and sets up the full-screen
 * ImageWatcherHelper preview. getData fills the text and image views and saves five image URLs in
 * fields that onClick later reads to preview a single image. It also splits the comma-separated
 * "picture" value into stringList, which the adapter shows and whose item clicks preview the whole
 * list. Both requests ignore errors and failures, so the views keep their layout defaults.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.activity.TenantsActivity;
import com.android.bendishifushop.ui.mine.adapter.GoodsDetailsImgAdapter;
import com.android.bendishifushop.utils.GlideSimpleLoader;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.utils.Utils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopMsgActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.textSsQy)
    TextView textSsQy;
    @BindView(R.id.textSsSc)
    TextView textSsSc;
    @BindView(R.id.textSsLb)
    TextView textSsLb;
    @BindView(R.id.textDpMc)
    TextView textDpMc;
    @BindView(R.id.textDpDz)
    TextView textDpDz;
    @BindView(R.id.textPpGw)
    TextView textPpGw;
    @BindView(R.id.imageDpTx)
    ImageView imageDpTx;
    @BindView(R.id.imageDpBj)
    ImageView imageDpBj;
    @BindView(R.id.textDpXq)
    TextView textDpXq;
    @BindView(R.id.textQyMc)
    TextView textQyMc;
    @BindView(R.id.imageYyZz)
    ImageView imageYyZz;
    @BindView(R.id.textRealName)
    TextView textRealName;
    @BindView(R.id.textIdCardNum)
    TextView textIdCardNum;
    @BindView(R.id.imageSfzZm)
    ImageView imageSfzZm;
    @BindView(R.id.imageSfzFm)
    ImageView imageSfzFm;
    @BindView(R.id.textDes)
    TextView textDes;
    @BindView(R.id.rvShopImages)
    RecyclerView rvShopImages;
    private GoodsDetailsImgAdapter imgAdapter;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private RequestOptions mRequestOptions;
    /**
     * URLs of the images drawn into imageSfzFm, imageSfzZm, imageYyZz, imageDpTx and imageDpBj,
     * saved by getData; each stays null until the profile response is handled.
     */
    private String bussinessIdcardBlock;
    private String bussinessIdcardFront;
    private String enterpriseQualification;
    private String dptx;
    private String storeBackground;
    /**
     * Full-screen viewer shared by the list item clicks and the single-image clicks; it is built
     * at the end of initData and is null before that.
     */
    public ImageWatcherHelper iwHelper;
    /**
     * Nothing in this class sets it to true, so initData always gives the viewer the real status
     * bar height as its top offset.
     */
    boolean isTranslucentStatus = false;
    @BindView(R.id.imageVideo)
    ImageView imageVideo;
    @BindView(R.id.layoutShZt)
    RelativeLayout layoutShZt;
    @BindView(R.id.textShBt)
    TextView textShBt;
    @BindView(R.id.textShNr)
    TextView textShNr;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    /**
     * Layout the Butter Knife binding searches; it must contain every id that the binding looks
     * up, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmsg;
    }

    /**
     * Holds the shop pictures split from the profile's "picture" value; getData appends to it and
     * passes this same list to imgAdapter.
     */
    List<String> stringList = new ArrayList<>();
    @Override
    protected void initData() {
        // Makes the status bar translucent and tints it with the theme colour, then sets the
        // light-status-bar flag through StatusBarUtils.
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("基础信息");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("修改");
        // Only starts the request here. Its onSuccess later calls imgAdapter.setNewData, so it
        // relies on the adapter built a few lines below existing by the time the response is
        // handled.
        getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopImages.setLayoutManager(linearLayoutManager);
        imgAdapter = new GoodsDetailsImgAdapter(R.layout.item_goods_image);
        rvShopImages.setAdapter(imgAdapter);
        getUpdateStatus();
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        // Wires Glide-based loading (GlideSimpleLoader), a fallback picture for failed loads and a
        // logging listener. Because isTranslucentStatus is false, the condition picks
        // Utils.calcStatusBarHeight and the viewer is offset by the status bar height; true would
        // pass 0.
        iwHelper = ImageWatcherHelper.with(mContext , new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? Utils.calcStatusBarHeight
                        (mContext) : 0)                                     // 如果是透明状态栏，需要设置状态栏高度
                .setErrorImageRes(R.mipmap.error_picture)                   // 配置error图标
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                            float animatedValue, int actionFlag) {
                        // Logs each animation step of the viewer under tag "IW" at error level;
                        // onStateChanged below does nothing.
                        Log.e("IW", "onStateChangeUpdate [" + position + "]" + "[" + uri + "]" + "[" + animatedValue + "]" +
                                "[" + actionFlag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher watcher , int position , Uri uri , int state) {
                    }
                });

        // Tapping a list picture opens the viewer over all list pictures, starting at the tapped
        // position.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = imgAdapter.getData();
                List<Uri> imageUriList = getImageUriList(data);
                iwHelper.show(imageUriList, position); //打开预览
            }
        });
    }
    /**
     * Converts URL strings to URIs in the same order. A null or empty list gives an empty list,
     * never null. A null entry (an image of a profile not loaded) is left out.
     */
    public List<Uri> getImageUriList(List<String> list){
        List<Uri> imageUriList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (String url : list) {
                if (url != null) {
                    imageUriList.add(Uri.parse(url));
                }
            }
        }
        return imageUriList;
    }

    /**
     * Asks the server for the review state of the shop data and sets the banner inside layoutShZt
     * from the "status" string.
     */
    private void getUpdateStatus() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_UPDATE_STATUS)
                .get().build()
                .enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object responseObj, String msg) {
                JSONObject object = JSONObject.parseObject(String.valueOf(responseObj));
                String status = object.getString("status");
                // "-1" or "1" shows the under-review title, "10" hides the whole banner, and "20"
                // shows the rejected title with the server's "message" as detail; any other value
                // leaves the banner as laid out.
                if (status.equals("-1") || status.equals("1")) {
                    textShBt.setText("正在审核");
                } else if (status.equals("10")) {
                    layoutShZt.setVisibility(View.GONE);
                } else if (status.equals("20")) {
                    String message = object.getString("message");
                    textShBt.setText("已拒绝");
                    textShNr.setText(message);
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

    /**
     * Every image value is both saved in its field for onClick and drawn into its ImageView with
     * ImageUtils.getPic.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PAGE_INFO)
                .get().build()
                .enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object responseObj, String msg) {
                JSONObject object = JSONObject.parseObject(String.valueOf(responseObj));
                // Region is city followed by area with no separator. The address puts province
                // before them and detailedAddress after, so "A", "B", "C", "D" reads "ABCD".
                textSsQy.setText(object.getString("city")+object.getString("area"));
                textDpMc.setText(object.getString("shopName"));
                textDpDz.setText(object.getString("province")+object.getString("city")+object.getString(
                        "area")+object.getString("detailedAddress"));
                textPpGw.setText(object.getString("officialWebsite"));
                dptx = object.getString("image");
                ImageUtils.getPic(object.getString("image") , imageDpTx , mContext);
                storeBackground = object.getString("storeBackground");
                ImageUtils.getPic(object.getString("storeBackground") , imageDpBj , mContext);
                textDes.setText(object.getString("particulars"));
                textQyMc.setText(object.getString("companyName"));
                enterpriseQualification = object.getString("enterpriseQualification");
                ImageUtils.getPic(object.getString("enterpriseQualification") , imageYyZz , mContext);
                textRealName.setText(object.getString("realName"));
                textIdCardNum.setText(object.getString("bussinessIdcardNum"));
                bussinessIdcardFront = object.getString("bussinessIdcardFront");
                bussinessIdcardBlock = object.getString("bussinessIdcardBlock");
                ImageUtils.getPic(object.getString("bussinessIdcardFront") , imageSfzZm , mContext);
                ImageUtils.getPic(object.getString("bussinessIdcardBlock") , imageSfzFm , mContext);

                String marketName = object.getString("marketName");
                String videoImg = object.getString("videoImg");
                ImageUtils.getPic(videoImg,imageVideo,mContext);
                textSsSc.setText(marketName);
                String categoryName = object.getString("categoryName");
                textSsLb.setText(categoryName);
                String picture = object.getString("picture");
                // The value holds comma-separated URLs, so "a.jpg,b.jpg" gives two entries.
                // String.split drops trailing empty pieces, so "a.jpg,b.jpg," also gives two.
                // Entries are appended to stringList, so earlier ones stay in place.
                String[] split = picture.split(",");
                for (int i = 0; i < split.length; i++) {
                    stringList.add(split[i]);
                }
                imgAdapter.setNewData(stringList);
                // The video block is shown only when StringUtils.isEmpty reports videoImg as
                // non-empty.
                if (StringUtils.isEmpty(videoImg)) {
                    layoutVideo.setVisibility(View.GONE);
                }else {
                    layoutVideo.setVisibility(View.VISIBLE);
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

    /**
     * Handles clicks on the bound views. Each image click previews just that one image at index 0,
     * using the URL saved by getData. It is null until the profile has loaded; a tap before that
     * previews an empty list.
     */
    @OnClick({R.id.imageBack, R.id.textRight, R.id.imageDpTx, R.id.imageDpBj,R.id.imageSfzZm,R.id.imageSfzFm,R.id.imageYyZz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // Opens TenantsActivity with "data" set to "xg" in the bundle.
            case R.id.textRight:
                Bundle bundle = new Bundle();
                bundle.putString("data","xg");
                MyApplication.openActivity(mContext, TenantsActivity.class,bundle);
                break;
            // Each image case wraps its saved URL in a one-element list, so it can reuse
            // getImageUriList and open the viewer at index 0.
            case R.id.imageDpTx:
                List<String> list = new ArrayList<>();
                list.add(dptx);
                List<Uri> imageUriList = getImageUriList(list);
                iwHelper.show(imageUriList, 0);
                break;
            case R.id.imageDpBj:
                List<String> list1 = new ArrayList<>();
                list1.add(storeBackground);
                List<Uri> imageUriList1 = getImageUriList(list1);
                iwHelper.show(imageUriList1, 0); //打开预览
                break;
            case R.id.imageSfzZm:
                List<String> list2 = new ArrayList<>();
                list2.add(bussinessIdcardFront);
                List<Uri> imageUriList2 = getImageUriList(list2);
                iwHelper.show(imageUriList2, 0); //打开预览
                break;
            case R.id.imageSfzFm:
                List<String> list3 = new ArrayList<>();
                list3.add(bussinessIdcardBlock);
                List<Uri> imageUriList3 = getImageUriList(list3);
                iwHelper.show(imageUriList3, 0); //打开预览
                break;
            case R.id.imageYyZz:
                List<String> list4 = new ArrayList<>();
                list4.add(enterpriseQualification);
                List<Uri> imageUriList4 = getImageUriList(list4);
                iwHelper.show(imageUriList4, 0); //打开预览
                break;
        }
    }
}
