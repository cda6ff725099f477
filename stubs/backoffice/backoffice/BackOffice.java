// Stands in for the back office: REST API, websocket and S3/OSS-style file storage, state kept in memory.
package backoffice;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.SM2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

/**
 * REST paths are matched from their first "admin-api/", "app-api/", "manage-api/" or "auth/" segment, so any
 * prefix in STRING_REQUEST_URL_HOST (e.g. "/prod-api") works. Storage answers path-style under "/fusion5/".
 * The websocket takes the access token as query "token" or as the last path segment.
 */
public class BackOffice {
    public static final String BUCKET = "fusion5", REST_PREFIX = "/prod-api", WS_PATH = "/socket";
    static final Gson GSON = new Gson();
    static final String[] KINDS = {"accident", "danger", "illegal"}; // evidence model 1, 2, 3
    static final Map<String, String> PLATE_COLORS = Map.of("1", "黄牌", "2", "蓝牌", "3", "绿牌", "4", "黄绿牌");
    static final Pattern API = Pattern.compile("/((?:admin-api|app-api|manage-api|auth)/.*)$");
    static final SecureRandom RANDOM = new SecureRandom();

    public static class Account {
        public long id, deptId, tenantId = 1;
        public String username, password, nickname, mobile, avatar = "", deptName = "", skAccount, skPassword;
    }

    public static class Case {
        public long id, userId, evidenceTime;
        public int model, status, pilotUploadState, level;
        public Integer type;
        public double longitude, latitude;
        public String pilotSn, deptName, plateNbr = "", plateCode, illegalCode, xzqh, dlCode, ldCode, address, typeName, serial;
        public final List<JsonObject> files = new ArrayList<>();
        boolean ended;
    }

    record Token(Account acc, String access, String refresh, long[] expires) {}
    record Sts(String secret, String token, String prefix, long expires) {}
    record Route(String method, Pattern path, boolean token, Handler h) {}
    interface Handler { Object handle(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public long accessTtlMillis = 30 * 60_000L;
    /** The storage getSts hands out: "minio" (S3 signing) or another provider such as "aliyun" (OSS signing); the storage takes both. */
    public String stsProvider = "minio";
    final SM2 sm2 = new SM2();
    final String publicKey = HexUtil.encodeHexStr(sm2.getQ(false)), privateKey = sm2.getDHex();
    final JsonObject seed;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, millis}
    final Map<String, Sts> sts = new HashMap<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    final List<JsonObject> uploads = new ArrayList<>(), wsMessages = new ArrayList<>();
    final Map<Long, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonObject> drones = new LinkedHashMap<>(), tasks = new LinkedHashMap<>();
    final Map<String, Long> parents = new HashMap<>();
    final Map<String, Case> sessions = new HashMap<>();
    final List<Case> cases = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    long nextId = 1;
    HttpServer http;
    Ws ws;
    String host;

