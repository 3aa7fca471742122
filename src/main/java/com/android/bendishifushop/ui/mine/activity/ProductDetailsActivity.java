/*
 * Shows one product: a banner of images, the price with a ¥ prefix, the name, a style line and a
 * list of detail rows whose child views open a video player. initData binds the views and builds
 * both adapters, then picks a source from the "data" extra. "mb" (sent by ProductTemplateActivity)
 * fetches from the template details endpoint. "yl" reads every field from the launch intent.
 * Anything else, including no extra, fetches from the product details endpoint. Both fetches fill
 * the same views the same way through the shared stringList, which is handed directly to the
 * banner adapter.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.adapter.ProductsDetailsAdapter;
import com.android.bendishifushop.ui.mine.adapter.TopBannerAdapter;
import com.android.bendishifushop.ui.mine.bean.ProductsDetailsListBean;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:产品详情
 */

public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textGoodsTitle)
    TextView textGoodsTitle;
    @BindView(R.id.textDes)
    TextView textDes;
    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    private TopBannerAdapter bannerAdapter;
    private ProductsDetailsAdapter detailsAdapter;

    /**
     * Record id sent as the "id" query parameter by both fetches; it is only read from the intent,
     * and the "yl" path never uses it.
     */
    private String id;
    /**
     * Chooses the load path at the end of initData; it is compared with equals, so case matters,
     * and null falls through to the plain product fetch.
     */
    private String data;

    /**
     * Image URLs for the banner; the same list object is passed to bannerAdapter, and the fetch
     * callbacks clear it before refilling so repeated successes do not stack images.
     */
    List<String> stringList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);

        textTitle.setText("产品详情");
        imageBack.setVisibility(View.VISIBLE);


        id = getIntent().getStringExtra("id");
        data = getIntent().getStringExtra("data");

        bannerAdapter = new TopBannerAdapter(this, R.layout.item_banner_image);
        banner.setAdapter(bannerAdapter);
        // Indicator dots are white, with the selected dot in the theme colour.
        IndicatorView indicatorView = new IndicatorView(this).setIndicatorColor(Color.WHITE).setIndicatorSelectorColor(mContext.getResources().getColor(R.color.theme));
        banner.setIndicator(indicatorView);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetails.setLayoutManager(manager);
        detailsAdapter = new ProductsDetailsAdapter(R.layout.item_products_details);
        rvDetails.setAdapter(detailsAdapter);
        // Tapping a child view of a detail row opens PlayProductActivity with that row's video URL
        // under the "data" key.
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsDetailsListBean bean = detailsAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("data", bean.getVideoUrl());
                MyApplication.openActivity(mContext, PlayProductActivity.class, bundle);
            }
        });
        // data is null-checked before equals, so a launch without the extra reaches getDetails
        // instead of throwing.
        if (data != null && data.equals("mb")) {
            getMbDetails();
        } else if (data != null && data.equals("yl")) {

            // Every field comes from the launching intent and no request is made, so stringList is
            // filled once here and never cleared.
            Intent intent = getIntent();
            String productName = intent.getStringExtra("productName");
            textGoodsTitle.setText(productName);
            String price = intent.getStringExtra("price");
            // The price is shown as sent, e.g. "25" becomes "¥25".
            textPrice.setText("¥" + price);
            String requestStrName = intent.getStringExtra("requestStrName");
            // Unlike the fetch paths, requestStrName is shown unchanged, with no comma
            // replacement.
            if (!StringUtils.isEmpty(requestStrName)) {
                textDes.setText(requestStrName);
            } else {
                textDes.setText("");
            }
            String imagePathZt = intent.getStringExtra("imagePathZt");
            // Comma-separated image URLs become banner pages, e.g. "a.jpg,b.jpg" gives two pages.
            String[] strings = imagePathZt.split(",");
            for (int i = 0; i < strings.length; i++) {
                stringList.add(strings[i]);
            }
            bannerAdapter.setNewData(stringList);
            String listJson = intent.getStringExtra("list");
            // The "list" extra is a JSON array string parsed into detail rows, the same shape the
            // fetches read from their "list" field.
            List<ProductsDetailsListBean> beans = JSONUtils.jsonString2Beans(listJson, ProductsDetailsListBean.class);
            detailsAdapter.setNewData(beans);

        } else {
            getDetails();
        }
    }

    /**
     * Same parsing as getDetails; only the endpoint differs, so a change to the response handling
     * has to be made in both.
     */
    private void getMbDetails() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCT_TEMPLATE_DETAILS)
                .addParam("id", id).get()
                .build().enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Drops images from any earlier success before the new ones are added.
                        stringList.clear();
                        JSONObject dataObj = JSONObject.parseObject(String.valueOf(data));
                        String imgUrl = dataObj.getString("imgUrl");
                        String price = dataObj.getString("price");
                        textPrice.setText("¥" + price);
                        textGoodsTitle.setText(dataObj.getString("name"));
                        String styleName = dataObj.getString("styleName");
                        if (!StringUtils.isEmpty(styleName)) {
                            // Commas become spaced bars, e.g. "Red,Large" shows as "Red | Large";
                            // an empty or missing styleName blanks the line.
                            textDes.setText(styleName.replace(",", " | "));
                        } else {
                            textDes.setText("");
                        }
                        // imgUrl is split on commas; a single URL with no comma yields one banner
                        // page.
                        String[] split = imgUrl.split(",");
                        for (int i = 0; i < split.length; i++) {
                            stringList.add(split[i]);
                        }
                        bannerAdapter.setNewData(stringList);
                        // Detail rows come from the "list" field, a JSON array string, and replace
                        // whatever the adapter held.
                        List<ProductsDetailsListBean> beans = JSONUtils.jsonString2Beans(dataObj.getString("list"), ProductsDetailsListBean.class);
                        detailsAdapter.setNewData(beans);
                    }

                    // Errors and failures change nothing, so the views keep whatever initData set.
                    @Override
                    public void onError(int errCode, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                });
    }

    /**
     * Default load for any launch whose "data" extra is neither "mb" nor "yl"; it queries
     * PRODUCT_DETAILS with the same id parameter and fills the views exactly as getMbDetails does.
     */
    private void getDetails() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRODUCT_DETAILS)
                .addParam("id", id).get()
                .build().enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        stringList.clear();
                        JSONObject dataObj = JSONObject.parseObject(String.valueOf(data));
                        String imgUrl = dataObj.getString("imgUrl");
                        String price = dataObj.getString("price");
                        textPrice.setText("¥" + price);
                        textGoodsTitle.setText(dataObj.getString("name"));
                        String styleName = dataObj.getString("styleName");
                        if (!StringUtils.isEmpty(styleName)) {
                            textDes.setText(styleName.replace(",", " | "));
                        } else {
                            textDes.setText("");
                        }
                        String[] split = imgUrl.split(",");
                        for (int i = 0; i < split.length; i++) {
                            stringList.add(split[i]);
                        }
                        bannerAdapter.setNewData(stringList);
                        List<ProductsDetailsListBean> beans = JSONUtils.jsonString2Beans(dataObj.getString("list"), ProductsDetailsListBean.class);
                        detailsAdapter.setNewData(beans);
                    }

                    @Override
                    public void onError(int errCode, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                });
    }

    /**
     * The back arrow behaves like the system back key.
     */
    @OnClick({R.id.imageBack})
    public void onClick(View view) {
        if (view.getId() == R.id.imageBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases RichText state held for this context once the screen is gone.
        super.onDestroy();
        /*清除*/
        RichText.clear(mContext);
    }
}
