// Stand-in for the app's backend (the *.example hosts), which can't be had; written for this project.
// One small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port,
// one handler per path (the host of the app's URLs is ignored), all state in memory. The OkGo
// stand-in sends every request here when the system property "backend.url" is set to url().
package backend;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replies are JSON {@code {"status": 0, "msg": "ok", "result": ...}} (status 0 = success, 1 =
 * failure with a msg the screen toasts), an HTML page, or (under /static/upload/) a stored upload. Requests are handled one at a time
 * (synchronized on this server), so tests that change the public state can synchronize on it too.
 */
public final class BackendServer {

    /**
     * A request: method, path, the params of the query and of a form-encoded or multipart body
     * (text parts; the last value of a repeated key), every value of each key in order (multi),
     * and the file parts of a multipart body by part name.
     */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, List<String>> multi;
        public final Map<String, List<FilePart>> files;

        Req(String method, String path, Map<String, String> params, Map<String, List<String>> multi,
            Map<String, List<FilePart>> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.multi = multi;
            this.files = files;
        }

        /** Every value sent under this key (e.g. a repeated itemarr), trimmed; empty when none. */
        public List<String> all(String key) {
            List<String> out = new ArrayList<>();
            for (String v : multi.getOrDefault(key, Collections.emptyList())) out.add(v.trim());
            return out;
        }

        /** The file parts sent under this name; empty when none. */
        public List<FilePart> files(String name) {
            return files.getOrDefault(name, Collections.emptyList());
        }

        /** The param's value, trimmed; "" when absent. */
        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String fileName;
        public final byte[] data;

        public FilePart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** Answers one path: returns a JSON reply (a Map, see ok/fail) or a {@link Page}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An HTML reply. */
    public static final class Page {
        public final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** A user account. Plain public fields: tests may read and change them directly. */
    public static final class Account {
        public final int id;
        public final String token;
        public String mobile = "";
        /** As the app sends it: plain text. */
        public String password = "";
        /** WeChat openid, "" when not bound. */
        public String openId = "";
        public String name = "";
        /** "男", "女" or "" (unknown). */
        public String sex = "";
        public String image = "";
        /** Birthday as "yyyy/M/d HH:mm:ss", e.g. "1990/5/20 08:00:00"; "" when not set (see Profile.setBirthday). */
        public String birthday = "";
        public String province = "";
        public String city = "";
        public String xingZuo = "";
        public String shengXiao = "";
        /** Balance in yuan (UserPay); starts at 0 and only pay_send (spending) changes it. */
        public double balance;
        public int exp;
        public boolean vip;
        public LocalDateTime vipUntil;
        /** Signs of the orders this account has bought (other than VIP and top-ups). */
        public final List<String> purchases = Collections.synchronizedList(new ArrayList<>());
        public String appName = "", appVer = "", appOs = "";

        Account(int id, String token) {
            this.id = id;
            this.token = token;
        }

        /** vip, and vipUntil (when set) not yet passed. */
        public boolean isVip() {
            return vip && (vipUntil == null || vipUntil.isAfter(LocalDateTime.now()));
        }
    }

    /**
     * What an order sign (PaySign) stands for. kind: "vip" (makes the user VIP for vipDays),
     * "money" (a top-up of price + gift; gateway only), "shop" (a shop order, see Shop: paying it
     * marks it 待评价), or any other kind (recorded in Account.purchases, as are shop orders).
     */
    public static final class Order {
        public final String sign;
        public String kind;
        public double price;
        /** Price for users who are already VIP; below 0 means none. */
        public double vipPrice = -1;
        /** Top-ups: extra credit on top of the price. */
        public double gift;
        public int vipDays = 365;
        /** Free text for the kind's own use, e.g. what is bought. */
        public String item = "";

        Order(String sign, String kind, double price) {
            this.sign = sign;
            this.kind = kind;
            this.price = price;
        }
    }

    /** An Alipay / WeChat order handed out by pay_zfb / pay_wx. Nothing ever pays it. */
    public static final class Trade {
        public final String channel, tradeNo, paysign, token;
        public final double price;

        Trade(String channel, String tradeNo, String paysign, String token, double price) {
            this.channel = channel;
            this.tradeNo = tradeNo;
            this.paysign = paysign;
            this.token = token;
            this.price = price;
        }
    }

