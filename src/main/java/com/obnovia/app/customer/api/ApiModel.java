/*
 * Wraps each backend request behind one asynchronous method call. Every public method follows the
 * same sequence: preCheck tests connectivity, buildApiService obtains an ApiService proxy from
 * NetworkerClient for RunningContext.BASEURL, the matching ApiService method turns the request
 * object into an SSCall, and enqueue hands that call to the caller's ResultHandler. If preCheck
 * fails, a no-network toast appears, the handler receives notifyFinish, and nothing is sent. The
 * version check builds its own request from RunningContext. The upload methods wrap a local file
 * path in a multipart part. All other methods pass the caller's request through unchanged.
 */
package com.obnovia.app.customer.api;

import android.content.Context;

import com.obnovia.app.customer.RunningContext;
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
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.networker.NetworkerClient;
import com.obnovia.networker.calladater.SSCall;
import com.obnovia.networker.callback.BaseResult;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiModel {
    private Context mContext;

    /**
     * The no-argument form leaves mContext null; the request methods take the app context and
     * settings from RunningContext instead, so either constructor serves them.
     */
    public ApiModel() {
    }

    public ApiModel(Context context) {
        this.mContext = context;
    }

    /**
     * 是否更新版本
     *
     * @param listener
     */
    public void updateVersion(ResultHandler<VersionUpdateRes> listener) {
        // When offline, preCheck has already shown the toast and sent notifyFinish to the
        // listener, so returning here just skips building and enqueuing the call; the same guard
        // opens every public method.
        if (!preCheck(listener))
            return;

        // Unlike the other calls, this request body is built here from the product code and the
        // installed version code rather than supplied by the caller.
        VersionUpdateReq req = new VersionUpdateReq();
        req.productCode = RunningContext.PRODUCT_CODE;
        // The version code is turned into text and parsed back into an Integer; for example a code
        // of 42 becomes "42" and then 42, while a value outside the int range would make
        // Integer.valueOf throw NumberFormatException before any request is sent.
        req.currentVersionCode = Integer.valueOf("" + RunningContext.getVersionCode());
        ApiService service = buildApiService();
        SSCall<BaseResult<VersionUpdateRes>> call = service.versionUpdate(req);
        // The listener is handed to enqueue as the callback for this call.
        call.enqueue(listener);
    }

    /**
     * 上传文件
     *
     * @param filePath
     * @param listener
     */
    public void uploadImg(String filePath, ResultHandler<UploadImgRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // File only wraps the path; nothing here checks that it exists or is readable.
        File file = new File(filePath);
        // The part is sent under form field "file", with the whole filePath as its filename and
        // image/jpeg as its content type whatever the real format; for example "/sdcard/a.png"
        // goes out named "/sdcard/a.png" and typed image/jpeg. OkHttp's
        // RequestBody.create(MediaType, File) reads the file contents when the body is written,
        // not at this line.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath, RequestBody.create(MediaType.parse("image/jpeg"), file));

        SSCall<BaseResult<UploadImgRes>> call = service.uploadImg(part);
        call.enqueue(listener);
    }

    /**
     * 上传文件
     *
     * @param filePath
     * @param listener
     */
    public void uploadVideo(String filePath, ResultHandler<UploadImgRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        File file = new File(filePath);
        // Same part layout as uploadImg, but typed video/mp4.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath, RequestBody.create(MediaType.parse("video/mp4"), file));

        // Videos go through the same uploadImg endpoint, so the response is read as UploadImgRes,
        // just as for an image.
        SSCall<BaseResult<UploadImgRes>> call = service.uploadImg(part);
        call.enqueue(listener);
    }

    /**
     * 上传文件
     *
     * @param filePath
     * @param listener
     */
    public void uploadErrorFile(String filePath, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        File file = new File(filePath);
        // Typed text/plain; the form field name and filename follow the same rules as uploadImg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath, RequestBody.create(MediaType.parse("text/plain"), file));

        // Same upload path as the media uploads but declared with a Void result, so the handler
        // gets no payload.
        SSCall<BaseResult<Void>> call = service.uploadErrorFile(part);
        call.enqueue(listener);
    }

    /**
     * 发送短信
     *
     * @param listener
     */
    public void sendSms(SendSmsReq req, ResultHandler<SendSmsRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<SendSmsRes>> call = service.sendSms(req);
        call.enqueue(listener);
    }

    /**
     * 获取客服号码
     *
     * @param req
     * @param listener
     */
    public void getCustomerContactTel(CustomerContactTelReq req, ResultHandler<List<CustomerContactTelVo>> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<List<CustomerContactTelVo>>> call = service.getCustomerContactTel(req);
        call.enqueue(listener);
    }

    /**
     * 密码登录
     *
     * @param req
     * @param listener
     */
    public void loginByPwd(CustomerLoginPwdReq req, ResultHandler<CustomerLoginRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<CustomerLoginRes>> call = service.loginByPwd(req);
        call.enqueue(listener);
    }

    /**
     * 短信登录
     *
     * @param req
     * @param listener
     */
    public void loginByMsg(CustomerLoginMsgReq req, ResultHandler<CustomerLoginRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // Differs from loginByPwd only in request type and endpoint; both deliver a
        // CustomerLoginRes.
        SSCall<BaseResult<CustomerLoginRes>> call = service.loginByMsg(req);
        call.enqueue(listener);
    }

    /**
     * 获取客户信息
     *
     * @param req
     * @param listener
     */
    public void getCustomerInfo(BaseCustomerLoginReq req, ResultHandler<CustomerInfoVo> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // The same BaseCustomerLoginReq type also drives logout and bannerList.
        SSCall<BaseResult<CustomerInfoVo>> call = service.getCustomerInfo(req);
        call.enqueue(listener);
    }

    /**
     * 注册
     *
     * @param req
     * @param listener
     */
    public void register(CustomerRegisterReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<Void>> call = service.register(req);
        call.enqueue(listener);
    }

    /**
     * 修改客户信息
     *
     * @param req
     * @param listener
     */
    public void updateBase(CustomerUpdateBaseReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<Void>> call = service.updateBaseInfo(req);
        call.enqueue(listener);
    }

    /**
     * 绑定车辆
     *
     * @param req
     * @param listener
     */
    public void bindVehicle(CustomerBindVehicleReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<Void>> call = service.bindVehicle(req);
        call.enqueue(listener);
    }

    /**
     * 解除绑定
     *
     * @param req
     * @param listener
     */
    public void unbindVehicle(CustomerBindVehicleReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // Shares CustomerBindVehicleReq with bindVehicle; only the target endpoint differs.
        SSCall<BaseResult<Void>> call = service.unbindVehicle(req);
        call.enqueue(listener);
    }

    /**
     * 退出登录
     *
     * @param req
     * @param listener
     */
    public void logout(BaseCustomerLoginReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<Void>> call = service.logout(req);
        call.enqueue(listener);
    }

    /**
     * 查询产品介绍文件列表
     *
     * @param req
     * @param listener
     */
    public void introducePageList(ProductIntroducePageReq req, ResultHandler<ProductIntroduceRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<ProductIntroduceRes>> call = service.introducePageList(req);
        call.enqueue(listener);
    }

    /**
     * 查询备件列表
     *
     * @param req
     * @param listener
     */
    public void partPageList(PartInfoPageReq req, ResultHandler<PartInfoRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<PartInfoRes>> call = service.partPageList(req);
        call.enqueue(listener);
    }

    /**
     * 查询banner列表
     *
     * @param req
     * @param listener
     */
    public void bannerList(BaseCustomerLoginReq req, ResultHandler<List<CustomerNoticeBanner>> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<List<CustomerNoticeBanner>>> call = service.bannerList(req);
        call.enqueue(listener);
    }

    /**
     * 查询消息列表
     *
     * @param req
     * @param listener
     */
    public void msgPageList(BasePageCustomerLoginReq req, ResultHandler<NoticeMsgRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<NoticeMsgRes>> call = service.msgPageList(req);
        call.enqueue(listener);
    }

    /**
     * 查询车辆信息
     *
     * @param req
     * @param listener
     */
    public void queryVehicleInfo(GetCarInfoReq req, ResultHandler<GetCarInfoRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // Goes to the app/service/common vehicle lookup rather than an app/customer path.
        SSCall<BaseResult<GetCarInfoRes>> call = service.queryVehicleInfo(req);
        call.enqueue(listener);
    }

    /**
     * 查询附近站点列表
     *
     * @param req
     * @param listener
     */
    public void aroundStationList(AroundStationReq req, ResultHandler<AroundStationRes> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        SSCall<BaseResult<AroundStationRes>> call = service.aroundStationList(req);
        call.enqueue(listener);
    }

    /**
     * 新增推荐
     *
     * @param req
     * @param listener
     */
    public void recommendCreate(CustomerRecommendReq req, ResultHandler<Void> listener) {
        if (!preCheck(listener))
            return;

        ApiService service = buildApiService();
        // As with the other Void-typed calls, success carries no payload for the listener.
        SSCall<BaseResult<Void>> call = service.recommendCreate(req);
        call.enqueue(listener);
    }

    /**
     * Generic only so it accepts a handler of any result type. The handler must be non-null, since
     * the offline branch calls notifyFinish on it. Returns true whenever
     * RunningContext.checkNetWork reports a connection; the request itself can still fail later.
     */
    private <T> boolean preCheck(ResultHandler<T> handler) {
        if (!RunningContext.checkNetWork()) {
            // The toast uses the application context from RunningContext, not mContext.
            ToastUtils.showNotNetwork(RunningContext.sAppContext);
            // Signals completion to the handler even though no request is enqueued, so the caller
            // is not left waiting for a result.
            handler.notifyFinish();
            return false;
        } else {
            return true;
        }
    }

    /**
     * A new ApiService is requested from NetworkerClient on every call, and RunningContext.BASEURL
     * is read each time, so a changed base URL applies to the next request.
     */
    private ApiService buildApiService() {
        return NetworkerClient.create(RunningContext.BASEURL, ApiService.class);
    }
}
