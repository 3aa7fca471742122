/*
 * Drives the account page. It fetches two sets of values over HTTP and writes them into bound
 * views: a profile with avatar, shop name and phone, and four counters. Both requests run again
 * whenever the page is set up, becomes visible, resumes or lazily loads, so the figures refresh
 * each time the user comes back. Taps on the listed rows open other screens. The three invite rows
 * each build an invite link into the shared field link, then open a share dialog whose WEIXIN,
 * poster and copy actions read that field later.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.MyApplication;
import com.android.bendishifushop.R;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.base.LazyBaseFragments;
import com.android.bendishifushop.http.BaseCallBack;
import com.android.bendishifushop.http.BaseOkHttpClient;
import com.android.bendishifushop.ui.mine.activity.AboutUsActivity;
import com.android.bendishifushop.ui.mine.activity.BrowseRecordsActivity;
import com.android.bendishifushop.ui.mine.activity.CollectedActivity;
import com.android.bendishifushop.ui.mine.activity.FeedBackActivity;
import com.android.bendishifushop.ui.mine.activity.MyOrderActivity;
import com.android.bendishifushop.ui.mine.activity.MycaseActivity;
import com.android.bendishifushop.ui.mine.activity.MyproductsActivity;
import com.android.bendishifushop.ui.mine.activity.PointsDetailsActivity;
import com.android.bendishifushop.ui.mine.activity.SetActivity;
import com.android.bendishifushop.ui.mine.activity.ShopMsgActivity;
import com.android.bendishifushop.utils.ShareUtils;
import com.android.bendishifushop.widget.ShareDialog;
import com.android.bendishifushop.widget.ShareHbDialog;
import com.chaopin.commoncore.utils.ImageUtils;
import com.chaopin.commoncore.utils.StatusBarUtils;
import com.chaopin.commoncore.utils.StringUtils;
import com.chaopin.commoncore.widget.CircleImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

import okhttp3.Call;

public class MineFragment extends LazyBaseFragments {

    /**
     * Bound both as a field and as a click target; the other layout rows are only click targets
     * and have no field.
     */
    @BindView(R.id.layoutWdAl)
    RelativeLayout layoutWdAl;//我的案例

    @BindView(R.id.textWdAl)
    TextView textWdAl; //我的案例数量
    @BindView(R.id.textWdCp)
    TextView textWdCp; //我的产品 数量
    @BindView(R.id.textBsc)
    TextView textBsc; //我的收藏 数量
    @BindView(R.id.textJf)
    TextView textJf;//积分

    @BindView(R.id.imageAvatar)
    CircleImageView imageAvatar; //头像
    @BindView(R.id.textPhone)
    TextView textPhone; //手机号码
    @BindView(R.id.textNickName)
    TextView textNickName;

    /**
     * Written by a share case in onClick and read later by the dialog callbacks and copy(), so it
     * always holds the link of the share row tapped most recently.
     */
    private String link;

    @Override
    public View bindLayout(LayoutInflater inflater) {

        // Inflated without a parent; the fragment base class is expected to attach the returned
        // view.
        return inflater.inflate(R.layout.frag_mine, null);
    }

    @Override
    public void initView() {
        // Makes the status bar transparent and then fires both requests, whose callbacks fill the
        // bound views once they arrive.
        StatusBarUtils.setTransparentForWindow(mContext);
        getData();
        getInfo();
    }

    private void getInfo() {
        // Sends a GET request for the profile. On success the response is turned into text, parsed
        // as JSON, and its "image", "shopName" and "phone" values are written to the avatar,
        // nickname and phone views.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PAGE_INFO).get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                // The callback hands over an Object, so it is converted with String.valueOf before
                // fastjson parses it.
                JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));
                ImageUtils.getPic(jsonObject.getString("image"), imageAvatar, mContext);

                textNickName.setText(jsonObject.getString("shopName"));
                textPhone.setText(jsonObject.getString("phone"));
            }

            // Errors and network failures do nothing here, so the views keep whatever they showed
            // before.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    private void getData() {
        // Sends a GET request for the counters. On success it fills the case, product and
        // collection counts through StringUtils.getWanStr, and the points value as raw text.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PAGE_DATA).get().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object response, String msg) {
                JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response));

                // The case, product and collection counts must arrive as numeric strings such as
                // "12", which Double.parseDouble turns into 12.0 before formatting; a missing key
                // gives null and makes parseDouble throw.
                textWdAl.setText(StringUtils.getWanStr(Double.parseDouble(jsonObject.getString("scheme"))));
                textWdCp.setText(StringUtils.getWanStr(Double.parseDouble(jsonObject.getString("product"))));
                textBsc.setText(StringUtils.getWanStr(Double.parseDouble(jsonObject.getString("collect"))));
                // Points are shown exactly as the server sends them, without parsing or
                // formatting.
                textJf.setText(jsonObject.getString("integral"));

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
     * Left empty because all loading happens in initView, loadData, onResume and
     * setUserVisibleHint.
     */
    @Override
    public void initData() {

    }

    @OnClick({
            R.id.layoutWdAl, R.id.layoutWdCp, R.id.layoutBsc, R.id.layoutJf, R.id.layoutLlJl,
            R.id.layoutSet, R.id.layoutMsg, R.id.layoutWdDd, R.id.layoutYjFk, R.id.layoutAbout,
            R.id.layoutShareFriends, R.id.layoutShareCwUser, R.id.layoutShareCwShop
    })
    public void onClick(View view) {
        // Each id in the annotation list has exactly one case: ten open an activity through
        // MyApplication.openActivity and three start an invite share flow.
        switch (view.getId()) {

            case R.id.layoutWdAl:  //我的案例

                MyApplication.openActivity(mContext, MycaseActivity.class);

                break;
            case R.id.layoutWdCp:  //我的产品
                MyApplication.openActivity(mContext, MyproductsActivity.class);
                break;
            case R.id.layoutBsc:  //我的收藏
                MyApplication.openActivity(mContext, CollectedActivity.class);
                break;
            case R.id.layoutJf:  //我的积分
                MyApplication.openActivity(mContext, PointsDetailsActivity.class);
                break;
            case R.id.layoutLlJl:  //浏览记录
                MyApplication.openActivity(mContext, BrowseRecordsActivity.class);
                break;
            case R.id.layoutSet:  //设置
                MyApplication.openActivity(mContext, SetActivity.class);
                break;
            case R.id.layoutMsg:  //商家资料
                MyApplication.openActivity(mContext, ShopMsgActivity.class);
                break;
            case R.id.layoutWdDd: //我的订单
                MyApplication.openActivity(mContext, MyOrderActivity.class);
                break;
            case R.id.layoutYjFk: //意见反馈
                MyApplication.openActivity(mContext, FeedBackActivity.class);
                break;
            case R.id.layoutAbout: // 关于我们
                MyApplication.openActivity(mContext, AboutUsActivity.class);
                break;

            case R.id.layoutShareFriends: // 邀请商家分享
                // The three invite cases differ only in the page this link points to; all of them
                // append the stored user id as inviterCode.
                link = "http://invite.example/app/login_shop.html?inviterCode="
                        + MyApplication.mPreferenceProvider.getId();
                // The dialog is shown before its listener is set, which still works because the
                // callbacks only run on later user taps.
                ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.show();
                shareDialog.setOnClickListener(new ShareDialog.OnClick() {
                    @Override
                    public void setShareWx() {
                        shareDialog.dismiss();
                        // Reads link when the button is tapped, not when the dialog was built, so
                        // it shares the value set by the row that opened this dialog.
                        new ShareUtils(mContext).shareLink(SHARE_MEDIA.WEIXIN, link, "本地师傅建材", "", "装修服务太全了吧!");

                    }

                    @Override
                    public void setShareHb() {
                        shareDialog.dismiss();
                        // The poster dialog receives the current link; both of its buttons only
                        // close it here.
                        ShareHbDialog shareHbDialog = new ShareHbDialog(mContext, link);
                        shareHbDialog.show();
                        shareHbDialog.setOnClickListener(new ShareHbDialog.OnClick() {
                            @Override
                            public void setSave() {
                                shareHbDialog.dismiss();
                            }

                            @Override
                            public void setCancel() {
                                shareHbDialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void setCancel() {
                        shareDialog.dismiss();
                    }

                    @Override
                    public void setCopyLink() {
                        shareDialog.dismiss();
                        // The dialog is closed first; copy() then places the current link on the
                        // clipboard and shows a toast.
                        copy();
                    }
                });
                break;
            case R.id.layoutShareCwUser: //邀请用户分享
                // Same flow as the shop invite above, with a different target page in the link.
                link = "http://invite.example/app/login.html?inviterCode=" + MyApplication.mPreferenceProvider.getId();
                ShareDialog shareDialog1 = new ShareDialog(mContext);
                shareDialog1.show();
                shareDialog1.setOnClickListener(new ShareDialog.OnClick() {

                    @Override
                    public void setShareWx() {
                        shareDialog1.dismiss();
                        new ShareUtils(mContext).shareLink(SHARE_MEDIA.WEIXIN, link, "本地师傅建材", "", "装修服务太全了吧!");
                    }

                    @Override
                    public void setShareHb() {
                        shareDialog1.dismiss();
                        ShareHbDialog shareHbDialog = new ShareHbDialog(mContext, link);
                        shareHbDialog.show();
                        shareHbDialog.setOnClickListener(new ShareHbDialog.OnClick() {
                            @Override
                            public void setSave() {
                                shareHbDialog.dismiss();
                            }

                            @Override
                            public void setCancel() {
                                shareHbDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void setCancel() {
                        shareDialog1.dismiss();
                    }

                    @Override
                    public void setCopyLink() {
                        shareDialog1.dismiss();
                        copy();
                    }
                });


                break;
            case R.id.layoutShareCwShop: //邀请师傅分享
                // Same flow as the two invite cases above, with a third target page in the link.
                link = "http://invite.example/app/login_master.html?inviterCode="
                        + MyApplication.mPreferenceProvider.getId();
                ShareDialog shareDialog2 = new ShareDialog(mContext);
                shareDialog2.show();
                shareDialog2.setOnClickListener(new ShareDialog.OnClick() {
                    @Override
                    public void setShareWx() {
                        shareDialog2.dismiss();
                        new ShareUtils(mContext).shareLink(SHARE_MEDIA.WEIXIN, link, "本地师傅建材", "", "装修服务太全了吧!");
                    }

                    @Override
                    public void setShareHb() {
                        shareDialog2.dismiss();
                        ShareHbDialog shareHbDialog = new ShareHbDialog(mContext, link);
                        shareHbDialog.show();
                        shareHbDialog.setOnClickListener(new ShareHbDialog.OnClick() {
                            @Override
                            public void setSave() {
                                shareHbDialog.dismiss();
                            }

                            @Override
                            public void setCancel() {
                                shareHbDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void setCancel() {
                        shareDialog2.dismiss();
                    }

                    @Override
                    public void setCopyLink() {
                        shareDialog2.dismiss();
                        copy();
                    }
                });
                break;

        }
    }

    /**
     * 懒加载, 当用户可见时调用,每次获取刷新一下数量
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base behaviour runs first; the refresh happens only when the page becomes visible,
        // not when it is hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getData();
            getInfo();
        }
    }

    @Override
    public void onResume() {
        // Refreshes on each resume, so values changed in screens opened from this page are shown
        // on return.
        super.onResume();
        getData();
        getInfo();
    }

    @Override
    protected void loadData() {
        // The lazy load path also triggers both requests, on top of the one in initView.
        super.loadData();
        getData();
        getInfo();
    }

    /**
     * 复制链接到剪切板
     */
    private void copy() {
        // Uses the hosting activity's clipboard service; the clip is plain text holding the
        // current link under a fixed label.
        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", link);
        manager.setPrimaryClip(data);
        toast("复制成功");

    }
}
