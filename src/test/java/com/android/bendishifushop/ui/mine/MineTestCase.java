/*
 * Shared helpers for the Mine screen tests, built on AppTestCase. They host MineFragment in a bare
 * AppCompatActivity and open a page by tapping one of its rows. They click views and drain the
 * main looper so the effects are visible right away. They flatten visible text into one bar-joined
 * string for contains checks, find a view in the latest dialog by exact text, and publish or list
 * cases through the server API as the logged-in merchant.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.android.bendishifushop.AppTestCase;
import com.android.bendishifushop.api.NetUrlUtils;
import com.android.bendishifushop.ui.mine.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * "我的" 页面测试的公共部分: 从 MineFragment 点开页面、点击、读出页面上的文字、
 * 在服务器上建案例。
 */
abstract class MineTestCase extends AppTestCase {

    /** 把 MineFragment 放进一个页面, 点它的一行, 返回被打开的页面 */
    static <T extends Activity> T openFromMine(int rowId, Class<T> page) {
        // A bare AppCompatActivity is enough to host the fragment; commitNow attaches it at once,
        // so its view exists before the click.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        click(mine.getView().findViewById(rowId));
        // follow picks up the activity started by the tapped row.
        return follow(page);
    }

    /** 点击 (ButterKnife 的防连点要等主线程放行下一次) */
    static void click(View view) {
        view.performClick();
        // Draining the main looper runs what the click posted, so the next line sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** view 下所有可见文字, 用 "|" 连起来 */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not visible hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, including EditText and Button, adds its text and then a bar, so
            // callers match "title|" or "|title|".
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** 最近弹出的对话框里写着 text 的那个控件 */
    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when no dialog has been shown.
        assertNotNull("没有对话框", dialog);
        return withText(dialog.getWindow().getDecorView(), text);
    }

    static View withText(View view, String text) {
        // Needs an exact match of the whole text; the first match in depth-first order wins, and
        // null comes back when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 当前商家在服务器上发布一个案例 (有效期 1 个月, 用免费次数或积分), 返回案例 id */
    static String newCase(String content, String imgUrl, String videoUrl) {
        // Fixed address fields, validity option "7" and isIntegral "1" for every seeded case.
        JSONObject reply = post(NetUrlUtils.RELEASE_CASE, "content", content, "imgUrl", imgUrl, "videoUrl", videoUrl,
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "文一西路88号",
                "expirationDateId", "7", "isIntegral", "1");
        return reply.getJSONObject("data").getString("id");
    }

    /** 服务器上当前商家某一类的案例 */
    static List<Object> cases(String programmeType) {
        // One page of up to fifty records, which covers every case the tests create.
        return post(NetUrlUtils.MY_CASE_LIST, "programmeType", programmeType, "pageNo", "1", "pageSize", "50")
                .getJSONObject("data").getJSONArray("records");
    }
}
