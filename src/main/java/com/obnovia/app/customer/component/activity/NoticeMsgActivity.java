/*
 * Shows the logged-in customer's notice messages in pages of ten, filtered by the title typed in
 * the search box. createView wires the search key, pull-to-refresh and load-more, then loads page
 * 1. Each load sends the search text together with the customer id and token from RunningContext.
 * Refresh and search replace the list, while load-more appends the next page and stops once the
 * list holds totalCount items. currentPageNo and totalCount change only after a non-empty
 * response, and onFinish stops whichever spinner matches the load mode.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerNoticeMsgPageReq;
import com.obnovia.app.customer.api.response.NoticeMsgRes;
import com.obnovia.app.customer.api.vo.CustomerNoticeMsg;
import com.obnovia.app.customer.component.adapter.NoticeMsgListAdapter;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.SwipeRefreshView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.KeyboardHelper;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.List;

public class NoticeMsgActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    ApiModel mApiModel;


    protected SwipeRefreshView swipe_layout;//外层下拉刷新的容器
    protected ListView lv;
    protected EditText edit_search;
    String searchValue;



    /**
     * A 1-based page number, set to the requested page only when a non-empty response arrives.
     */
    int currentPageNo = 1;
    int pageSize = 10;
    /**
     * The server's total match count. The load-more listener compares it with the list size to
     * decide whether another page exists.
     */
    long totalCount = 0;

    LoginCustomerInfo mLoginUserInfo;
    WaitDialog mWaitDialog;

    @Override
    public int layoutResID() {
        return R.layout.activity_notice_msg;
    }

    @Override
    public String setTitle() {
        return "更多消息";
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // searchValue starts out null, so the box starts empty.
        edit_search.setText(searchValue);
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The request itself reads edit_search directly; searchValue only mirrors the last
                // searched text.
                searchValue = edit_search.getText().toString();
                search();
                return true;
            }
            return false;
        });

        KeyboardHelper.getInstance().openKeyBoard(edit_search);

        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadMoreListener(mOnLoadMoreListener);
        noticeMsgListAdapter = new NoticeMsgListAdapter(this);
        lv.setAdapter(noticeMsgListAdapter);

        // mLoginUserInfo must be set before loadToServer runs, because each request dereferences
        // it for the customer id and token.
        mApiModel = new ApiModel();
        mWaitDialog = new WaitDialog(NoticeMsgActivity.this);
        mLoginUserInfo = RunningContext.getsLoginUserInfo();
        loadToServer(1, false);

    }


    /**
     * Same as a refresh: it restarts at page 1 with the current search text and replaces the list.
     */
    private void search() {
        loadToServer(1, false);
    }

    SwipeRefreshView.OnLoadMoreListener mOnLoadMoreListener = new SwipeRefreshView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Example: with totalCount 23 and 20 items loaded after pages 1 and 2, 20 < 23, so
            // page 3 is requested. A null list also triggers a request.
            if (noticeMsgList == null || noticeMsgList.size() < totalCount) {
                loadToServer(currentPageNo + 1, true);
            } else {
                ToastUtils.showToast(RunningContext.sAppContext, "已全部加载");
                swipe_layout.setLoading(false);
            }
        }
    };


    public void loadToServer(int pageNum, boolean loadMore) {
        CustomerNoticeMsgPageReq req = new CustomerNoticeMsgPageReq();
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        req.title = edit_search.getText().toString();
        req.customerId = mLoginUserInfo.customerId;
        req.customerToken = mLoginUserInfo.loginToken;
        // Every call shows the wait dialog, whether it is a first load, a refresh, a search or a
        // load-more.
        mApiModel.msgPageList(req, new ResultHandler<NoticeMsgRes>() {
            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            public void onFinish() {
                // Load-more and pull-to-refresh use separate indicators, so only the one matching
                // this call is stopped.
                mWaitDialog.dismiss();
                if (loadMore) {
                    swipe_layout.setLoading(false);
                } else {
                    swipe_layout.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(NoticeMsgRes result) {
                if (result == null) {
                    return;
                } else {
                    // A zero count empties both the list and the adapter, without changing
                    // totalCount or currentPageNo.
                    if (result.count == 0) {
                        noticeMsgList = null;
                        noticeMsgListAdapter.setClear();
                        return;
                    }
                }
                totalCount = result.count;
                currentPageNo = pageNum;

                // Appends only for load-more when a list already exists. Otherwise the page
                // replaces the list, which drops earlier pages on refresh or search.
                if (loadMore && noticeMsgList != null) {
                    noticeMsgList.addAll(result.list);
                } else {
                    noticeMsgList = result.list;
                }
                noticeMsgListAdapter.setData(noticeMsgList);
            }
        });
    }


    List<CustomerNoticeMsg> noticeMsgList;
    NoticeMsgListAdapter noticeMsgListAdapter;

    /**
     * Pull-down reloads page 1 with the current search text.
     */
    @Override
    public void onRefresh() {
        loadToServer(1, false);
    }


}