    // ---- state ---------------------------------------------------------------------------------

    /** Accounts by UserId (as a string). */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Orders by sign. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Trade> trades = Collections.synchronizedList(new ArrayList<>());
    /** Valid SMS codes by mobile; a code is used up by a successful login/register/password change. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Salts accepted in user_sms's sign = MD5(mobile + timestamp + salt); empty = not checked. */
    public final Set<String> smsSalts = Collections.synchronizedSet(new LinkedHashSet<>(
            List.of("YOUR_SIGN_SALT", "YOUR_SMS_SIGN_SALT", "SMS_SIGN_SALT")));
    /** The VIP order handed out by vip_buy (Pay 98, Pay_Vip 88 for renewals). */
    public final Order vipOrder;
    /** The top-up amounts handed out by pay_main. */
    public final List<Order> topUps = new ArrayList<>();
    /** Uploaded files by stored name, served at /static/upload/<name> (see saveUpload). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The wish pool (xuyuanchi_*) and follow (user_friends_*) paths and their state. */
    public final WishPool wishPool;
    /** The shop, address book and shop order paths (shop_*, user_goods, user_comment) and their state. */
    public final Shop shop;
    /** The masters (/Apis/DaShi_*) and IM account (/Apis/Im_NetEase.aspx) paths and their state. */
    public final Masters masters;
    /** The fortune tools (huangli_*, xiaoliuren, help, *_score, *_peidui, *_year) and their yearly-reading orders. */
    public final Fortune fortune;
    /** The bazi (bazi_paipan, suanming, My_Collect), compass (cpmpass_*) and share_send paths and their state. */
    public final Bazi bazi;
    /** The prayer paths (fangshengchi_*, hehuadeng_*, xuyuanshu_*, user_top, user_level, lingqian) and their state. */
    public final Prayer prayer;
    /** The profile paths (user_update, user_feedback) and today's fortune (xingzuo_day). */
    public final Profile profile;
    /** The home tabs (user_main, ver_info, mingli_main, qifu_main), user_task and the shrine hall (qifudian_*). */
    public final Home home;

    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;
    private HttpServer server;
    private ExecutorService executor;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BackendServer() {
        vipOrder = newOrder("vip", 98);
        vipOrder.vipPrice = 88;
        vipOrder.item = "VIP会员一年";
        double[][] amounts = {{30, 0}, {50, 0}, {100, 20}, {200, 60}, {500, 260}, {1000, 666}};
        for (double[] a : amounts) {
            Order o = newOrder("money", a[0]);
            o.gift = a[1];
            topUps.add(o);
        }
        wishPool = new WishPool(this);
        shop = new Shop(this);
        masters = new Masters(this);
        fortune = new Fortune(this);
        bazi = new Bazi(this);
        prayer = new Prayer(this);
        profile = new Profile(this);
        home = new Home(this);
        on("/user_sms", this::userSms);
        on("/user_login", this::userLogin);
        on("/user_reg", this::userReg);
        on("/user_changepass", this::userChangePass);
        on("/user_refresh", r -> withUser(r, a -> ok(userJson(a))));
        on("/share_ok", this::shareOk);
        on("/pay_main", this::payMain);
        on("/pay_send", this::paySend);
        on("/pay_zfb", r -> gatewayOrder(r, "alipay"));
        on("/pay_wx", r -> gatewayOrder(r, "wechat"));
        on("/vip_buy", r -> withUser(r, a -> ok(map("Pay", money(vipOrder.price),
                "Pay_Vip", money(vipOrder.vipPrice), "ItemImage", url() + "/static/vip.html",
                "PaySign", vipOrder.sign))));
        // UserProtocolDelegate (agreement) and UserPrivacyDelegate both load this page.
        on("/static/privacy.html", r -> page("隐私政策与用户协议",
                "本应用仅在提供服务所需的范围内收集和使用您的信息（手机号、设备信息），"
                        + "不会向第三方出售您的个人信息。使用本应用即表示您同意本协议。"));
        on("/static/vip.html", r -> page("VIP会员特权",
                "开通VIP会员可享受八字详批、运势解读等付费内容，以及商城会员价。"));
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Starts a server on 127.0.0.1 and a free port. */
    public static BackendServer start() throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    /** e.g. "http://127.0.0.1:41234", the value for the system property backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds or replaces the handler of a path such as "/user_login". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The last SMS code sent to this mobile (even if already used), or null. */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Creates an account with this mobile and password (no SMS needed). */
    public synchronized Account addAccount(String mobile, String password) {
        Account a = newAccount();
        a.mobile = mobile;
        a.password = password;
        a.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        return a;
    }

    public Account accountByToken(String token) {
        return find(a -> a.token.equals(token));
    }

    public Account accountByMobile(String mobile) {
        return find(a -> !a.mobile.isEmpty() && a.mobile.equals(mobile));
    }

    public Account accountByOpenId(String openId) {
        return find(a -> !a.openId.isEmpty() && a.openId.equals(openId));
    }

    /** Registers a new order sign for this kind and price. */
    public Order newOrder(String kind, double price) {
        Order o = new Order("PS" + hex(8), kind, price);
        orders.put(o.sign, o);
        return o;
    }

    /** What the account pays for the order: the VIP price when it has one and the user is VIP. */
    public static double priceFor(Account a, Order o) {
        return a.isVip() && o.vipPrice >= 0 ? o.vipPrice : o.price;
    }

    /**
     * Makes an order bought from the balance take effect (VIP time, or a purchase record); pay_send
     * calls it after spending the balance. Top-ups are never delivered: only a paid gateway order
     * would credit them, and the gateways here never pay.
     */
    public synchronized void deliver(Account a, Order o) {
        home.delivered(a, o);
        switch (o.kind) {
            case "vip":
                LocalDateTime from = a.isVip() && a.vipUntil != null ? a.vipUntil : LocalDateTime.now();
                a.vip = true;
                a.vipUntil = from.plusDays(o.vipDays);
                break;
            case "shop": // a shop order: now 待评价; recorded as a purchase too
                shop.paid(o);
                // fall through
            default:
                a.purchases.add(o.sign);
        }
    }

    /** Stores an uploaded file under a new name (keeping its extension); returns that name. */
    public String saveUpload(String fileName, byte[] data) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "");
        String name = hex(8) + ext;
        uploads.put(name, data);
        return name;
    }

