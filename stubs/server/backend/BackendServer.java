/*
 * A small working stand-in of the app's HTTP backend, for tests and local runs. It answers the
 * paths of ApiService under http://127.0.0.1:<port>/web/ with the envelope
 * {"code":"200","msg":"...","data":...}; "401" means the login token is not valid, "500" (or "404"
 * for an unknown path) a failure whose Chinese msg the screens show.
 *
 * Catalogue data (notices, products, parts, vehicles, stations, banners, contact numbers, latest
 * version) comes from the classpath resource /backend/catalogue.json when present, else from the
 * file stubs/server/catalogue.json relative to the working directory. "{host}" in that file
 * becomes http://127.0.0.1:<port>. Parts carry "yearOffset" (0 = this year, 1 = last year, ...),
 * answered as the calendar year. Banner images are solid PNGs drawn by this server, and page
 * links (pathUrl) point at small HTML pages it renders from the rows.
 *
 * Accounts live in memory and start with one sample account: phone 13800000000, password
 * 123456, name 示例用户, role "2", bound to vehicle YHLXG1001A0000001. SMS codes are "delivered"
 * by printing them to the server log (stand-in for the SMS gateway); a test reads them with
 * lastSmsCode(phone).
 *
 * Run: java -cp fastjson-1.2.83.jar:<classes> backend.BackendServer [port]   (default 8080)
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class BackendServer {
    static final String SAMPLE_TEL = "13800000000";
    static final String SAMPLE_VIN = "YHLXG1001A0000001";
    static final String PRODUCT_CODE = "CUSTOMER_ANDROID_APP";

    /** A handler of one path; customer is the logged-in account or null for open paths. */
    private interface Api {
        Object call(JSONObject req, JSONObject customer);
    }

    /** A refused request: code and message go into the envelope. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("500", msg);
        }
    }

    private final Map<String, Api> mOpenApis = new HashMap<>();
    private final Map<String, Api> mLoginApis = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    private HttpServer mServer;
    private ExecutorService mExecutor;
    private String mHost;
    private JSONObject mCatalogue;

    // 状态
    private final Map<String, JSONObject> mAccounts = new LinkedHashMap<>();  // phone -> account
    private final Map<String, Integer> mSessions = new HashMap<>();           // token -> customerId
    private final Map<String, JSONObject> mSmsCodes = new HashMap<>();        // smsCodeId -> {phone, code}
    private final Map<String, String> mLastSmsCode = new HashMap<>();         // phone -> code
    private final Map<Integer, JSONObject> mFiles = new HashMap<>();          // id -> {name, type, bytes}
    private final List<JSONObject> mRecommends = new ArrayList<>();
    private int mNextCustomerId = 1;
    private int mNextFileId = 1;

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            String catalogue = loadCatalogueText();
            s.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.mHost = "http://127.0.0.1:" + s.mServer.getAddress().getPort();
            s.mCatalogue = JSON.parseObject(catalogue.replace("{host}", s.mHost));
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e.getMessage(), e);
        }
        s.routes();
        s.createAccount(SAMPLE_TEL, "123456", "示例用户", "2", SAMPLE_VIN);
        s.mExecutor = Executors.newCachedThreadPool();
        s.mServer.setExecutor(s.mExecutor);
        s.mServer.createContext("/", s::handle);
        s.mServer.start();
        return s;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return mHost + "/web/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The code last "delivered" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return mLastSmsCode.get(phone);
    }

    /** Suggestions stored by recommend/create, oldest first. */
    public synchronized List<JSONObject> recommends() {
        return new ArrayList<>(mRecommends);
    }

    public synchronized void setLatestVersion(int code, String name, boolean constraint) {
        JSONObject version = mCatalogue.getJSONObject("version");
        version.put("latestVersionCode", code);
        version.put("latestVersion", name);
        version.put("constraint", constraint);
    }

    private static String loadCatalogueText() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8);
    }

    private void routes() {
        mOpenApis.put("app/customer/common/sendSms", this::sendSms);
        mOpenApis.put("app/customer/info/register", this::register);
        mOpenApis.put("app/customer/info/loginByPwd", this::loginByPwd);
        mOpenApis.put("app/customer/info/loginByMsg", this::loginByMsg);
        mOpenApis.put("app/service/common/getVehicleInfo", this::vehicleInfo);
        mOpenApis.put("app/service/common/updateVersion", this::updateVersion);
        mLoginApis.put("app/customer/common/getCustomerContactTel", this::contactTels);
        mLoginApis.put("app/customer/info/getCustomerInfo", (req, c) -> customerJson(c, null));
        mLoginApis.put("app/customer/info/updateBaseInfo", this::updateBaseInfo);
        mLoginApis.put("app/customer/info/bindVehicle", this::bindVehicle);
        mLoginApis.put("app/customer/info/unbindVehicle", this::unbindVehicle);
        mLoginApis.put("app/customer/info/logout", this::logout);
        mLoginApis.put("app/customer/product/introducePageList", this::productPage);
        mLoginApis.put("app/customer/partInfo/pageList", this::partPage);
        mLoginApis.put("app/customer/notice/msgPageList", this::noticePage);
        mLoginApis.put("app/customer/notice/bannerList", this::banners);
        mLoginApis.put("app/customer/station/aroundStationList", this::aroundStations);
        mLoginApis.put("app/customer/recommend/create", this::createRecommend);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/web/") && "POST".equals(method)) {
                String name = path.substring("/web/".length());
                byte[] body = ex.getRequestBody().readAllBytes();
                if ("common/upload".equals(name)) {
                    sendJson(ex, 200, envelope(() -> upload(ex.getRequestHeaders().getFirst("Content-Type"), body)));
                } else if (mOpenApis.containsKey(name) || mLoginApis.containsKey(name)) {
                    sendJson(ex, 200, envelope(() -> callApi(name, body)));
                } else {
                    sendJson(ex, 404, failure("404", "接口不存在：" + name));
                }
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                JSONObject file = fileOf(path);
                if (file == null) {
                    sendJson(ex, 404, failure("404", "文件不存在"));
                } else {
                    send(ex, 200, file.getString("type"), file.getBytes("bytes"));
                }
            } else if ("GET".equals(method) && path.matches("/static/banner/\\d+\\.png")) {
                JSONObject banner = rowById("banners", path.substring("/static/banner/".length(), path.length() - 4));
                if (banner == null) {
                    sendJson(ex, 404, failure("404", "图片不存在"));
                } else {
                    send(ex, 200, "image/png", solidPng(Color.decode(banner.getString("color"))));
                }
            } else if ("GET".equals(method) && path.matches("/pages/(notices|products|banners)/\\d+")) {
                String[] seg = path.split("/");
                JSONObject row = rowById(seg[2], seg[3]);
                if (row == null) {
                    sendJson(ex, 404, failure("404", "页面不存在"));
                } else {
                    send(ex, 200, "text/html;charset=UTF-8", pageHtml(row).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                sendJson(ex, 404, failure("404", "接口不存在：" + path));
            }
        } finally {
            ex.close();
        }
    }

    private Object callApi(String name, byte[] body) {
        JSONObject req;
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            req = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new Fail("400", "请求格式错误");
        }
        synchronized (this) {
            Api open = mOpenApis.get(name);
            if (open != null) {
                return open.call(req, null);
            }
            Integer customerId = req.getInteger("customerId");
            String token = req.getString("customerToken");
            if (customerId == null || token == null || !customerId.equals(mSessions.get(token))) {
                throw new Fail("401", "登录已失效，请重新登录");
            }
            return mLoginApis.get(name).call(req, accountById(customerId));
        }
    }

    private interface Work {
        Object run();
    }

    private static JSONObject envelope(Work work) {
        try {
            JSONObject result = failure("200", "操作成功");
            result.put("data", work.run());
            return result;
        } catch (Fail f) {
            return failure(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return failure("500", "服务器内部错误");
        }
    }

    private static JSONObject failure(String code, String msg) {
        JSONObject result = new JSONObject(true);
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject json) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- files

    /** Stores the "file" part of a multipart/form-data body. */
    private Object upload(String contentType, byte[] body) {
        String boundary = null;
        for (String p : (contentType == null ? "" : contentType).split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Fail("请使用multipart/form-data上传文件");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // 结束分隔符
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || next < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if ("file".equals(name) && fileName != null) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                byte[] bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
                return storeFile(fileName, type, bytes);
            }
            pos = next + 2;
        }
        throw new Fail("未找到上传的文件");
    }

    private synchronized JSONObject storeFile(String fileName, String type, byte[] bytes) {
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        if (name.isEmpty()) {
            name = "file";
        }
        int id = mNextFileId++;
        JSONObject file = new JSONObject();
        file.put("name", name);
        file.put("type", type);
        file.put("bytes", bytes);
        mFiles.put(id, file);
        JSONObject res = new JSONObject(true);
        res.put("fileName", name);
        res.put("url", mHost + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return res;
    }

    private synchronized JSONObject fileOf(String path) {
        String[] seg = path.split("/"); // "", "files", id, name
        return seg.length >= 3 && seg[2].matches("\\d{1,9}") ? mFiles.get(Integer.valueOf(seg[2])) : null;
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] solidPng(Color color) throws IOException {
        BufferedImage img = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String pageHtml(JSONObject row) {
        String title = escape(row.getString("title"));
        String sub = row.getString("subTitle") == null ? "" : "<p>" + escape(row.getString("subTitle")) + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2>" + sub + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- accounts

    private JSONObject createAccount(String tel, String pwd, String name, String role, String vin) {
        JSONObject account = new JSONObject(true);
        account.put("customerId", mNextCustomerId++);
        account.put("customerTel", tel);
        account.put("customerPwd", pwd);
        account.put("customerName", name);
        account.put("customerRole", role);
        JSONArray vins = new JSONArray();
        if (vin != null) {
            vins.add(vehicle(vin).getString("vehicleVin"));
        }
        account.put("vins", vins);
        mAccounts.put(tel, account);
        return account;
    }

    private JSONObject accountById(int customerId) {
        for (JSONObject a : mAccounts.values()) {
            if (a.getIntValue("customerId") == customerId) {
                return a;
            }
        }
        throw new Fail("401", "登录已失效，请重新登录");
    }

    /** CustomerInfoVo, or CustomerLoginRes when a token is given. */
    private JSONObject customerJson(JSONObject account, String token) {
        JSONObject res = new JSONObject(true);
        for (String key : new String[]{"customerId", "customerTel", "customerPwd", "customerName", "customerRole"}) {
            res.put(key, account.get(key));
        }
        if (token != null) {
            res.put("customerToken", token);
        }
        JSONArray states = new JSONArray();
        for (Object vin : account.getJSONArray("vins")) {
            JSONObject state = new JSONObject(true);
            state.put("vehicleVin", vin);
            state.put("vehicleState", vehicle((String) vin).getString("state"));
            states.add(state);
        }
        res.put("vehicleStateList", states);
        return res;
    }

    private JSONObject login(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, account.getInteger("customerId"));
        return customerJson(account, token);
    }

    /** Checks and uses up an SMS code sent to this phone. */
    private void useSmsCode(String tel, String smsCodeId, String code) {
        JSONObject sms = smsCodeId == null ? null : mSmsCodes.get(smsCodeId);
        if (sms == null || !sms.getString("phone").equals(tel) || !sms.getString("code").equals(code)) {
            throw new Fail("验证码错误");
        }
        mSmsCodes.remove(smsCodeId);
    }

    private Object sendSms(JSONObject req, JSONObject none) {
        String tel = req.getString("customerTel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        String id = UUID.randomUUID().toString().replace("-", "");
        JSONObject sms = new JSONObject();
        sms.put("phone", tel);
        sms.put("code", code);
        mSmsCodes.put(id, sms);
        mLastSmsCode.put(tel, code);
        System.out.println("[backend] 短信验证码 " + tel + " : " + code);
        JSONObject res = new JSONObject();
        res.put("smsCodeId", id);
        return res;
    }

    private Object register(JSONObject req, JSONObject none) {
        String tel = req.getString("customerTel");
        String pwd = req.getString("customerPwd");
        String role = req.getString("customerRole");
        String vin = blankToNull(req.getString("vehicleVin"));
        if (blankToNull(tel) == null || blankToNull(pwd) == null || blankToNull(req.getString("customerName")) == null) {
            throw new Fail("手机号码、密码和姓名不能为空");
        }
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Fail("请选择正确的用户类型");
        }
        if ("2".equals(role) && vin == null) {
            throw new Fail("车架号不能为空");
        }
        if (mAccounts.containsKey(tel)) {
            throw new Fail("该手机号码已注册");
        }
        if (vin != null) {
            vehicle(vin);
        }
        useSmsCode(tel, req.getString("smsCodeId"), req.getString("smsCode"));
        createAccount(tel, pwd, req.getString("customerName"), role, vin);
        return null;
    }

    private Object loginByPwd(JSONObject req, JSONObject none) {
        JSONObject account = mAccounts.get(req.getString("customerTel"));
        if (account == null) {
            throw new Fail("该手机号码未注册");
        }
        if (!account.getString("customerPwd").equals(req.getString("customerPwd"))) {
            throw new Fail("密码错误");
        }
        return login(account);
    }

    private Object loginByMsg(JSONObject req, JSONObject none) {
        String tel = req.getString("customerTel");
        JSONObject account = mAccounts.get(tel);
        if (account == null) {
            throw new Fail("该手机号码未注册");
        }
        useSmsCode(tel, req.getString("smsCodeId"), req.getString("smsCode"));
        return login(account);
    }

    private Object logout(JSONObject req, JSONObject customer) {
        mSessions.remove(req.getString("customerToken"));
        return null;
    }

    private Object updateBaseInfo(JSONObject req, JSONObject customer) {
        String pwd = blankToNull(req.getString("customerPassword"));
        String name = blankToNull(req.getString("customerName"));
        if (pwd == null && name == null) {
            throw new Fail("密码和姓名不能都为空");
        }
        if (pwd != null) {
            customer.put("customerPwd", pwd);
        }
        if (name != null) {
            customer.put("customerName", name);
        }
        return null;
    }

    private Object bindVehicle(JSONObject req, JSONObject customer) {
        String vin = vehicle(req.getString("vehicleVin")).getString("vehicleVin");
        JSONArray vins = customer.getJSONArray("vins");
        if (vins.contains(vin)) {
            throw new Fail("该车辆已绑定");
        }
        vins.add(vin);
        return null;
    }

    private Object unbindVehicle(JSONObject req, JSONObject customer) {
        if (!customer.getJSONArray("vins").remove(req.getString("vehicleVin"))) {
            throw new Fail("该车辆未绑定");
        }
        return null;
    }

    private Object createRecommend(JSONObject req, JSONObject customer) {
        if (blankToNull(req.getString("content")) == null) {
            throw new Fail("建议内容不能为空");
        }
        JSONObject r = new JSONObject(true);
        r.put("id", mRecommends.size() + 1);
        r.put("customerId", customer.get("customerId"));
        for (String key : new String[]{"content", "imgUrl", "videoUrl"}) {
            r.put(key, req.getString(key));
        }
        r.put("anonymityFlag", req.getBooleanValue("anonymityFlag"));
        r.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        mRecommends.add(r);
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    /** The catalogue vehicle with this VIN; fails for an unknown one. */
    private JSONObject vehicle(String vin) {
        for (JSONObject v : rows("vehicles")) {
            if (v.getString("vehicleVin").equals(vin)) {
                return v;
            }
        }
        throw new Fail("未查询到车辆，请检查车架号是否正确");
    }

    private Object vehicleInfo(JSONObject req, JSONObject none) {
        JSONObject v;
        try {
            v = vehicle(req.getString("vehicleVin"));
        } catch (Fail unknown) {
            return null;
        }
        JSONObject vehicle = new JSONObject(true);
        for (String key : new String[]{"vehicleId", "vehicleVin", "vehicleName", "vehicleType", "vehicleMac",
                "vehicleEngineNum", "saleTime", "serviceStatus", "dealer", "dealerAddress", "dealerContacts", "dealerTel"}) {
            vehicle.put(key, v.get(key));
        }
        JSONObject state = new JSONObject(true);
        state.put("vehicleStateId", v.get("vehicleId"));
        state.put("vehicleVin", v.get("vehicleVin"));
        state.put("vehicleName", v.get("vehicleName"));
        state.put("vehicleStatus", v.get("state"));
        state.put("vehicleAddress", v.get("address"));
        state.put("vehicleLatitude", v.get("latitude"));
        state.put("vehicleLongitude", v.get("longitude"));
        state.put("coordinateUpdateTime", v.get("coordinateUpdateTime"));
        JSONObject res = new JSONObject(true);
        res.put("vehicle", vehicle);
        res.put("vehicleState", state);
        return res;
    }

    private Object contactTels(JSONObject req, JSONObject customer) {
        String type = blankToNull(req.getString("contactTelType"));
        return select("contactTels", row -> type == null || type.equals(row.getString("contactTelType")));
    }

    private Object productPage(JSONObject req, JSONObject customer) {
        String type = blankToNull(req.getString("type"));
        return page(req, select("products", row -> (type == null || type.equals(row.getString("type")))
                && contains(row.getString("title"), req.getString("title"))));
    }

    private Object noticePage(JSONObject req, JSONObject customer) {
        return page(req, select("notices", row -> contains(row.getString("title"), req.getString("title"))));
    }

    private Object partPage(JSONObject req, JSONObject customer) {
        String year = blankToNull(req.getString("year"));
        String key = req.getString("searchKeyWord");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows("parts")) {
            JSONObject part = row.clone();
            part.remove("yearOffset");
            part.put("year", String.valueOf(thisYear - row.getIntValue("yearOffset")));
            if ((year == null || year.equals(part.getString("year")))
                    && (contains(part.getString("materialName"), key) || contains(part.getString("materialCode"), key))) {
                list.add(part);
            }
        }
        return page(req, list);
    }

    private Object banners(JSONObject req, JSONObject customer) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows("banners")) {
            JSONObject banner = new JSONObject(true);
            banner.put("title", row.get("title"));
            banner.put("pathUrl", row.get("pathUrl"));
            banner.put("imgUrl", row.get("imgUrl"));
            list.add(banner);
        }
        return list;
    }

    private Object aroundStations(JSONObject req, JSONObject customer) {
        String vin = req.getString("vehicleVin");
        if (vin == null || !customer.getJSONArray("vins").contains(vin)) {
            throw new Fail("该车辆未绑定");
        }
        JSONObject v = vehicle(vin);
        double lat = v.getDoubleValue("latitude");
        double lng = v.getDoubleValue("longitude");
        List<JSONObject> stations = new ArrayList<>();
        for (JSONObject row : rows("stations")) {
            JSONObject s = row.clone();
            s.put("km", distanceKm(lat, lng, row.getDoubleValue("stationLatitude"), row.getDoubleValue("stationLongitude")));
            stations.add(s);
        }
        stations.sort(Comparator.comparingDouble(s -> s.getDoubleValue("km")));
        for (JSONObject s : stations) {
            s.put("distance", String.format(java.util.Locale.ROOT, "%.2f", s.remove("km")));
        }
        JSONObject point = new JSONObject(true);
        point.put("uniqueNo", vin);
        point.put("latitude", v.get("latitude"));
        point.put("longitude", v.get("longitude"));
        point.put("name", v.get("vehicleName"));
        point.put("status", v.get("state"));
        point.put("latelyUpdateTime", v.get("coordinateUpdateTime"));
        JSONArray points = new JSONArray();
        points.add(point);
        JSONObject res = new JSONObject(true);
        res.put("aroundStationVoList", stations);
        res.put("locationPointVoList", points);
        return res;
    }

    private Object updateVersion(JSONObject req, JSONObject none) {
        JSONObject version = mCatalogue.getJSONObject("version");
        if (!version.getString("productCode").equals(req.getString("productCode"))) {
            throw new Fail("未知的产品：" + req.getString("productCode"));
        }
        JSONObject res = version.clone();
        res.remove("productCode");
        return res;
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<JSONObject> rows(String name) {
        return mCatalogue.getJSONArray(name).toJavaList(JSONObject.class);
    }

    private JSONObject rowById(String name, String id) {
        for (JSONObject row : rows(name)) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private List<JSONObject> select(String name, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(name)) {
            if (filter.test(row)) {
                list.add(row);
            }
        }
        return list;
    }

    /** {count of all matches, list of the requested page}; pageNum counts from 1. */
    private static JSONObject page(JSONObject req, List<JSONObject> all) {
        int pageNum = Math.max(1, req.getIntValue("pageNum"));
        int pageSize = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
        long from = (long) (pageNum - 1) * pageSize;
        JSONObject res = new JSONObject(true);
        res.put("count", all.size());
        res.put("list", from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
        return res;
    }

    private static boolean contains(String text, String part) {
        return blankToNull(part) == null || (text != null && text.contains(part.trim()));
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