    public BackOffice(Path data) throws IOException {
        try (var in = new InputStreamReader(Files.newInputStream(data), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject(); // lenient: the file has comments
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(GSON.fromJson(e, Account.class));
        for (Account a : accounts) nextId = Math.max(nextId, a.id + 1);
        routes();
    }

    /** Starts on free ports of 127.0.0.1 with the data file of stubs/backoffice (or -Dbackoffice.data). */
    public static BackOffice start() throws Exception { return start("127.0.0.1", 0, 0); }

    public static BackOffice start(String host, int port, int wsPort) throws Exception {
        BackOffice b = new BackOffice(Path.of(System.getProperty("backoffice.data", "stubs/backoffice/backoffice.json")));
        b.host = host;
        b.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        b.http.createContext("/", b::handle);
        b.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backoffice-http"); t.setDaemon(true); return t; }));
        b.http.start();
        b.ws = b.new Ws(new InetSocketAddress(host, wsPort));
        b.ws.start();
        b.ws.started.await();
        return b;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackOffice b = start(args.length > 2 ? args[2] : "127.0.0.1", port, args.length > 1 ? Integer.parseInt(args[1]) : port + 1);
        System.out.println("Back office stand-in\n  REST      " + b.baseUrl() + "\n  storage   http://" + b.hostPort() + "/" + BUCKET
                + "/\n  websocket ws://" + b.wsHost() + "?token=<accessToken>\n  app settings: STRING_REQUEST_URL_PROTOCOL=http STRING_REQUEST_URL_HOST="
                + b.requestHost() + " STRING_WS_URL_HOST=" + b.wsHost() + "\n  account: " + b.accounts.get(0).mobile + " / " + b.accounts.get(0).password);
    }

    // ---- in-process API for tests ----
    public void stop() throws InterruptedException { http.stop(0); ws.stop(1000); }
    public int httpPort() { return http.getAddress().getPort(); }
    public int wsPort() { return ws.getPort(); }
    String hostPort() { return host + ":" + httpPort(); }
    public String baseUrl() { return "http://" + requestHost() + "/"; }
    /** Value for STRING_REQUEST_URL_HOST (protocol "http"). */
    public String requestHost() { return hostPort() + REST_PREFIX; }
    /** Value for STRING_WS_URL_HOST. */
    public String wsHost() { return host + ":" + wsPort() + WS_PATH; }
    public synchronized List<JsonObject> wsMessages(int bizCode) {
        return wsMessages.stream().filter(m -> m.has("bizCode") && m.get("bizCode").getAsInt() == bizCode).toList();
    }
    /** Sends {bizCode, data, transmit, typeEnum, userIds} to every open app connection; returns how many got it. */
    public int sendCommand(int bizCode, Object data) {
        int n = 0;
        for (WebSocket c : ws.getConnections()) {
            if (!c.isOpen()) continue;
            Account a = c.getAttachment();
            c.send(GSON.toJson(map("bizCode", bizCode, "data", data, "transmit", false, "typeEnum", "BY_USER_SET", "userIds", List.of(a.id))));
            n++;
        }
        return n;
    }
    /** Cases of model 1 accident, 2 danger, 3 illegal, as their details answer them. */
    public synchronized List<Map<String, Object>> cases(int model) {
        return cases.stream().filter(c -> c.model == model).map(this::detail).toList();
    }
    public Map<String, byte[]> objects() { return new HashMap<>(objects); }
    /** Upload callbacks, batch uploads and plate events with their photos. */
    public synchronized List<JsonObject> uploads() {
        List<JsonObject> l = new ArrayList<>(uploads);
        l.addAll(events.values());
        return l;
    }
    /** Drones reported by drone/access, and flight tasks (taskId -> start/end), by key. */
    public synchronized Map<String, JsonObject> drones() { return new LinkedHashMap<>(drones); }
    public synchronized Map<String, JsonObject> tasks() { return new LinkedHashMap<>(tasks); }
    public synchronized String lastSmsCode(String phone) { String[] c = smsCodes.get(phone); return c == null ? null : c[0]; }
    public synchronized Account account(String username) { return accounts.stream().filter(a -> username.equals(a.username) || username.equals(a.mobile)).findFirst().orElse(null); }
    public synchronized void expireAccessTokens() { tokens.values().forEach(t -> t.expires()[0] = 0); }
    /** Publishes an app version (type 4) as the admin console does: its apk into storage under apk/, its entry among the versions. */
    public synchronized void publishApk(int softwareVersionCode, String versionName, int forcedUpdate, String log, byte[] apk) {
        String objectName = "apk/fusion5-" + softwareVersionCode + ".apk";
        objects.put(BUCKET + "/" + objectName, apk);
        objectTypes.put(BUCKET + "/" + objectName, "application/vnd.android.package-archive");
        seed.getAsJsonArray("appVersions").add(map2json(map("type", 4, "softwareVersionCode", softwareVersionCode, "versionCode", versionName,
                "versionName", versionName, "forcedUpdate", forcedUpdate, "log", log, "objectName", objectName)));
    }

    // ---- REST ----
    void on(String method, String path, boolean token, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), token, h));
    }

