/*
 * Opens the category dialog on the release form and checks that it lists the server's six
 * categories in order. Confirming the third row writes its name to the form, and reopening the
 * dialog marks that row alone.
 */
package com.android.bendishifushop.ui.mine;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.bendishifushop.R;
import com.android.bendishifushop.ui.mine.activity.ReleaseProductActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * ProductSortDialog (发布产品的 "产品分类"): 列出服务器上的产品分类, 选中的交回页面, 再打开时标出已选的。
 */
public class ProductSortDialogTest extends ProductTestBase {

    @Test
    public void listsTheServersCategoriesAndMarksTheChosenOne() {
        login();
        ReleaseProductActivity release = start(ReleaseProductActivity.class, null);
        click(release, R.id.textProductSort);
        Dialog dialog = latestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvList);
        waitFor("产品分类", () -> count(list) == 6);
        assertEquals(Arrays.asList("木门", "瓷砖", "马桶", "餐桌", "吊灯", "衣柜"), names(list));
        clickRow(list, 2);
        tap(dialog.findViewById(R.id.textConfirm));
        assertFalse(dialog.isShowing());
        assertEquals("马桶", text(release, R.id.textProductSort));

        click(release, R.id.textProductSort);
        Dialog again = latestDialog();
        RecyclerView list2 = again.findViewById(R.id.rvList);
        waitFor("产品分类", () -> count(list2) == 6);
        // settle lets the reopened list apply the earlier choice before each row's selected state
        // is read.
        settle();
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 2, row(list2, i).findViewById(R.id.textName).isSelected());
        }
    }

    /**
     * Name text of every row, in list order, each row laid out through textInRow.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(textInRow(list, i, R.id.textName));
        }
        return names;
    }
}
