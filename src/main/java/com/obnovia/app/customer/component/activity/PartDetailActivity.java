/*
 * Shows a searchable, paged list of part records for one year, loaded from the server ten at a
 * time. onCreate binds the views and wires search, pull-to-refresh and load-more to loadToServer,
 * then fetches page 1. Every request goes through loadToServer. Its callback either replaces or
 * appends to partInfoList and pushes the result into the adapter. currentPageNo and totalCount
 * from the last good response decide whether load-more asks for another page, and every trigger
 * shares that state.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.PartInfoPageReq;
import com.obnovia.app.customer.api.response.PartInfoRes;
import com.obnovia.app.customer.api.vo.PartInfo;
import com.obnovia.app.customer.component.adapter.PartDetailAdapter;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.SwipeRefreshView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.KeyboardHelper;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.List;

public class PartDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Intent extra key for the year filter; PartQueryActivity puts it and onCreate reads it.
     */
    public static final String KEY_PART_YEAR = "KEY_PART_YEAR";
    protected RelativeLayout lay_actionbar_left;
    protected EditText edit_search;
    protected SwipeRefreshView swipe_layout;
    protected ListView lv;

    PartDetailAdapter partDetailAdapter;

    ApiModel mApiModel;
    WaitDialog mWaitDialog;
    LoginCustomerInfo mLoginUserInfo;

    int currentPageNo = 1;
    int pageSize = 10;
    String partYear;
    String searchValue;
    long totalCount = 0;

    List<PartInfo> partInfoList;

    /**
     * Asks for the next page while fewer items are held than the server's count: with totalCount
     * 23 and 20 held, it requests page 3. Once all items are held, it shows a finished toast and
     * stops the footer spinner itself, since no request will end it.
     */
    SwipeRefreshView.OnLoadMoreListener mOnLoadMoreListener = new SwipeRefreshView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if(partInfoList==null||partInfoList.size()<totalCount){
                loadToServer(currentPageNo + 1, true);
            } else {
                ToastUtils.showToast(RunningContext.sAppContext, "已全部加载");
                swipe_layout.setLoading(false);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_part_detail);
        ButterKnife.bind(this);
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断actionId 是否为输入法搜索
                searchValue = edit_search.getText().toString();
                search();
                return true;
            }
            return false;
        });
        // This is null if the extra is missing, and it is sent as the year filter as is.
        partYear = getIntent().getStringExtra(KEY_PART_YEAR);
        KeyboardHelper.getInstance().openKeyBoard(edit_search);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadMoreListener(mOnLoadMoreListener);
        partDetailAdapter = new PartDetailAdapter(this);
        lv.setAdapter(partDetailAdapter);
        mApiModel = new ApiModel();
        mWaitDialog = new WaitDialog(this);
        // Must be set before the first loadToServer, which reads customerId and loginToken from
        // it.
        mLoginUserInfo = RunningContext.getsLoginUserInfo();

        loadToServer(1, false);
        lay_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void search() {
            loadToServer(1,false);
    }

    /**
     * Builds a page request from the year, the search box text read at call time and the login
     * info, so refresh and load-more keep whatever term is typed. loadMore only picks which
     * spinner onFinish stops and whether results append.
     */
    public void loadToServer(final int pageNumber, final boolean loadMore) {
        PartInfoPageReq partInfoPageReq = new PartInfoPageReq();
        partInfoPageReq.year=partYear;
        partInfoPageReq.searchKeyWord=edit_search.getText().toString();
        partInfoPageReq.pageNum=pageNumber;
        partInfoPageReq.pageSize=pageSize;
        partInfoPageReq.customerId=mLoginUserInfo.customerId;
        partInfoPageReq.customerToken=mLoginUserInfo.loginToken;

        mApiModel.partPageList(partInfoPageReq,new ResultHandler<PartInfoRes>() {

            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
                if (loadMore) {
                    swipe_layout.setLoading(false);
                } else {
                    swipe_layout.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(PartInfoRes partInfoRes) {
                // A null body leaves the list, page and count as they were.
                if (partInfoRes == null) return;
                // Zero results empty the list, so a new search with no hits clears the old rows,
                // while totalCount keeps its last value.
                if (partInfoRes.count == 0) {
                    partInfoList=null;
                    partDetailAdapter.setClear();
                    return;
                }
                totalCount = partInfoRes.count;
                // The page number advances only on success, so a failed load-more retries the same
                // page next time.
                currentPageNo = pageNumber;
                // Appending needs an existing list; otherwise the response list replaces it, as on
                // page 1 or a refresh.
                if (loadMore && partInfoList != null) {
                    partInfoList.addAll(partInfoRes.list);
                } else {
                    partInfoList= partInfoRes.list;
                }
                partDetailAdapter.setData(partInfoList);
            }
        });

    }

    @Override
    public void onRefresh() {
        loadToServer(1, false);

    }
}