    void routes() {
        on("GET", "admin-api/system/auth/get-sm2-keys", false, r -> map("publicKey", publicKey, "privateKey", privateKey));
        on("POST", "admin-api/system/auth/pilot-login", false, r -> {
            Account a = account(dec(r.dto(0, "username", "userName", "account", "mobile", "phone")));
            if (a == null || !a.password.equals(dec(r.dto(1, "password", "pass", "passWord")))) throw new Fail(1002000000, "登录失败，账号密码不正确");
            return tokenInfo(issue(a));
        });
        on("POST", "manage-api/manage/auth/refresh-token", false, r -> {
            String rt = r.s("refreshToken");
            Token t = rt == null ? null : tokens.get(rt);
            if (t == null || !rt.equals(t.refresh())) throw new Fail(401, "刷新令牌无效");
            tokens.remove(t.access());
            tokens.remove(t.refresh());
            return tokenInfo(issue(t.acc()));
        });
        on("POST", "admin-api/system/auth/pilot-create-sk-cloud-user", true, r -> {
            String u = dec(r.s("username")), p = dec(r.s("password"));
            if (!(u.equals(r.user.username) || u.equals(r.user.mobile)) || !p.equals(r.user.password)) throw new Fail(1, "账号或密码不正确");
            if (r.user.skAccount == null) {
                r.user.skAccount = "fly" + r.user.mobile;
                r.user.skPassword = rand(5);
            }
            return sk(r.user);
        });
        on("GET", "admin-api/system/user/profile/get", true, r -> map("id", r.user.id, "username", r.user.username, "nickname", r.user.nickname,
                "mobile", r.user.mobile, "avatar", r.user.avatar, "deptId", r.user.deptId, "dept", map("id", String.valueOf(r.user.deptId), "name", r.user.deptName)));
        on("GET", "manage-api/manage/auth/send-forget-code-sms/{mobile}", false, r -> {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(r.arg(1), new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("[backoffice] SMS code for " + r.arg(1) + ": " + code);
            return true;
        });
        on("POST", "app-api/app/user/reset-password", false, r -> { // ForgetPasswordDTO(phone, code, pass)
            Account a = account(need(r.dto(0, "mobile", "phone", "username"), "手机号不能为空"));
            if (a == null) throw new Fail(1, "账号不存在");
            checkCode(a.mobile, r.dto(1, "code", "smsCode"));
            a.password = need(r.dto(2, "password", "pass", "newPassword"), "密码不能为空");
            return "密码重置成功";
        });
        on("POST", "auth/register", false, r -> { // RegisterDTO(code, phone, pass, pass, phone)
            String phone = need(r.dto(1, "mobile", "phone"), "手机号不能为空"), pass = need(r.dto(2, "password", "pass"), "密码不能为空");
            String confirm = r.dto(3, "confirmPassword", "rePassword", "passwordConfirm"), name = r.dto(4, "username", "userName");
            if (account(phone) != null) throw new Fail(1, "手机号已注册");
            checkCode(phone, r.dto(0, "code", "smsCode"));
            if (confirm != null && !confirm.equals(pass)) throw new Fail(1, "两次输入的密码不一致");
            Account a = new Account();
            a.id = nextId++;
            a.username = name == null ? phone : name;
            a.mobile = a.nickname = phone;
            a.password = pass;
            accounts.add(a);
            return true;
        });
        on("POST", "admin-api/fly/device/drone/access", true, r -> {
            String sn = need(r.s("droneSn"), "无人机SN不能为空");
            JsonObject d = r.body.deepCopy();
            d.addProperty("userId", r.user.id);
            d.addProperty("accessTime", System.currentTimeMillis());
            drones.put(sn, d);
            return sn;
        });
        on("GET", "manage-api/manage/device/drone/getByDroneSn", true, r -> {
            String sn = need(r.s("droneSn"), "无人机SN不能为空");
            return map("deviceId", sn, "vioCodeVOList", droneData(sn, "codes"), "vioAddLdList", droneData(sn, "roads"));
        });
        on("GET", "admin-api/traffic/illegal-code/list/drone/{sn}", true, r -> droneData(r.arg(1), "codes"));
        on("GET", "admin-api/traffic/illegal-dl/list/drone/{sn}", true, r -> droneData(r.arg(1), "roads"));
        on("GET", "admin-api/base/DL/info/getDetailLocation", true, r -> {
            String dl = need(r.s("DLInfo"), "道路不能为空").split("-")[0], ld = need(r.s("LDInfo"), "路段不能为空").split("-")[0];
            return roads().stream().filter(o -> dl.equals(str(o, "dlCode")) && ld.equals(str(o, "ldCode"))).map(o -> str(o, "detailedLocation")).distinct().toList();
        });
        on("POST", "admin-api/fly/device/drone/task/start", true, r -> {
            String id = r.s("taskId") != null ? r.s("taskId") : String.valueOf(nextId++);
            JsonObject t = map2json(map("taskId", id, "pilotSn", need(r.s("pilotSn"), "无人机SN不能为空"), "userId", r.user.id, "startTime", System.currentTimeMillis()));
            tasks.put(id, t);
            return id;
        });
        on("POST", "admin-api/fly/device/drone/task/end", true, r -> {
            JsonObject t = tasks.get(String.valueOf(r.s("taskId")));
            if (t == null || t.has("endTime")) throw new Fail(1, "飞行任务不存在或已结束");
            t.addProperty("endTime", System.currentTimeMillis());
            return true;
        });
        on("GET", "admin-api/base/fly-record/record-is-end", true, r -> {
            JsonObject t = tasks.get(String.valueOf(r.s("recordId")));
            return t == null || t.has("endTime");
        });
        // evidence: a session per pilotSn; endByPilot files the case, evidenceImagesByPilot adds its images
        on("POST", "admin-api/traffic/evidence/startByPilot", true, r -> {
            Case c = new Case();
            c.model = r.i("model", 0);
            if (c.model < 1 || c.model > 3) throw new Fail(1, "取证类型错误");
            c.pilotSn = need(r.s("pilotSn"), "无人机SN不能为空");
            c.userId = r.user.id;
            c.deptName = r.user.deptName;
            c.evidenceTime = System.currentTimeMillis();
            sessions.put(c.pilotSn, c);
            return true;
        });
        on("POST", "admin-api/traffic/evidence/endByPilot", true, r -> {
            Case c = sessions.get(String.valueOf(r.s("pilotSn")));
            if (c == null || c.ended) throw new Fail(1, "没有进行中的取证");
            c.longitude = r.d("longitude");
            c.latitude = r.d("latitude");
            JsonObject road = nearestRoad(c.longitude, c.latitude);
            c.address = road == null ? "" : str(road, "detailedLocation");
            c.id = nextId++;
            c.ended = true;
            cases.add(c);
            return true;
        });
        on("GET", "admin-api/traffic/evidence/cancelByPilot/{pilotSn}", true, r -> {
            Case c = sessions.get(r.arg(1));
            if (c == null || c.ended) throw new Fail(1, "没有进行中的取证");
            sessions.remove(r.arg(1));
            return true;
        });
        on("POST", "admin-api/traffic/evidence/upload/evidenceImagesByPilot", true, r -> {
            String sn = String.valueOf(r.s("pilotSn"));
            Case c = sessions.get(sn);
            if (c == null || !c.ended) throw new Fail(1, "没有已结束的取证");
            JsonArray images = r.body.has("images") ? r.body.getAsJsonArray("images") : new JsonArray();
            for (JsonElement e : images) {
                JsonObject im = e.getAsJsonObject();
                long fileId = im.get("djiFileId").getAsLong();
                if (uploads.stream().noneMatch(u -> u.has("djiFileId") && u.get("djiFileId").getAsLong() == fileId)) throw new Fail(1, "文件不存在: " + fileId);
                String url = str(im, "url");
                c.files.add(map2json(map("id", fileId, "djiFileId", String.valueOf(fileId), "djiFileType", 0, "djiSubFileType", 0, "type", 0, "previewUrl", url,
                        "thumbnailUrl", url, "webpUrl", url, "url", url, "createTime", im.has("createTime") ? im.get("createTime").getAsLong() : c.evidenceTime, "fileType", 1)));
            }
            sessions.remove(sn);
            return true;
        });
        for (int i = 0; i < 3; i++) {
            int model = i + 1;
            String k = "admin-api/traffic/" + KINDS[i] + "/";
            on("POST", k + "pilotPage", true, r -> {
                int no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", 10));
                String sn = r.s("pilotSn");
                List<Case> l = cases.stream().filter(c -> c.model == model && c.userId == r.user.id && (sn == null || sn.isEmpty() || sn.equals(c.pilotSn)))
                        .sorted(Comparator.comparingLong((Case c) -> c.evidenceTime).thenComparingLong(c -> c.id).reversed()).toList();
                List<Map<String, Object>> rows = l.stream().skip((long) (no - 1) * size).limit(size).map(this::listItem).toList();
                return map("list", rows, "records", rows, "total", l.size());
            });
            on("GET", k + "details/{id}", true, r -> detail(find(model, r)));
            on("GET", k + "submit/{id}", true, r -> {
                Case c = editable(find(model, r));
                if (model == 3 && (empty(c.illegalCode) || empty(c.plateNbr) || empty(c.dlCode) || empty(c.ldCode))) throw new Fail(1, "违法代码、车牌和违法路段不能为空");
                if (model != 3 && (empty(c.address) || (model == 2 && empty(c.typeName)))) throw new Fail(1, model == 2 ? "地址和隐患类型不能为空" : "地址不能为空");
                c.status = c.pilotUploadState = 1;
                c.serial = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + c.id;
                return true;
            });
            on("POST", k + "update", true, r -> {
                Case c = editable(find(model, r));
                if (model == 1) c.level = r.i("level", c.level);
                if (model == 2) c.typeName = r.s("type");
                if (model == 3) {
                    String code = r.s("illegalCode");
                    if (!empty(code) && droneData(c.pilotSn, "codes").stream().noneMatch(o -> code.equals(str(o, "code")))) throw new Fail(1, "违法代码不存在: " + code);
                    c.illegalCode = code;
                    c.xzqh = r.s("xzqh");
                    c.dlCode = r.s("dlCode");
                    c.ldCode = r.s("ldCode");
                    c.type = r.body.has("type") ? r.i("type", 0) : null;
                    c.plateNbr = r.s("plateNbr") == null ? "" : r.s("plateNbr");
                    c.plateCode = r.s("plateCode");
                }
                c.address = r.s(model == 3 ? "detailedLocation" : "address");
                return true;
            });
            on("POST", k + "deleteBatch", true, r -> {
                List<Case> del = new ArrayList<>();
                for (JsonElement e : r.body.getAsJsonArray("ids")) del.add(find(model, e.getAsLong(), r.user));
                if (del.stream().anyMatch(c -> c.status != 0)) throw new Fail(1, "已上传的案件不能删除");
                cases.removeAll(del);
                return true;
            });
        }
        on("GET", "admin-api/fly/media/getSts", true, r -> {
            String id = "STS" + rand(8).toUpperCase(), prefix = "media/" + r.user.id;
            Sts s = new Sts(rand(16), rand(24), prefix, System.currentTimeMillis() + 3600_000L);
            sts.put(id, s);
            return map("endpoint", "http://" + r.host(), "bucket", BUCKET, "objectKeyPrefix", prefix, "provider", stsProvider, "region", "cn-north-1",
                    "credentials", map("accessKeyId", id, "accessKeySecret", s.secret(), "securityToken", s.token(), "expiration", s.expires()));
        });
        on("POST", "admin-api/fly/media/uploadCallback", true, r -> {
            String key = BUCKET + "/" + need(r.s("objectKey"), "objectKey不能为空");
            byte[] b = objects.get(key);
            if (b == null) throw new Fail(1, "文件不存在: " + key);
            if (r.s("fingerprint") != null && !SecureUtil.md5().digestHex(b).equalsIgnoreCase(r.s("fingerprint"))) throw new Fail(1, "文件校验失败");
            String sn = String.valueOf(r.s("sn"));
            if (!parents.containsKey(sn)) parents.put(sn, nextId++);
            JsonObject u = map2json(map("kind", "media", "uuid", rand(16), "driveUuid", rand(16), "objectKey", r.s("objectKey"), "name", r.s("name"),
                    "djiParentId", parents.get(sn), "djiFileId", nextId++, "sn", sn, "fingerprint", r.s("fingerprint"), "userId", r.user.id));
            uploads.add(u);
            return u;
        });
        on("POST", "app-api/base/traffic/violation/create-event", true, r -> {
            need(r.s("droneSn"), "无人机SN不能为空");
            need(r.s("vioCode"), "违法代码不能为空");
            long id = nextId++;
            JsonObject e = r.body.deepCopy();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            e.addProperty("kind", "event");
            e.addProperty("eventId", id);
            e.addProperty("eventNo", "EV" + now.replaceAll("\\D", "").substring(0, 8) + id);
            e.addProperty("status", "0");
            e.addProperty("statusDesc", "待上传照片");
            e.addProperty("createTime", now);
            e.add("photoUrls", new JsonArray());
            events.put(id, e);
            return map("eventId", id, "eventNo", str(e, "eventNo"), "status", "0", "statusDesc", str(e, "statusDesc"), "createTime", now);
        });
        on("POST", "app-api/base/traffic/violation/bind-photos", true, r -> {
            JsonObject e = events.get(r.body.has("eventId") ? r.body.get("eventId").getAsLong() : -1);
            if (e == null) throw new Fail(1, "违法事件不存在");
            e.getAsJsonArray("photoUrls").addAll(storedUrls(r));
            e.addProperty("status", "1");
            e.addProperty("statusDesc", "照片已上传");
            return true;
        });
        on("POST", "app-api/base/traffic/violation/batch-upload", true, r -> {
            uploads.add(map2json(map("kind", "batch", "droneSn", r.s("droneSn"), "uploadTime", r.s("uploadTime"), "photoUrls", storedUrls(r), "userId", r.user.id)));
            return true;
        });
        on("GET", "app-api/app/apk-version/appVersion", true, r -> {
            int type = r.i("type", 4);
            JsonObject v = null;
            for (JsonElement e : seed.getAsJsonArray("appVersions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsInt() == type && (v == null || o.get("softwareVersionCode").getAsInt() > v.get("softwareVersionCode").getAsInt())) v = o;
            }
            if (v == null) throw new Fail(1, "暂无版本信息");
            v = v.deepCopy();
            String key = BUCKET + "/" + str(v, "objectName");
            byte[] apk = objects.get(key);
            v.addProperty("url", "http://" + r.host() + "/" + key);
            v.addProperty("size", apk == null ? 0 : apk.length / 1048576.0); // MB
            v.addProperty("md5", apk == null ? "" : SecureUtil.md5().digestHex(apk));
            return v;
        });
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/" + BUCKET + "/")) {
                storage(ex, path.substring(1));
                return;
            }
            Matcher am = API.matcher(path);
            Req r = new Req(ex);
            Map<String, Object> out = am.find() ? api(r, am.group(1)) : res(404, "请求地址不存在: " + path, null);
            System.out.println("[backoffice] " + ex.getRequestMethod() + " " + path + " -> " + out.get("code"));
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    synchronized Map<String, Object> api(Req r, String p) {
        for (Route rt : routes) {
            Matcher m = rt.path().matcher(p);
            if (!rt.method().equals(r.ex.getRequestMethod()) || !m.matches()) continue;
            r.m = m;
            try {
                if (rt.token() && (r.user = user(r.ex)) == null) return res(401, "账号未登录", null);
                return res(0, "", rt.h().handle(r));
            } catch (Fail f) {
                return res(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return res(500, "系统异常: " + e, null);
            }
        }
        return res(404, "请求地址不存在: " + p, null);
    }

    static Map<String, Object> res(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }

    Account user(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) t = ex.getRequestHeaders().getFirst("token");
        return validAccess(t == null ? null : t.replaceFirst("^Bearer\\s+", ""));
    }

    Account validAccess(String access) {
        Token t = access == null ? null : tokens.get(access);
        return t != null && access.equals(t.access()) && t.expires()[0] > System.currentTimeMillis() ? t.acc() : null;
    }

    Token issue(Account a) {
        Token t = new Token(a, rand(16), rand(16), new long[]{System.currentTimeMillis() + accessTtlMillis});
        tokens.put(t.access(), t);
        tokens.put(t.refresh(), t);
        return t;
    }

    Map<String, Object> tokenInfo(Token t) {
        Account a = t.acc();
        return map("userId", String.valueOf(a.id), "accessToken", t.access(), "refreshToken", t.refresh(), "tenantId", a.tenantId,
                "deptId", String.valueOf(a.deptId), "expiresTime", t.expires()[0], "skCloudUserInfo", a.skAccount == null ? null : sk(a));
    }

    /** The flight account, SM2-encrypted with the public key as LoginStatusActivity decrypts it. */
    Map<String, Object> sk(Account a) {
        return map("userId", String.valueOf(a.id), "userAccount", sm2.encryptHex(a.skAccount, KeyType.PublicKey), "password", sm2.encryptHex(a.skPassword, KeyType.PublicKey));
    }

    String dec(String hex) {
        need(hex, "参数不能为空");
        try {
            return sm2.decryptStr(hex, KeyType.PrivateKey);
        } catch (Exception e) {
            throw new Fail(1, "解密失败");
        }
    }

    void checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 5 * 60_000L) throw new Fail(1, "验证码不正确或已过期");
        smsCodes.remove(phone);
    }