    /** The URL an uploaded file is served at. */
    public String uploadUrl(String name) {
        return url() + "/static/upload/" + name;
    }

    /** The user object as the app reads it (SignInEntity.ResultBean / LoginUserInfoDataConver). */
    public Map<String, Object> userJson(Account a) {
        int lv = 1 + a.exp / 100;
        boolean vip = a.isVip();
        return map("UserId", a.id, "UserAccount", a.mobile, "UserOpenId", a.openId, "UserImToKen", masters.imToken(a.id),
                "UserName", a.name, "UserSex", a.sex, "UserImage", a.image, "UserShengRi", a.birthday,
                "UserProvince", a.province, "UserCity", a.city,
                "UserLevel", url() + "/static/level/Level_" + lv + ".png", "UserLevel_Lv", String.valueOf(lv),
                "UserLevel_Text", "Lv" + lv, "UserPay", a.balance, "IsDaShi", masters.masters.containsKey(a.id) ? 1 : 0,
                "IsOnline", masters.onlineFlag(a.id),
                "IsVip", vip ? 1 : 0, "VipTime", vip && a.vipUntil != null ? TIME.format(a.vipUntil) : "",
                "VipMsg", vip && a.vipUntil != null ? "VIP有效期至" + a.vipUntil.toLocalDate() : "",
                "UserAdmin", 0, "UserXingZuo", a.xingZuo, "UserShenXiao", a.shengXiao,
                "UserFocus", wishPool.focusCount(a.id), "UserFriends", wishPool.fansCount(a.id),
                "UserDynamic", wishPool.postCount(a.id), "AppName", a.appName, "AppVer", a.appVer,
                "AppOs", a.appOs, "ToKen", a.token);
    }

