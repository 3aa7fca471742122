/*
 * Confirms a product order: it reads product details and a mode flag from the launching intent,
 * loads selectable validity periods into a three-column grid, and fetches the shop rules rich text
 * and a free-count figure. Tapping a period stores its price and id, then asks the server whether
 * points can offset that price; the points toggle shows the total with or without that offset. The
 * fields isUseJf, configValue, afterMoney and beanId are shared state, written by these callbacks
 * and read when the order request is built. On pay, the "data" extra picks the order kind: "alxf"
 * is a case renewal, "cpxf" a product renewal, and any other value is parsed as a JSON list of
 * product items for a new order. A successful reply is passed on to SelectPayTypeActivity.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.BaseActivity;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.adapter.MonthMoneyAdapter;
import com.android.bendishifushop.ui.mine.bean.ItemDto;
import com.android.bendishifushop.ui.mine.bean.MonthMoneyBean;
import com.android.bendishifushop.ui.mine.bean.OrderDTO;
import com.android.bendishifushop.ui.mine.bean.ProductsDetailsListBean;
import com.android.bendishifushop.utils.ArithUtils;
import com.android.bendishifushop.utils.StatusBarUtil;
import com.android.bendishifushop.widget.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 确认产品订单
 */
public class ConfirmProductOrderActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rvMonths)
    RecyclerView rvMonths;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.textPayMoney)
    TextView textPayMoney;
    @BindView(R.id.layoutJfDk)
    RelativeLayout layoutJfDk;
    @BindView(R.id.textDkJe)
    TextView textDkJe;
    @BindView(R.id.imageUseJf)
    ImageView imageUseJf;
    /**
     * Holds the period list loaded by getMonth and tracks which row the user last selected.
     */
    private MonthMoneyAdapter moneyAdapter;
    /**
     * Id of the selected period; it stays unset until a period is tapped, and the pay button
     * refuses to proceed while it is empty.
     */
    private String beanId;
    /**
     * Holds "0" or "1" and is sent as isIntegral with every kind of order request.
     */
    private String isUseJf = "0";//是否使用积分
    private String configValue;//原价
    /**
     * Set only when the deduction reply has isDeduction true, and set back to null when a later
     * reply has it false.
     */
    private String afterMoney;//积分可抵扣的金额
    /**
     * Sent as the "type" parameter when the periods are queried.
     */
    private String type;
    private String xfId;//案例续费id
    /**
     * Either a mode flag ("alxf" or "cpxf") or a JSON array of product items; onClick and
     * sendCreateOrder both branch on it.
     */
    private String data;
    @BindView(R.id.textRich)
    TextView textRich;
    @BindView(R.id.textFreeNum)
    TextView textFreeNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_product_order;
    }


    /**
     * These product fields are copied from the intent in initData and are used only to fill the
     * OrderDTO for a new order.
     */
    private String productName;
    private String price;
    private String requestStrId;
    private String sortId;
    private String imagePathCover;
    private String imagePathZt;
    private String requestStrName;
    private String sortName;
    /**
     * Product renewal id, filled only when data is "cpxf"; xfId is filled only when data is
     * "alxf".
     */
    private String cpxfId;

    /**
     * Sets up the status bar and title, reads the intent, builds the period grid, then starts
     * three independent requests whose replies may arrive in any order, since each updates only
     * its own views.
     */
    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(mContext);
        StatusBarUtil.setColor(mContext, getResources().getColor(R.color.theme), 0);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        imageBack.setVisibility(View.VISIBLE);
        textTitle.setText("确认订单");


        Intent intent = getIntent();
        productName = intent.getStringExtra("productName");
        price = intent.getStringExtra("price");
        requestStrName = intent.getStringExtra("requestStrName");//风格名称
        requestStrId = intent.getStringExtra("requestStrId");
        sortName = intent.getStringExtra("sortName");//分类名称
        sortId = intent.getStringExtra("sortId");
        imagePathCover = intent.getStringExtra("imagePathCover");//封面地址
        imagePathZt = intent.getStringExtra("imagePathZt");
        data = intent.getStringExtra("data");
        // The single "id" extra goes to xfId or cpxfId according to the mode, and the other one
        // stays null.
        if (data.equals("alxf")) {
            xfId = intent.getStringExtra("id");
        } else if (data.equals("cpxf")) {
            cpxfId = intent.getStringExtra("id");
        }
        type = intent.getStringExtra("type");
        // Transparent spacing between grid cells, with no line drawn after the last row.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvMonths.addItemDecoration(decoration);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvMonths.setLayoutManager(manager);
        moneyAdapter = new MonthMoneyAdapter(R.layout.item_jcsc_list);
        rvMonths.setAdapter(moneyAdapter);
        // Selecting a period resets both totals to its full price before the deduction request
        // returns; getJfDk then re-applies the points offset if the toggle is already on.
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected in the adapter before any fields are updated.
                moneyAdapter.setSelect(position);
                MonthMoneyBean monthMoneyBean = moneyAdapter.getData().get(position);
                configValue = monthMoneyBean.getConfigValue();
                beanId = monthMoneyBean.getId();
                textPayMoney.setText("¥" + monthMoneyBean.getConfigValue());
                textMoney.setText("¥" + monthMoneyBean.getConfigValue());
                // The new price is passed explicitly so the request uses the value just stored.
                getJfDk(monthMoneyBean.getConfigValue());
            }
        });
        // All three are asynchronous and no later step waits on them.
        getMonth();
        getCaseRule();
        getProductFreeNum();
    }

    //获取免费次数
    private void getProductFreeNum() {
        // POSTs with no parameters and shows the reply as text; an error or failure leaves
        // textFreeNum unchanged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_PRODUCT_FREENUM)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        textFreeNum.setText(String.valueOf(data));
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
     * Fetches periods for the given type and replaces the whole adapter list; on error the grid
     * stays as it was, so no period can be picked and pay stops at the "choose a period" toast.
     */
    private void getMonth() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUERY_MONTH_MONEY)
                .addParam("type", type)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The reply is turned back into a string and parsed as a list of
                        // MonthMoneyBean.
                        List<MonthMoneyBean> monthMoneyBeans = JSONUtils.jsonString2Beans(String.valueOf(data), MonthMoneyBean.class);
                        moneyAdapter.setNewData(monthMoneyBeans);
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
     * 生成案例续费订单
     */
    private void createXfOrder() {
        Log.e("code2023", isUseJf + "---------------是否使用积分-------------------");
        // Sends the selected period, the case renewal id and the points flag as GET parameters. On
        // success the raw reply is forwarded to the payment screen and this screen closes; every
        // callback hides the progress dialog.
        showProgress("正在生成订单");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREATE_CASEXF_ORDER)
                .addParam("expirationDateId", beanId)
                .addParam("id", xfId)
                .addParam("isIntegral", isUseJf)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", String.valueOf(data));
                        MyApplication.openActivity(mContext, SelectPayTypeActivity.class, bundle);
                        finish();
                        hideProgress();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                    }
                });
    }


    /**
     * 生成产品续费订单
     */
    private void createCpXfOrder() {
        // Same flow as createXfOrder, but it calls the product renewal endpoint with cpxfId.
        showProgress("正在生成订单");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREATE_PRODUCTXF_ORDER)
                .addParam("expirationDateId", beanId)
                .addParam("id", cpxfId)
                .addParam("isIntegral", isUseJf)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", String.valueOf(data));
                        MyApplication.openActivity(mContext, SelectPayTypeActivity.class, bundle);
                        finish();
                        hideProgress();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                    }
                });
    }

    /**
     * Handles the back button, the points toggle and the pay button.
     */
    @OnClick({R.id.imageBack, R.id.imageUseJf, R.id.btnPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageUseJf:
                // Points can be switched on only while they are off and a period price is set. The
                // total shown is ArithUtils.sub applied to configValue and afterMoney, both parsed
                // as doubles. Every other case switches points off and shows the full price.
                if (isUseJf.equals("0") && !StringUtils.isEmpty(configValue)) {
                    imageUseJf.setSelected(true);
                    isUseJf = "1";
                    String jine = ArithUtils.sub(Double.parseDouble(configValue), Double.parseDouble(afterMoney));
                    textMoney.setText("¥" + jine);
                } else {
                    imageUseJf.setSelected(false);
                    isUseJf = "0";
                    textMoney.setText("¥" + configValue);
                }
                break;
            case R.id.btnPay:
                // Pay needs a selected period; without one it shows a toast and sends nothing.
                if (StringUtils.isEmpty(beanId)) {
                    toast("请选择有效期");
                    return;
                }
                // The mode flag picks the request; any value other than the two renewal flags
                // leads to a new-order request.
                if (data.equals("alxf")) {
                    createXfOrder();
                } else if (data.equals("cpxf")) {
                    createCpXfOrder();
                } else {
                    sendCreateOrder();
                }
                break;
        }
    }

    /**
     * 生成订单
     */
    private void sendCreateOrder() {
        // The data extra is expected to be a JSON array here; each entry is copied into an ItemDto
        // with its title, video, image and video cover.
        showProgress("正在发布");
        List<ProductsDetailsListBean> productsDetailsListBeans = JSONUtils.jsonString2Beans(data, ProductsDetailsListBean.class);


        List<ItemDto> itemDtoList = new ArrayList<>();
        for (int i = 0; i < productsDetailsListBeans.size(); i++) {
            ItemDto itemDto = new ItemDto();
            itemDto.setTitle(productsDetailsListBeans.get(i).getTitle());
            itemDto.setItemVideoUrl(productsDetailsListBeans.get(i).getVideoUrl());
            itemDto.setItemImgUrl(productsDetailsListBeans.get(i).getImgUrl());
            itemDto.setItemVideoCover(productsDetailsListBeans.get(i).getVideoCover());
            itemDtoList.add(itemDto);
        }

        // The order combines the intent's product fields with the chosen period and points flag;
        // userType is always "2".
        OrderDTO orderDTO = new OrderDTO();
        orderDTO.setCover(imagePathCover);
        orderDTO.setExpirationDateId(beanId);
        orderDTO.setImgUrl(imagePathZt);
        orderDTO.setIsIntegral(isUseJf);
        orderDTO.setName(productName);
        orderDTO.setPrice(price);
        orderDTO.setStyleId(requestStrId);
        orderDTO.setStyleName(requestStrName);
        orderDTO.setTypeId(sortId);
        orderDTO.setTypeName(sortName);
        orderDTO.setUserType("2");
        orderDTO.setItemDto(itemDtoList);
        // The whole DTO is serialised by fastjson into one form parameter and sent by POST.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREATE_PRODUCT_ORDER)
                .addParam("productOrderDTO", JSON.toJSONString(orderDTO))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        hideProgress();
                        // fastjson's getBooleanValue returns false when the key is missing. A free
                        // order shows the server message and closes this screen without opening
                        // payment; otherwise this screen closes and payment opens with the raw
                        // reply.
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                        boolean isFree = jsonObject.getBooleanValue("isFree");
                        if (isFree) {
                            toast(msg);
                            finish();
                            return;
                        }
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", String.valueOf(data));
                        MyApplication.openActivity(mContext, SelectPayTypeActivity.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgress();
                    }
                });
    }


    //获取积分抵扣
    private void getJfDk(String configValue) {
        // Asks the server for the points offset on the given price. The reply's isDeduction
        // controls whether the deduction row is shown; an error or failure keeps the previous
        // deduction state.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEDUCT_POINTS)
                .addParam("price", configValue)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                        boolean isDeduction = jsonObject.getBooleanValue("isDeduction");
                        if (isDeduction) {
                            layoutJfDk.setVisibility(View.VISIBLE);
                            // Stored so the points toggle in onClick can compute the reduced total
                            // later.
                            afterMoney = jsonObject.getString("afterMoney");
                            textDkJe.setText("可使用积分抵扣¥" + jsonObject.getString("afterMoney"));
                            // 已选用积分抵扣时, 合计是新价格减去抵扣 (同抵扣开关的点击)
                            if (isUseJf.equals("1")) {
                                textMoney.setText("¥" + ArithUtils.sub(Double.parseDouble(configValue), Double.parseDouble(afterMoney)));
                            }
                        } else {
                            layoutJfDk.setVisibility(View.GONE);
                            // With no deduction, the total drops back to the full price, points are
                            // no longer used and the earlier deduction amount is cleared.
                            textMoney.setText("¥" + configValue);
                            imageUseJf.setSelected(false);
                            isUseJf = "0";
                            afterMoney = null;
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


    //商城规则
    private void getCaseRule() {
        // Loads the rules text of type "3" and renders its HTML-like value into textRich. It is
        // bound to mContext so onDestroy can clear it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CASE_TEXT)
                .addParam("type", "3")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                        String value = jsonObject.getString("value");//富文本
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
     * Releases the rich text work bound to this activity in getCaseRule.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(mContext);
    }
}