    List<JsonObject> droneData(String sn, String what) {
        JsonObject d = seed.getAsJsonObject("drones");
        JsonArray a = (d.has(sn) ? d.getAsJsonObject(sn) : d.getAsJsonObject("default")).getAsJsonArray(what);
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    List<JsonObject> roads() {
        List<JsonObject> l = new ArrayList<>();
        for (String sn : seed.getAsJsonObject("drones").keySet()) l.addAll(droneData(sn, "roads"));
        return l;
    }

    JsonObject nearestRoad(double lon, double lat) {
        if (lon == 0 || lat == 0) return null;
        return roads().stream().min(Comparator.comparingDouble(o -> Math.pow(o.get("longitude").getAsDouble() - lon, 2) + Math.pow(o.get("latitude").getAsDouble() - lat, 2))).orElse(null);
    }

    /** Name from the road table for the given field/code pairs, e.g. ("dlName", "dlCode", "10001") -> 文三路; null when the last code is unset. */
    String roadName(String nameField, String... fieldCodes) {
        if (empty(fieldCodes[fieldCodes.length - 1])) return null;
        return roads().stream().filter(o -> { for (int i = 0; i < fieldCodes.length; i += 2) if (!String.valueOf(fieldCodes[i + 1]).equals(str(o, fieldCodes[i]))) return false; return true; })
                .map(o -> str(o, nameField)).findFirst().orElse(fieldCodes[fieldCodes.length - 1]);
    }

    JsonArray storedUrls(Req r) {
        JsonArray urls = r.body.has("photoUrls") ? r.body.getAsJsonArray("photoUrls") : new JsonArray();
        if (urls.isEmpty()) throw new Fail(1, "照片不能为空");
        for (JsonElement e : urls) {
            String u = e.getAsString();
            int i = u.indexOf("/" + BUCKET + "/");
            String key = i < 0 ? "" : URLDecoder.decode(u.substring(i + 1).replaceFirst("\\?.*", ""), StandardCharsets.UTF_8);
            if (!objects.containsKey(key)) throw new Fail(1, "照片不存在: " + u);
        }
        return urls;
    }

    Case find(int model, Req r) { return find(model, (long) Double.parseDouble(r.m.groupCount() > 0 ? r.arg(1) : need(r.s("id"), "id不能为空")), r.user); }

    Case find(int model, long id, Account user) {
        return cases.stream().filter(c -> c.id == id && c.model == model && c.userId == user.id).findFirst().orElseThrow(() -> new Fail(1, "案件不存在: " + id));
    }

    static Case editable(Case c) {
        if (c.status != 0) throw new Fail(1, "案件已上传，不能修改");
        return c;
    }

    Map<String, Object> listItem(Case c) {
        String img = c.files.isEmpty() ? null : str(c.files.get(0), "url");
        return switch (c.model) {
            case 1 -> map("id", c.id, "level", c.level, "evidenceTime", c.evidenceTime, "accidentAddress", c.address, "accidentImageUrl", img, "evidenceStatus", c.status);
            case 2 -> map("id", c.id, "dangerTypeName", c.typeName == null ? "" : c.typeName, "evidenceTime", c.evidenceTime, "dangerAddress", c.address,
                    "evidenceImageUrl", img, "evidenceStatus", c.status);
            default -> map("id", c.id, "plateNbr", c.plateNbr, "evidenceTime", c.evidenceTime, "evidenceAddress", c.address, "evidenceImageUrl", img, "evidenceStatus", c.status);
        };
    }

    Map<String, Object> detail(Case c) {
        Map<String, Object> m = map("id", c.id, "evidenceTime", c.evidenceTime, "pilotUploadState", c.pilotUploadState, "fileInfo", c.files);
        if (c.model == 1) m.putAll(map("address", c.address, "level", c.level));
        else if (c.model == 2) m.putAll(map("address", c.address == null ? "" : c.address, "type", c.typeName));
        else {
            String desc = empty(c.illegalCode) ? null : droneData(c.pilotSn, "codes").stream().filter(o -> c.illegalCode.equals(str(o, "code"))).map(o -> str(o, "description")).findFirst().orElse("");
            m.putAll(map("plateNbr", c.plateNbr, "plateColor", PLATE_COLORS.getOrDefault(String.valueOf(c.plateCode), ""), "plateType", "", "xzqh", c.xzqh == null ? "" : c.xzqh,
                    "xzqhName", roadName("xzqhName", "xzqh", c.xzqh), "dlCode", c.dlCode, "dlName", roadName("dlName", "dlCode", c.dlCode), "ldCode", c.ldCode,
                    "ldName", roadName("ldName", "dlCode", c.dlCode, "ldCode", c.ldCode), "detailedLocation", c.address, "type", c.type, "illegalCode", c.illegalCode, "illegalDescription", desc,
                    "uploadSerialNumber", c.serial, "longitude", c.longitude, "latitude", c.latitude, "pilotSn", c.pilotSn, "droneSn", c.pilotSn,
                    "deptName", c.deptName, "uploadStatus", c.status));
        }
        return m;
    }

    // ---- storage: path-style "bucket/key"; PUT needs a getSts key (AWS v2/v4 or OSS header), GET is public ----
    void storage(HttpExchange ex, String key) throws IOException {
        // Only PUT, GET and HEAD are served. Every other method gets a bare 405 here, including
        // DELETE, which S3 and OSS both accept for deleting an object.
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            // Only the access key id is read from Authorization: the "Credential=" scope of AWS
            // v4, or "AWS id:" / "OSS id:" of the v2 and OSS schemes. The signature after it is
            // never recomputed or compared, unlike S3 and OSS, which check it against the secret
            // and refuse a mismatch with 403 SignatureDoesNotMatch.
            Matcher m = Pattern.compile("Credential=([^/]+)/|^(?:AWS|OSS) ([^:]+):").matcher(auth);
            Sts s;
            synchronized (this) { s = m.find() ? sts.get(m.group(1) != null ? m.group(1) : m.group(2)) : null; }
            String token = ex.getRequestHeaders().getFirst("x-amz-security-token");
            if (token == null) token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            // An upload with no security-token header is still accepted here as long as the key id
            // is known, unexpired and the key lies under its prefix. S3 and OSS require the
            // session token whenever temporary STS credentials are used.
            if (s == null || s.expires() < System.currentTimeMillis() || (token != null && !token.equals(s.token())) || !key.startsWith(BUCKET + "/" + s.prefix() + "/")) {
                send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code><Message>Access Denied</Message></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] b = ex.getRequestBody().readAllBytes();
            // The per-chunk signatures of an aws-chunked body are thrown away by unchunk. S3
            // verifies each one against the previous signature and rejects the upload if any
            // fails.
            if (String.valueOf(ex.getRequestHeaders().getFirst("x-amz-content-sha256")).startsWith("STREAMING-")) b = unchunk(b);
            objects.put(key, b);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
            String md5 = SecureUtil.md5().digestHex(b);
            ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", md5);
            ex.getResponseHeaders().add("x-amz-request-id", md5);
            System.out.println("[backoffice] stored " + key + " (" + b.length + " bytes)");
            send(ex, 200, null, new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] b = objects.get(key);
            if (b != null) ex.getResponseHeaders().add("ETag", "\"" + SecureUtil.md5().digestHex(b) + "\"");
            if (b == null) send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            else if (method.equals("HEAD")) {
                ex.getResponseHeaders().add("Content-Type", objectTypes.get(key));
                ex.sendResponseHeaders(200, -1);
            } else send(ex, 200, objectTypes.get(key), b);
        } else send(ex, 405, null, new byte[0]);
    }