    /** {"status":0,"msg":"ok","result":result} (result left out when null). */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> m = map("status", 0, "msg", "ok");
        if (result != null) m.put("result", result);
        return m;
    }

    /** {"status":1,"msg":msg}. */
    public static Map<String, Object> fail(String msg) {
        return map("status", 1, "msg", msg);
    }

    /** A LinkedHashMap of key, value, key, value... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A price as the app shows it: "98", "9.9". */
    public static String money(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start();
        System.out.println(b.url());
    }

    // ---- handlers ------------------------------------------------------------------------------

    private Object userSms(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
        if (!smsSalts.isEmpty()) {
            boolean signed = false;
            for (String salt : smsSalts) {
                signed |= md5(mobile + r.get("timestamp") + salt).equalsIgnoreCase(r.get("sign"));
            }
            if (!signed) return fail("签名错误");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[SMS to " + mobile + "] 您的验证码是" + code + "，请勿泄露给他人。");
        return ok(null);
    }

    private Object userLogin(Req r) {
        Account a;
        switch (r.get("tag")) {
            case "account":
                a = accountByMobile(r.get("mobile"));
                if (a == null) return fail("该手机号未注册");
                if (a.password.isEmpty() || !a.password.equals(r.get("password"))) return fail("密码错误");
                break;
            case "wechat": {
                String openId = r.get("wechat");
                if (openId.isEmpty()) return fail("微信授权失败");
                a = accountByOpenId(openId);
                if (a == null) { // first WeChat login creates the account
                    a = newAccount();
                    a.openId = openId;
                    a.name = "微信用户" + a.id;
                }
                break;
            }
            case "sms": {
                String mobile = r.get("mobile");
                if (!checkSms(mobile, r.get("sms"))) return fail("验证码错误");
                a = accountByMobile(mobile);
                if (a == null) a = addAccount(mobile, ""); // first SMS login creates the account
                break;
            }
            default:
                return fail("参数错误");
        }
        return ok(userJson(appInfo(a, r)));
    }

    private Object userReg(Req r) {
        String mobile = r.get("mobile"), password = r.get("password");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
        if (password.length() < 6) return fail("密码至少6位");
        if (accountByMobile(mobile) != null) return fail("该手机号已注册");
        String openId = r.get("wechat");
        if (!openId.isEmpty() && accountByOpenId(openId) != null) return fail("该微信已绑定其他账号");
        if (!checkSms(mobile, r.get("sms"))) return fail("验证码错误");
        Account a = addAccount(mobile, password);
        a.openId = openId;
        return ok(userJson(appInfo(a, r)));
    }

    private Object userChangePass(Req r) {
        String mobile = r.get("mobile"), password = r.get("password");
        Account a = accountByMobile(mobile);
        if (a == null) return fail("该手机号未注册");
        if (password.length() < 6) return fail("密码至少6位");
        if (!checkSms(mobile, r.get("sms"))) return fail("验证码错误");
        a.password = password;
        return ok(userJson(a));
    }

    private Object shareOk(Req r) {
        return withUser(r, a -> {
            a.exp += 10;
            home.markDone(a, "分享转发");
            Map<String, Object> m = ok(null);
            m.put("addexp", "分享成功，经验+10");
            return m;
        });
    }

    private Object payMain(Req r) {
        return withUser(r, a -> {
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (Order o : topUps) {
                list.add(map("Id", id++, "TypeStr", "余额充值", "Money", money(o.price),
                        "PaySign", o.sign, "MoneyGift", money(o.gift)));
            }
            Map<String, Object> m = ok(list);
            m.put("UserPayType", List.of("1", "0")); // "1" WeChat, "0" Alipay (TopUpDelegate)
            return m;
        });
    }

    private Object paySend(Req r) {
        return withUser(r, a -> {
            Order o = orders.get(r.get("paysign"));
            if (o == null) return fail("订单不存在");
            if (o.kind.equals("money")) return fail("充值请使用支付宝或微信支付");
            long price = Math.round(priceFor(a, o) * 100), balance = Math.round(a.balance * 100);
            if (balance < price) return fail("余额不足，请先充值");
            a.balance = cents(balance - price);
            int exp = (int) (price / 100);
            a.exp += exp;
            deliver(a, o);
            Map<String, Object> m = ok(userJson(a));
            m.put("addexp", "支付成功，经验+" + exp);
            return m;
        });
    }

    private Object gatewayOrder(Req r, String channel) {
        return withUser(r, a -> {
            String sign = r.get("paysign");
            double price;
            if (!sign.isEmpty()) {
                Order o = orders.get(sign);
                if (o == null) return fail("订单不存在");
                price = priceFor(a, o);
            } else if (!r.get("str").isEmpty()) { // unsigned variant: tag, str, os
                price = 0;
            } else {
                return fail("参数错误");
            }
            String tradeNo = "T" + System.currentTimeMillis() + hex(3);
            trades.add(new Trade(channel, tradeNo, sign, a.token, price));
            if (channel.equals("alipay")) {
                return ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + tradeNo + "&total_amount=" + money(price)
                        + "&subject=" + (sign.isEmpty() ? r.get("tag") : orders.get(sign).kind)
                        + "&sign_type=RSA2&sign=" + hex(32));
            }
            return ok(map("appid", "wx0000000000000000", "prepayid", "wx" + tradeNo,
                    "partnerid", "1900000109", "package", "Sign=WXPay",
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "noncestr", hex(16), "sign", hex(16).toUpperCase()));
        });
    }

    // ---- helpers -------------------------------------------------------------------------------

    private interface UserAction {
        Object run(Account a);
    }

    /** Runs the action for the token's account, or answers "请先登录". */
    private Object withUser(Req r, UserAction action) {
        Account a = r.get("token").isEmpty() ? null : accountByToken(r.get("token"));
        return a == null ? fail("请先登录") : action.run(a);
    }

    private Account newAccount() {
        Account a = new Account(nextId++, hex(16));
        accounts.put(String.valueOf(a.id), a);
        return a;
    }

    private Account appInfo(Account a, Req r) {
        if (!r.get("app_name").isEmpty()) a.appName = r.get("app_name");
        if (!r.get("app_ver").isEmpty()) a.appVer = r.get("app_ver");
        if (!r.get("app_os").isEmpty()) a.appOs = r.get("app_os");
        return a;
    }

    /** True when the code is the one sent to the mobile; the code is then used up. */
    boolean checkSms(String mobile, String code) {
        return !code.isEmpty() && smsCodes.remove(mobile, code);
    }

    private Account find(java.util.function.Predicate<Account> p) {
        for (Account a : accounts.values()) if (p.test(a)) return a;
        return null;
    }

    private static double cents(long c) {
        return c / 100.0;
    }

    private static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x & 0xff));
            }
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Page page(String title, String text) {
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, List<String>> multi = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params, multi);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<FilePart>> files = new LinkedHashMap<>();
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params, multi);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, params, multi, files);
            }
            Handler h = handlers.get(path);
            Object reply;
            int code = 200;
            if (path.startsWith("/static/upload/")) {
                reply = uploads.get(path.substring("/static/upload/".length()));
                if (reply == null) {
                    code = 404;
                    reply = map("status", 404, "msg", "no such file: " + path);
                }
            } else if (h == null) {
                code = 404;
                reply = map("status", 404, "msg", "no such path: " + path);
            } else {
                try {
                    synchronized (this) {
                        reply = h.handle(new Req(ex.getRequestMethod(), path, params, multi, files));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    reply = map("status", 500, "msg", String.valueOf(e));
                }
            }
            boolean html = reply instanceof Page, raw = reply instanceof byte[];
            byte[] out = raw ? (byte[]) reply
                    : (html ? ((Page) reply).html : JSON.toJSONString(reply, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
            String guessed = raw ? java.net.URLConnection.guessContentTypeFromName(path) : null;
            ex.getResponseHeaders().set("Content-Type", raw ? (guessed != null ? guessed : "application/octet-stream")
                    : (html ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** Text parts go into params (UTF-8), parts with a filename into files. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> params,
                                       Map<String, List<String>> multi, Map<String, List<FilePart>> files) {
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char, so indexes in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + b.group(1);
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) break; // closing delimiter
            int next = all.indexOf("\r\n" + delim, start);
            int headEnd = all.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (name != null && fileName != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(new FilePart(fileName, data));
            } else if (name != null) {
                String value = new String(data, StandardCharsets.UTF_8);
                params.put(name, value);
                multi.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            at = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void parseForm(String form, Map<String, String> into, Map<String, List<String>> multi) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            String key = URLDecoder.decode(k, StandardCharsets.UTF_8), value = URLDecoder.decode(v, StandardCharsets.UTF_8);
            into.put(key, value);
            multi.computeIfAbsent(key, x -> new ArrayList<>()).add(value);
        }
    }
}
