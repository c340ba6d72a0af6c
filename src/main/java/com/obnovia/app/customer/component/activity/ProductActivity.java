/*
 * Searchable, paged list of product introductions under a base action-bar screen, which takes its
 * layout and title from layoutResID and setTitle. createView wires the search key, pull-to-refresh
 * and load-more to loadToServer and fetches page 1. Each response replaces or extends
 * productIntroduceList and resets the adapter with it. currentPageNo and totalCount from the last
 * good response decide whether load-more asks for another page, and every trigger shares that
 * state.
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
import com.obnovia.app.customer.api.request.ProductIntroducePageReq;
import com.obnovia.app.customer.api.response.ProductIntroduceRes;
import com.obnovia.app.customer.api.vo.ProductIntroduce;
import com.obnovia.app.customer.component.adapter.ProductListAdapter;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.SwipeRefreshView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.KeyboardHelper;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.List;

public class ProductActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener{

    protected EditText edit_search;
    protected SwipeRefreshView swipe_layout;
    protected ListView lv;

    ProductListAdapter productListAdapter;

    ApiModel mApiModel;
    WaitDialog mWaitDialog;
    LoginCustomerInfo mLoginUserInfo;

    int currentPageNo = 1;
    int pageSize = 10;
    String searchValue;
    long totalCount = 0;

    List<ProductIntroduce> productIntroduceList;

    /**
     * Asks for the next page while fewer items are held than totalCount: with 10 of 15 held, it
     * requests page 2, and a null list also requests. When all items are held, a toast says so and
     * the footer is stopped here, since no request will stop it.
     */
    SwipeRefreshView.OnLoadMoreListener mOnLoadMoreListener = new SwipeRefreshView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if(productIntroduceList==null||productIntroduceList.size()<totalCount){
                loadToServer(currentPageNo + 1, true);
            } else {
                ToastUtils.showToast(RunningContext.sAppContext, "已全部加载");
                swipe_layout.setLoading(false);
            }

        }
    };
    @Override
    public void createView(Bundle savedInstanceState) {
        // Seeds the box with searchValue; later requests read the box text directly.
        edit_search.setText(searchValue);
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断actionId 是否为输入法搜索
                searchValue = edit_search.getText().toString();
                search();
                return true;
            }
            return false;
        });
        KeyboardHelper.getInstance().openKeyBoard(edit_search);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadMoreListener(mOnLoadMoreListener);
        productListAdapter = new ProductListAdapter(this);
        lv.setAdapter(productListAdapter);
        mApiModel = new ApiModel();
        mWaitDialog = new WaitDialog(this);
        // Must be set before the first loadToServer, which reads customerId and loginToken from
        // it.
        mLoginUserInfo = RunningContext.getsLoginUserInfo();
        loadToServer(1, false);
    }
    private void search() {
        loadToServer(1,false);
    }
    public void loadToServer(final int pageNumber, final boolean loadMore) {
        ProductIntroducePageReq reqData = new ProductIntroducePageReq();
        // A fixed type value is sent with every request, while the title filter comes from the
        // search box at call time.
        reqData.type = "2";
        reqData.title=edit_search.getText().toString();
        reqData.pageNum=pageNumber;
        reqData.pageSize=pageSize;
        reqData.customerId=mLoginUserInfo.customerId;
        reqData.customerToken=mLoginUserInfo.loginToken;

        mApiModel.introducePageList(reqData,new ResultHandler<ProductIntroduceRes>() {

            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
                // Stops whichever indicator started this request: the load-more footer or the
                // refresh spinner.
                if (loadMore) {
                    swipe_layout.setLoading(false);
                } else {
                    swipe_layout.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(ProductIntroduceRes productIntroduceRes) {
                // A null body leaves everything unchanged. A zero count empties the list and
                // adapter, so a search with no hits clears old rows, while totalCount keeps its
                // last value.
                if (productIntroduceRes == null) return;
                if (productIntroduceRes.count == 0) {
                    productIntroduceList=null;
                    productListAdapter.setClear();
                    return;
                }
                totalCount = productIntroduceRes.count;
                // The page advances only on success, so a failed load-more retries the same page.
                currentPageNo = pageNumber;
                // Appends only onto an existing list; otherwise the response list becomes the
                // list, as on page 1 or a refresh.
                if (loadMore && productIntroduceList != null) {
                    productIntroduceList.addAll(productIntroduceRes.list);
                } else {
                    productIntroduceList= productIntroduceRes.list;
                }
                productListAdapter.setData(productIntroduceList);
            }
        });

    }

    @Override
    public void onRefresh() {
        loadToServer(1, false);
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_vehicle_product;
    }

    @Override
    public String setTitle() {
        return "产品介绍";
    }
}
