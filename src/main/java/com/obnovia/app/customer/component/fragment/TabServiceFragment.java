/*
 * Builds the service tab. onCreateView binds the views, creates the wait dialog, API model and
 * notice adapter, and wires the row click listeners. It then configures the banner and starts two
 * requests that use the customer id and token from RunningContext. Banner results are kept in
 * bannerList so that a tap opens the matching page in WebActivity by position, and the first page
 * of notice messages fills the list. onClick sends each row to an activity, a phone dialog, or a
 * toast when no vehicle is selected.
 */
package com.obnovia.app.customer.component.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.request.base.BasePageCustomerLoginReq;
import com.obnovia.app.customer.api.response.NoticeMsgRes;
import com.obnovia.app.customer.api.vo.CustomerNoticeBanner;
import com.obnovia.app.customer.component.activity.ConsultActivity;
import com.obnovia.app.customer.component.activity.NoticeMsgActivity;
import com.obnovia.app.customer.component.activity.PartQueryActivity;
import com.obnovia.app.customer.component.activity.ProductActivity;
import com.obnovia.app.customer.component.activity.RecommendActivity;
import com.obnovia.app.customer.component.activity.RepairActivity;
import com.obnovia.app.customer.component.activity.StationAroundActivity;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.adapter.NoticeMsgListAdapter;
import com.obnovia.app.customer.component.base.BaseFragment;
import com.obnovia.app.customer.component.dialog.PhoneTelDialog;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;
import java.util.stream.Collectors;

