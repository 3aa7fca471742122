/*
 * Bottom-sheet category picker that loads categories from the server, lets the user tap one, and
 * on confirm passes the chosen name and id to a callback. onCreate sets the layout, binds views
 * and stretches the window to full width at the bottom. It then builds the list and starts the
 * request. A tap remembers its item in name and id. A sortId given at construction marks the
 * matching row once the list arrives. Confirm is refused with a toast until a row has been tapped.
 */
package com.android.bendishifushop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.home.bean.MarketListBean;
import com.android.bendishifushop.ui.mine.adapter.ProductSortAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaopin.commoncore.utils.JSONUtils;
import com.chaopin.commoncore.utils.ScreenUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ProductSortDialog extends Dialog {

    private Activity context;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.textCancel)
    TextView textCancel;

    private OnClick onClick;
    private ProductSortAdapter productSortAdapter;
    /**
     * Set only by an item tap, not by the sortId preselection, so a preselected row still needs a
     * tap before confirm goes through.
     */
    private String name;
    private String id;
    /**
     * Id of the category to mark as selected when the list loads. An empty value means no
     * preselection.
     */
    private String sortId;

    public ProductSortDialog(Activity context, String sortId) {
        super(context, R.style.BottomPayDialogStyle);
        this.context = context;
        this.sortId = sortId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_sort);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.y = 0;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        initView();
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        productSortAdapter = new ProductSortAdapter(R.layout.item_cpfl_list);
        rvList.setAdapter(productSortAdapter);

        getList();
        productSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelect on the adapter marks the tapped row, and the bean at the same position
                // supplies the name and id kept for confirm.
                productSortAdapter.setSelect(position);
                MarketListBean marketListBean= productSortAdapter.getData().get(position);
                name=marketListBean.getName();
                id=marketListBean.getId();

            }
        });

    }

    private void getList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SORT_LIST).addParam("status",3).get().build().enqueue(context, new BaseCallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                // The response is parsed as a list of category beans. An empty list leaves the
                // adapter untouched and shows a toast asking for categories to be added.
                List<MarketListBean> data = JSONUtils.jsonString2Beans(String.valueOf(object), MarketListBean.class);
                if(data.size()>0){
                    productSortAdapter.setNewData(data);
                }else {
                    ToastUtils.show(context,"请到后台添加分类");
                }
                // Each id is compared to sortId, and every match is flagged and its row redrawn.
                // For example, sortId "7" against ids "3", "7", "9" marks row 1 only.
                if (!StringUtils.isEmpty(sortId)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(sortId)) {
                            data.get(i).setSelect(true);
                            productSortAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server error messages are shown as a toast, while network failures show nothing.
                ToastUtils.show(context,msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }


    @butterknife.OnClick({R.id.textConfirm, R.id.textCancel})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.textCancel:
                onClick.setDismiss();
                break;
            case R.id.textConfirm:
                // StringUtils.isEmpty on name gates confirm. Both cancel and confirm leave
                // dismissing to the callback.
                if(StringUtils.isEmpty(name)){
                    ToastUtils.show(context, "请选择分类");
                    return;
                }
                onClick.setConfirm(name,id);
                break;
        }

    }

    public interface OnClick {
        void setConfirm(String name,String id);
        void setDismiss();
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

}
