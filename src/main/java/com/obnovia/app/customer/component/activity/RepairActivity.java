/*
 * Shows a paged, searchable list of product introductions of type "1" fetched from the server,
 * with pull-to-refresh and load-more. createView wires up the search box, swipe layout and
 * adapter, then loads page 1. Search, refresh and load-more all go through loadToServer, which
 * sends the search box text as the title filter. Its success callback keeps productIntroduceList,
 * totalCount and currentPageNo in step, and onLoadMore compares the list size with totalCount to
 * decide whether another page exists.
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
import com.obnovia.app.customer.component.adapter.RepairListAdapter;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.SwipeRefreshView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.KeyboardHelper;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.List;

public class RepairActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {
	protected EditText edit_search;
	protected SwipeRefreshView swipe_layout;
	protected ListView lv;
	String searchValue;
	List<ProductIntroduce> productIntroduceList;
	/**
	 * Last page number that loaded successfully. It only advances in the success callback, so a
	 * failed load-more asks for the same next page again.
	 */
	int currentPageNo = 1;
	int pageSize = 10;
	long totalCount = 0;
	RepairListAdapter repairListAdapter;
	ApiModel mApiModel;
	WaitDialog mWaitDialog;
	LoginCustomerInfo mLoginUserInfo;

	@Override
	public int layoutResID() {
		return R.layout.activity_vehicle_repair;
	}

	@Override
	public String setTitle() {
		return "车辆维护";
	}

	@Override
	public void createView(Bundle savedInstanceState) {
		edit_search.setText(searchValue);
		// Only the keyboard's search action triggers a reload and consumes the event. Other
		// actions return false and get default handling.
		edit_search.setOnEditorActionListener((v, actionId, event) -> {
			switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					searchValue = edit_search.getText().toString();
					search();
					return true;
				default:
					break;
			}
			return false;
		});

		KeyboardHelper.getInstance().openKeyBoard(edit_search);
		swipe_layout.setOnRefreshListener(this);
		swipe_layout.setOnLoadMoreListener(mOnLoadMoreListener);

		repairListAdapter = new RepairListAdapter(this);
		lv.setAdapter(repairListAdapter);

		mApiModel = new ApiModel();
		mWaitDialog = new WaitDialog(this);

		mLoginUserInfo = RunningContext.getsLoginUserInfo();
		loadToServer(1, false);
	}

	private void search() {
		loadToServer(1, false);
	}

	public void loadToServer(int pageNum, boolean loadMore) {
		ProductIntroducePageReq req = new ProductIntroducePageReq();
		req.type = "1";
		req.pageNum = pageNum;
		// The title filter is read from the box at call time, so refresh and load-more also apply
		// whatever text is typed there now.
		req.title = edit_search.getText().toString();
		req.pageSize = pageSize;
		req.customerId = mLoginUserInfo.customerId;
		req.customerToken = mLoginUserInfo.loginToken;
		mApiModel.introducePageList(req, new ResultHandler<ProductIntroduceRes>() {
			@Override
			public void onStart() {
				mWaitDialog.show();
			}

			@Override
			public void onFinish() {
				mWaitDialog.dismiss();
				// Stops whichever indicator this request used: the load-more footer for paging,
				// the pull-to-refresh spinner otherwise.
				if (loadMore) {
					swipe_layout.setLoading(false);
				} else {
					swipe_layout.setRefreshing(false);
				}
			}

			@Override
			protected void onSuccess(ProductIntroduceRes res) {
				if (res == null) return;
				// A zero count empties the list and the adapter and leaves totalCount and
				// currentPageNo unchanged.
				if (res.count == 0) {
					productIntroduceList = null;
					repairListAdapter.setClear();
					return;
				}
				totalCount = res.count;
				currentPageNo = pageNum;
				// Paging appends to the current list. A first page, or a load-more with no list
				// yet, replaces it.
				if (loadMore && productIntroduceList != null) {
					productIntroduceList.addAll(res.list);
				} else {
					productIntroduceList = res.list;
				}

				repairListAdapter.setData(productIntroduceList);
			}
		});
	}

	SwipeRefreshView.OnLoadMoreListener mOnLoadMoreListener = new SwipeRefreshView.OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// With pageSize 10 and a count of 25, pages 1, 2 and 3 give 10, 20 and 25 rows. At 25
			// the toast says everything is loaded and no request is sent.
			if (productIntroduceList != null && productIntroduceList.size() >= totalCount) {
				ToastUtils.showToast(RunningContext.sAppContext, "已全部加载");
				swipe_layout.setLoading(false);
				return;
			}
			loadToServer(currentPageNo + 1, true);
		}
	};

	@Override
	public void onRefresh() {
		loadToServer(1, false);
	}
}