public class TabServiceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Auto-playing image carousel; its images come from loadBannerData, and its taps are matched
     * against bannerList.
     */
    protected Banner banner;


    protected LinearLayout layout_part_contact;

    /**
     * 配件查询
     */
    protected LinearLayout layout_part_query;

    /**
     * 咨询投诉
     */
    protected LinearLayout layout_consult;

    /**
     * 维修预约
     */
    protected LinearLayout layout_repair;

    /**
     * 附近服务站
     */
    protected LinearLayout layout_station;

    /**
     * 产品安全
     */
    protected LinearLayout layout_product;

    protected LinearLayout layout_recommend;


    protected LinearLayout layout_more;

    protected ListView lv;

    /**
     * Created in onCreateView and given notice messages only when a page request returns a
     * positive count.
     */
    protected NoticeMsgListAdapter noticeMsgListAdapter;

    private ApiModel apiModel;

    /**
     * Shown while the banner request runs and dismissed in that request's onFinish; the notice
     * request does not use it.
     */
    WaitDialog mWaitDialog;


    /**
     * Read once in onCreateView; both requests take customerId and loginToken from it, so it must
     * be set before they run.
     */
    LoginCustomerInfo loginCustomerInfo;

    /**
     * Null until a banner request succeeds with a non-empty list; tap positions index into it in
     * the same order as the image URLs.
     */
    List<CustomerNoticeBanner> bannerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_service, container, false);
        ButterKnife.bind(this, view);

        // Created before loading starts, because the banner request's onStart shows it.
        mWaitDialog = new WaitDialog(getActivity());

        apiModel = new ApiModel(getActivity());

        noticeMsgListAdapter = new NoticeMsgListAdapter(getActivity());
        lv.setAdapter(noticeMsgListAdapter);

        layout_more.setOnClickListener(this);
        layout_part_contact.setOnClickListener(this);
        layout_part_query.setOnClickListener(this);

        layout_consult.setOnClickListener(this);
        layout_repair.setOnClickListener(this);
        layout_station.setOnClickListener(this);
        layout_product.setOnClickListener(this);
        layout_recommend.setOnClickListener(this);

        // Fetched before loadBannerData and loadNoticeMsgData, which read its id and token
        // straight away.
        loginCustomerInfo = RunningContext.getsLoginUserInfo();


        // Loader, animation and tap listener are set before any data arrives, so setBannerData
        // only has to supply images and start.
        initBannerView();

        loadBannerData();
        loadNoticeMsgData();

        return view;
    }

    private void initBannerView() {

        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        // A tap that comes before any banner data, or at a position past the end of bannerList, is
        // ignored. Otherwise the banner at that position opens WebActivity with its title and
        // pathUrl; for example, position 2 of a three-item list opens the third banner.
        banner.setOnBannerListener(position -> {
            if (ListUtil.isNotEmpty(bannerList)) {
                if (position < bannerList.size()) {
                    CustomerNoticeBanner customerBanner = bannerList.get(position);
                    LoggerView.d("TabServiceFragment", customerBanner.toString());
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebActivity.class);
                    intent.putExtra(WebActivity.WEB_TITLE_KEY, customerBanner.title);
                    intent.putExtra(WebActivity.WEB_URL_KEY, customerBanner.pathUrl);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests banners for the logged-in customer; onStart and onFinish show and hide the wait
     * dialog around the request.
     */
    private void loadBannerData() {
        BaseCustomerLoginReq req = new BaseCustomerLoginReq();
        req.customerId = loginCustomerInfo.customerId;
        req.customerToken = loginCustomerInfo.loginToken;

        apiModel.bannerList(req, new ResultHandler<List<CustomerNoticeBanner>>() {
            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            protected void onSuccess(List<CustomerNoticeBanner> bannerList) {
                // A null or empty reply leaves the earlier bannerList and images as they were.
                // URLs are mapped in list order, so image i matches bannerList.get(i), which the
                // tap listener relies on.
                if (bannerList != null && bannerList.size() > 0) {
                    TabServiceFragment.this.bannerList = bannerList;
                    List<String> imageUrls = bannerList.stream()
                            .map(CustomerNoticeBanner::getImgUrl)
                            .collect(Collectors.toList());
                    setBannerData(imageUrls);
                }
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
            }
        });


    }

    /**
     * Images are handed over before start() so that the carousel plays the new set.
     */
    private void setBannerData(List<String> list) {
        banner.setImages(list);
        banner.start();
    }


    /**
     * Asks only for the first page of ten messages; later pages are not loaded here.
     */
    private void loadNoticeMsgData() {
        BasePageCustomerLoginReq basePageCustomerLoginReq = new BasePageCustomerLoginReq();

        basePageCustomerLoginReq.customerId = loginCustomerInfo.customerId;
        basePageCustomerLoginReq.customerToken = loginCustomerInfo.loginToken;
        basePageCustomerLoginReq.pageNum = 1;
        basePageCustomerLoginReq.pageSize = 10;

        apiModel.msgPageList(basePageCustomerLoginReq, new ResultHandler<NoticeMsgRes>() {
            @Override
            protected void onSuccess(NoticeMsgRes res) {
                if (res != null) {
                    // A zero count leaves the adapter's data unchanged, so an empty reply does not
                    // clear the list.
                    if (res.count > 0) {
                        noticeMsgListAdapter.setData(res.list);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent = null;
        // Most rows start an activity through mContext; an id not listed does nothing.
        switch (viewId) {
            case R.id.layout_more:
                intent = new Intent(getActivity(), NoticeMsgActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_part_contact:
                // Shows the contact number stored under key "4"; if none is stored, a fixed
                // fallback number is used instead.
                String contactTel = StorageUtils.getContactTel("4");
                if (TextUtils.isEmpty(contactTel)) {
                    contactTel = "13800000000";
                }
                PhoneTelDialog dialog = new PhoneTelDialog(getActivity());
                dialog.setPhoneTel(contactTel);
                dialog.show();
                break;
            case R.id.layout_consult:
                intent = new Intent(getActivity(), ConsultActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_repair:
                intent = new Intent(getActivity(), RepairActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_station:
                // The nearby-station screen needs a selected vehicle; without a stored VIN a toast
                // is shown and no screen opens.
                String vin = StorageUtils.getSelectedVin();
                if (TextUtils.isEmpty(vin)) {
                    ToastUtils.showToast(RunningContext.sAppContext, "暂无法使用周边服务哦，请绑定车辆");
                } else {
                    intent = new Intent(getActivity(), StationAroundActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.layout_part_query:
                intent = new Intent(getActivity(), PartQueryActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_product:
                intent = new Intent(getActivity(), ProductActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_recommend:
                intent = new Intent(getActivity(), RecommendActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Lets the banner load each image path with Glide into the ImageView the banner supplies.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
