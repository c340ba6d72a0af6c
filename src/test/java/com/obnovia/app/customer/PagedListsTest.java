/*
 * Checks the four paged list screens with shared steps. pageThrough waits for a first page of ten,
 * scrolls to the end to load the rest, expects the end toast with no footer, and then fires the
 * refresh listener. search submits the box through the IME search action. loadMoreAfterEmptySearch
 * runs a search with no hits, clears the box and calls the screen's load-more listener. Row
 * content is read by building a row view from the adapter, and row links are checked against the
 * test server's page URLs.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnovia.app.customer.component.activity.NoticeMsgActivity;
import com.obnovia.app.customer.component.activity.PartDetailActivity;
import com.obnovia.app.customer.component.activity.PartQueryActivity;
import com.obnovia.app.customer.component.activity.ProductActivity;
import com.obnovia.app.customer.component.activity.RepairActivity;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.view.SwipeRefreshView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Calendar;

public class PagedListsTest extends AppTestBase {

    /** First page of 10, load more up to all, "已全部加载" at the end, pull refresh back to page 1. */
    private static ListView pageThrough(Activity a, int all) throws Exception {
        ListView lv = a.findViewById(R.id.lv);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_layout);
        idleUntil(() -> lv.getCount() == 10);
        // Selecting row 9, the last of page one, triggers the next page load, which brings the
        // count up to all.
        lv.setSelection(9);
        idleUntil(() -> lv.getCount() == all);
        // Once every row has loaded, reaching the last row again must end in the end-of-list toast
        // and must not leave a footer.
        lv.setSelection(all - 1);
        idleUntil(() -> "已全部加载".equals(lastToast()));
        assertEquals(0, lv.getFooterViewsCount());
        swipe.setRefreshing(true);
        // SwipeRefreshLayout.setRefreshing(true) doesn't call the listener, so it is read from the
        // private mListener field and called directly.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // Refresh is done when the list is back to ten rows and the spinner is off.
        idleUntil(() -> lv.getCount() == 10 && !swipe.isRefreshing());
        return lv;
    }

    private static void search(Activity a, String text, int count) {
        EditText edit = a.findViewById(R.id.edit_search);
        edit.setText(text);
        // IME_ACTION_SEARCH goes through the edit's editor action listener, as pressing search on
        // the keyboard does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView lv = a.findViewById(R.id.lv);
        idleUntil(() -> lv.getCount() == count);
    }

    /** A search that finds nothing drops the list; load more with the box cleared then shows page 2. */
    private static void loadMoreAfterEmptySearch(Activity a, String text, int page2) throws Exception {
        search(a, text, 0);
        ((EditText) a.findViewById(R.id.edit_search)).setText("");
        // The listener is read from the activity's private mOnLoadMoreListener, so every screen
        // passed here must declare a field by that name.
        Field f = a.getClass().getDeclaredField("mOnLoadMoreListener");
        f.setAccessible(true);
        ((SwipeRefreshView.OnLoadMoreListener) f.get(a)).onLoadMore();
        ListView lv = a.findViewById(R.id.lv);
        // page2 is the second page alone. With 13 notices that is 13 - 10 = 3 rows; with 12 items
        // it is 2.
        idleUntil(() -> lv.getCount() == page2);
    }

    private static String text(ListView lv, int row, int id) {
        // Passing null as convertView asks the adapter for a new row view, so rows can be read
        // even if they aren't on screen.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
    }

    private String page(String kind, int id) {
        // The test server's page URL for one item, with the local port it is listening on.
        return "http://127.0.0.1:" + server.port() + "/pages/" + kind + "/" + id;
    }

    @Test // 13 notices: paging to the end, refresh, title search; a row opens its page
    public void notices() throws Exception {
        loginSample();
        NoticeMsgActivity a = launch(NoticeMsgActivity.class);
        ListView lv = pageThrough(a, 13);
        // Two notice titles match. Row 1, the second match, is item 13, and a click on it must
        // open that item's page.
        search(a, "保养", 2);
        assertEquals("履带保养知识", text(lv, 1, R.id.text_title));
        lv.getAdapter().getView(1, null, lv).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page("notices", 13), web.getStringExtra(WebActivity.WEB_URL_KEY));
        loadMoreAfterEmptySearch(a, "无此内容", 3);
    }

    @Test // 12 products of type "2": paging, refresh, title search; "more" opens the product page
    public void products() throws Exception {
        loginSample();
        ProductActivity a = launch(ProductActivity.class);
        ListView lv = pageThrough(a, 12);
        // Products list type "2" only; 12 of them give a first page of 10 and then 2 more.
        assertEquals("YH60小型挖掘机", text(lv, 0, R.id.text_title));
        search(a, "装载机", 3);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.text_more).performClick();
        // "text_more" on the first of the three matches opens product 18's page.
        assertEquals(page("products", 18), nextStarted().getStringExtra(WebActivity.WEB_URL_KEY));
        loadMoreAfterEmptySearch(a, "无此内容", 2);
    }

    @Test // repair lists type "1" only, with its own load-more end check
    public void repair() throws Exception {
        loginSample();
        RepairActivity a = launch(RepairActivity.class);
        ListView lv = pageThrough(a, 12);
        assertEquals("液压系统故障排查", text(lv, 0, R.id.text_title));
        // A search the repair list can't match; its 12 items leave 2 for page 2.
        loadMoreAfterEmptySearch(a, "挖掘机", 2);
    }

    @Test // part query offers this year and the two before; a row lists that year's 12 parts by keyword
    public void parts() throws Exception {
        loginSample();
        // Year labels follow the device calendar, so expected values are computed the same way: in
        // year Y, text_year_1 reads Y and text_year_3 reads Y - 2.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        PartQueryActivity q = launch(PartQueryActivity.class);
        assertEquals(year + "年备件", ((TextView) q.findViewById(R.id.text_year_1)).getText().toString());
        assertEquals((year - 2) + "年备件", ((TextView) q.findViewById(R.id.text_year_3)).getText().toString());
        q.findViewById(R.id.layout_year2).performClick();
        Intent detail = nextStarted();
        // The second year row passes Y - 1 as a string extra, and PartDetailActivity is then
        // launched with that same intent.
        assertEquals(String.valueOf(year - 1), detail.getStringExtra(PartDetailActivity.KEY_PART_YEAR));
        PartDetailActivity a = launch(PartDetailActivity.class, detail);
        ListView lv = pageThrough(a, 12);
        // Four parts match the keyword; row 1, the second match, has material code KQ-1002.
        search(a, "滤芯", 4);
        assertEquals("KQ-1002", text(lv, 1, R.id.text_material_code));
        loadMoreAfterEmptySearch(a, "无此内容", 2);
    }
}