    /** Decodes the AWS client's aws-chunked body: "size;chunk-signature=...\r\n data \r\n" ... "0;...". */
    static byte[] unchunk(byte[] b) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            int n = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (n == 0) break;
            o.write(b, eol + 2, n);
            i = eol + 2 + n + 2;
        }
        return o.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- websocket ----
    class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Ws(InetSocketAddress a) {
            super(a);
            setReuseAddr(true);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake h) throws InvalidDataException {
            String d = h.getResourceDescriptor();
            Matcher m = Pattern.compile("[?&]token=([^&]+)").matcher(d);
            String token = m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : d.replaceFirst("\\?.*", "").replaceFirst(".*/", "");
            Account a;
            synchronized (BackOffice.this) { a = validAccess(token); }
            if (a == null) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "token invalid");
            conn.setAttachment(a);
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, h);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake h) {
            System.out.println("[backoffice] websocket open: user " + ((Account) conn.getAttachment()).id);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            if (text.equals("ping")) {
                conn.send("pong");
                return;
            }
            try {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                m.addProperty("receivedBy", ((Account) conn.getAttachment()).id);
                synchronized (BackOffice.this) { wsMessages.add(m); }
                if (!m.has("bizCode") || m.get("bizCode").getAsInt() != 20014) System.out.println("[backoffice] websocket message " + text);
            } catch (RuntimeException e) {
                System.out.println("[backoffice] websocket message not JSON: " + text);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            System.out.println("[backoffice] websocket closed " + code + " " + reason);
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            System.out.println("[backoffice] websocket error " + e);
            started.countDown();
        }

        @Override
        public void onStart() { started.countDown(); }
    }

    // ---- helpers ----
    class Req {
        final HttpExchange ex;
        final JsonObject body;
        final Map<String, String> q = new HashMap<>();
        Matcher m;
        Account user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }

        String arg(int i) { return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8); }
        String host() { String h = ex.getRequestHeaders().getFirst("Host"); return h == null ? hostPort() : h; }
        String s(String k) { return body.has(k) ? str(body, k) : q.get(k); }
        int i(String k, int def) { String v = s(k); return empty(v) ? def : (int) Double.parseDouble(v); }
        double d(String k) { String v = s(k); return empty(v) ? 0 : Double.parseDouble(v); }

        /** A DTO field by one of its likely names, else by its position in the body. */
        String dto(int pos, String... names) {
            for (String n : names) if (body.has(n) && !body.get(n).isJsonNull()) return body.get(n).getAsString();
            int i = 0;
            for (var e : body.entrySet()) if (i++ == pos && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            return null;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static String need(String s, String msg) {
        if (empty(s)) throw new Fail(1, msg);
        return s;
    }

    static String rand(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexUtil.encodeHexStr(b);
    }

    static JsonObject map2json(Map<String, Object> m) { return GSON.toJsonTree(m).getAsJsonObject(); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
