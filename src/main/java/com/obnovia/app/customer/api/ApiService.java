/*
 * Declares the backend endpoints that ApiModel calls, as an annotated interface that ApiModel
 * turns into a callable proxy through NetworkerClient with RunningContext.BASEURL. Each method is
 * a POST; the two upload methods send one multipart part, and the rest send their request object
 * as the body. Every method returns an SSCall wrapping a BaseResult of the expected payload type,
 * which ApiModel enqueues with a ResultHandler. Paths carry no leading slash and mostly sit under
 * app/customer, with the vehicle lookup and version check under app/service/common.
 */
package com.obnovia.app.customer.api;

import com.obnovia.app.customer.api.request.AroundStationReq;
import com.obnovia.app.customer.api.request.CustomerBindVehicleReq;
import com.obnovia.app.customer.api.request.CustomerContactTelReq;
import com.obnovia.app.customer.api.request.CustomerLoginMsgReq;
import com.obnovia.app.customer.api.request.CustomerLoginPwdReq;
import com.obnovia.app.customer.api.request.CustomerRecommendReq;
import com.obnovia.app.customer.api.request.CustomerRegisterReq;
import com.obnovia.app.customer.api.request.CustomerUpdateBaseReq;
import com.obnovia.app.customer.api.request.GetCarInfoReq;
import com.obnovia.app.customer.api.request.PartInfoPageReq;
import com.obnovia.app.customer.api.request.ProductIntroducePageReq;
import com.obnovia.app.customer.api.request.SendSmsReq;
import com.obnovia.app.customer.api.request.VersionUpdateReq;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.request.base.BasePageCustomerLoginReq;
import com.obnovia.app.customer.api.response.AroundStationRes;
import com.obnovia.app.customer.api.response.CustomerLoginRes;
import com.obnovia.app.customer.api.response.GetCarInfoRes;
import com.obnovia.app.customer.api.response.NoticeMsgRes;
import com.obnovia.app.customer.api.response.PartInfoRes;
import com.obnovia.app.customer.api.response.ProductIntroduceRes;
import com.obnovia.app.customer.api.response.SendSmsRes;
import com.obnovia.app.customer.api.response.UploadImgRes;
import com.obnovia.app.customer.api.response.VersionUpdateRes;
import com.obnovia.app.customer.api.vo.CustomerContactTelVo;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.api.vo.CustomerNoticeBanner;
import com.obnovia.networker.calladater.SSCall;
import com.obnovia.networker.callback.BaseResult;
import com.obnovia.networker.http.Body;
import com.obnovia.networker.http.Multipart;
import com.obnovia.networker.http.POST;
import com.obnovia.networker.http.Part;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Two methods share the common/upload path and differ only in result type: uploadImg reads an
 * UploadImgRes, while uploadErrorFile expects no payload, so the method ApiModel picks decides how
 * the same server response is read. Several request types serve more than one endpoint:
 * BaseCustomerLoginReq for customer info, logout and banners, and CustomerBindVehicleReq for both
 * binding and unbinding. Contact numbers and banners come back as a List inside BaseResult, while
 * the paged queries return their own response types. Methods typed BaseResult<Void> deliver no
 * payload on success.
 */
public interface ApiService {
    /**
     * 文件上传
     * @param file
     * @return
     */
    @Multipart
    @POST("common/upload")
    SSCall<BaseResult<UploadImgRes>> uploadImg(@Part MultipartBody.Part file);

    /**
     * 文件上传
     * @param file
     * @return
     */
    @Multipart
    @POST("common/upload")
    SSCall<BaseResult<Void>> uploadErrorFile(@Part MultipartBody.Part file);

    /**
     * 短信发送
     * @return
     */
    @POST("app/customer/common/sendSms")
    SSCall<BaseResult<SendSmsRes>> sendSms(@Body SendSmsReq req);

    /**
     * 获取客服号码
     * @return
     */
    @POST("app/customer/common/getCustomerContactTel")
    SSCall<BaseResult<List<CustomerContactTelVo>>> getCustomerContactTel(@Body CustomerContactTelReq req);

    /**
     * 登录
     * @param body
     * @return
     */
    @POST("app/customer/info/loginByPwd")
    SSCall<BaseResult<CustomerLoginRes>> loginByPwd(@Body CustomerLoginPwdReq body);

    /**
     * 登录
     * @param body
     * @return
     */
    @POST("app/customer/info/loginByMsg")
    SSCall<BaseResult<CustomerLoginRes>> loginByMsg(@Body CustomerLoginMsgReq body);

    /**
     * 获取客户信息
     * @param body
     * @return
     */
    @POST("app/customer/info/getCustomerInfo")
    SSCall<BaseResult<CustomerInfoVo>> getCustomerInfo(@Body BaseCustomerLoginReq body);

    /**
     * 注册
     * @return
     */
    @POST("app/customer/info/register")
    SSCall<BaseResult<Void>> register(@Body CustomerRegisterReq body);

    /**
     * 修改客户信息
     * @return
     */
    @POST("app/customer/info/updateBaseInfo")
    SSCall<BaseResult<Void>> updateBaseInfo(@Body CustomerUpdateBaseReq body);

    /**
     * 绑定车辆
     * @return
     */
    @POST("app/customer/info/bindVehicle")
    SSCall<BaseResult<Void>> bindVehicle(@Body CustomerBindVehicleReq body);

    /**
     * 解除绑定
     * @return
     */
    @POST("app/customer/info/unbindVehicle")
    SSCall<BaseResult<Void>> unbindVehicle(@Body CustomerBindVehicleReq body);

    /**
     * 退出登录
     * @return
     */
    @POST("app/customer/info/logout")
    SSCall<BaseResult<Void>> logout(@Body BaseCustomerLoginReq body);

    /**
     * 查询产品介绍文件列表
     * @return
     */
    @POST("app/customer/product/introducePageList")
    SSCall<BaseResult<ProductIntroduceRes>> introducePageList(@Body ProductIntroducePageReq body);

    /**
     * 查询备件列表
     * @return
     */
    @POST("app/customer/partInfo/pageList")
    SSCall<BaseResult<PartInfoRes>> partPageList(@Body PartInfoPageReq body);

    /**
     * 查询banner列表
     * @return
     */
    @POST("app/customer/notice/bannerList")
    SSCall<BaseResult<List<CustomerNoticeBanner>>> bannerList(@Body BaseCustomerLoginReq body);

    /**
     * 查询消息列表
     * @return
     */
    @POST("app/customer/notice/msgPageList")
    SSCall<BaseResult<NoticeMsgRes>> msgPageList(@Body BasePageCustomerLoginReq body);

    /**
     * 车辆信息查询
     * @return
     */
    @POST("app/service/common/getVehicleInfo")
    SSCall<BaseResult<GetCarInfoRes>> queryVehicleInfo(@Body GetCarInfoReq body);

    /**
     * 附近站点列表
     * @return
     */
    @POST("app/customer/station/aroundStationList")
    SSCall<BaseResult<AroundStationRes>> aroundStationList(@Body AroundStationReq body);

    /**
     * 新增推荐
     * @return
     */
    @POST("app/customer/recommend/create")
    SSCall<BaseResult<Void>> recommendCreate(@Body CustomerRecommendReq body);

    /**
     * 是否更新版本
     *
     * @return
     */
    @POST("app/service/common/updateVersion")
    SSCall<BaseResult<VersionUpdateRes>> versionUpdate(@Body VersionUpdateReq body);
}
