// Part of the backend stand-in (see BackendServer), written for this project: masters (DaShi_*: applications,
// list, profiles, reviews, income, online status, services) and the IM account paths (Im_NetEase).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.FilePart;
import backend.BackendServer.Order;
import backend.BackendServer.Req;
import backend.Shop.ShopOrder;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;

/**
 * A master is an account (Master.id = its UserId) with a profile, specialities (codes "1".."7",
 * see SPECIALITIES) and services taken from the catalogue at his own price, each with an order
 * sign (a BackendServer Order of kind "dashi") that shop_order turns into an unpaid consultation
 * order (a Shop.ShopOrder with masterId set: paid and reviewed like a shop order). Counts, ratings
 * and scores follow the stored comments and paid consultations. 15 masters are seeded (with
 * accounts without a mobile); users apply with DaShi_Post and become masters through approve (the
 * admin step, for tests). Lists are paged with page (from 1) and size (default 10), EndCount 0
 * while more pages follow. Tests may read and change the public state directly (synchronized on
 * the server).
 */
public final class Masters {

    /** Speciality names by code "1".."7" (index + 1), as the app's checkboxes order them. */
    public static final List<String> SPECIALITIES = List.of("八字", "风水", "六爻", "金口诀", "紫微斗数", "奇门遁甲", "梅花易数");

    /** An approved master (id = his account's UserId). */
    public static final class Master {
        public final int id;
        public String name, intro = "";
        /** Speciality codes "1".."7". */
        public final List<String> types = new ArrayList<>();
        /** Services by name, in the order added: Orders of kind "dashi" (sign = the app's ordersign, price). */
        public final Map<String, Order> services = new LinkedHashMap<>();
        public boolean online = true;
        /** Consultations answered before the stand-in started (seeded masters); paid ones add to it. */
        public int pastAnswers;

        Master(int id, String name) { this.id = id; this.name = name; }
    }

    /** A DaShi_Post application. status: "0" under review, "1" refused, "2" approved. */
    public static final class Application {
        public int id, userId;
        public String name = "", cardId = "", phone = "", intro = "", other = "", status = "0";
        public final List<String> types = new ArrayList<>();
        /** Stored names of the two ID photos (see BackendServer.saveUpload). */
        public final List<String> images = new ArrayList<>();
        public LocalDateTime time = LocalDateTime.now();
    }

    /** A review of a master: seeded (orderId 0) or left with user_comment on a paid consultation. */
    public static final class Comment {
        public int masterId, orderId;
        public String userName = "", userImage = "", buyType = "", content = "";
        public double quality, attitude, speed;
        public final List<String> labels = new ArrayList<>();
        public boolean anonymous;
        public LocalDateTime time = LocalDateTime.now();
    }

    /** Approved masters by id, in the order they became masters (the list's order). */
    public final Map<Integer, Master> masters = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Application> applications = Collections.synchronizedList(new ArrayList<>());
    public final List<Comment> comments = Collections.synchronizedList(new ArrayList<>());
    /** Service names and their default prices (what DaShi_MyInfo offers to add). */
    public final Map<String, Double> catalogue = new LinkedHashMap<>();
    /** IM tokens made by Im_NetEase tag=create, by UserId (IM account "u" + UserId). */
    public final Map<Integer, String> imAccounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** IM tokens stored on the users by tag=settoken (their UserImToKen), by UserId. */
    public final Map<Integer, String> imTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    /** How many tag=create requests came (a token is made only on the first of a user's). */
    public int imCreates;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final BackendServer server;
    private int nextApplicationId = 1;

    Masters(BackendServer server) {
        this.server = server;
        Object[] cat = {"八字详批", 88.0, "八字合婚", 128.0, "事业财运", 68.0, "流年运势", 98.0, "姻缘感情", 78.0,
                "风水布局", 188.0, "起名改名", 168.0, "择日吉时", 58.0, "六爻占卜", 48.0, "紫微命盘", 108.0};
        for (int i = 0; i < cat.length; i += 2) catalogue.put((String) cat[i], (Double) cat[i + 1]);
        seed();
        server.on("/Apis/DaShi_Post.aspx", this::post);
        server.on("/Apis/DaShi_List.aspx", this::list);
        server.on("/Apis/DaShi_Info.aspx", this::info);
        server.on("/Apis/DaShi_Comment.aspx", this::commentList);
        server.on("/Apis/DaShi_Pay.aspx", this::income);
        server.on("/Apis/DaShi_Cmd.aspx", this::cmd);
        server.on("/Apis/DaShi_MyInfo.aspx", r -> withMaster(r, m -> ok(myInfo(m))));
        server.on("/Apis/DaShi_Update.aspx", this::update);
        server.on("/Apis/Im_NetEase.aspx", this::im);
    }

    // ---- public API ----------------------------------------------------------------------------

    /** The admin step: approves the application; its user becomes a master (no services yet). */
    public Master approve(Application app) {
        synchronized (server) {
            app.status = "2";
            Master m = masters.containsKey(app.userId) ? masters.get(app.userId) : addMaster(app.userId, app.name);
            m.name = app.name;
            m.intro = app.intro;
            m.types.clear();
            m.types.addAll(app.types);
            return m;
        }
    }

    /** Approves the account's latest application (IllegalStateException when it has none). */
    public Master approve(Account a) {
        Application app = latestApplication(a.id);
        if (app == null) throw new IllegalStateException("no application from user " + a.id);
        return approve(app);
    }

    public Application latestApplication(int userId) {
        Application last = null;
        synchronized (applications) {
            for (Application x : applications) if (x.userId == userId) last = x;
        }
        return last;
    }

    /** Offers the service (a catalogue name) at this price, or reprices it; returns its order sign. */
    public Order setService(Master m, String name, double price) {
        Order o = m.services.computeIfAbsent(name, k -> server.newOrder("dashi", price));
        o.price = price;
        o.item = name;
        return o;
    }

    public void removeService(Master m, String name) {
        Order o = m.services.remove(name);
        if (o != null) server.orders.remove(o.sign);
    }

    /** Marks a consultation (or shop) order paid as pay_send would, without spending a balance. */
    public void markPaid(ShopOrder o) {
        synchronized (server) {
            Order pay = server.orders.get(o.sign);
            Account a = server.accounts.get(String.valueOf(o.userId));
            if (pay != null && a != null) server.deliver(a, pay);
        }
    }

    /** The master's paid consultations (待评价 or 已完成), oldest first. */
    public List<ShopOrder> paidOrders(int masterId) {
        synchronized (server.shop.orders) {
            return server.shop.orders.stream().filter(o -> o.masterId.equals(String.valueOf(masterId))
                    && (o.status.equals("3") || o.status.equals("4"))).collect(Collectors.toList());
        }
    }

    /** The master's comments, newest first. */
    public List<Comment> commentsOf(int masterId) {
        List<Comment> out;
        synchronized (comments) {
            out = comments.stream().filter(c -> c.masterId == masterId).collect(Collectors.toList());
        }
        Collections.reverse(out);
        return out;
    }

    // ---- used by BackendServer and Shop --------------------------------------------------------

    String imToken(int userId) {
        return imTokens.getOrDefault(userId, "");
    }

    /** IsOnline of userJson: the master's status; 1 for other users (as before masters existed). */
    int onlineFlag(int userId) {
        Master m = masters.get(userId);
        return m == null || m.online ? 1 : 0;
    }

    /** shop_order with ordersign and no tag: an unpaid consultation order for that service. */
    Object buy(Account a, String sign) {
        for (Master m : snapshot()) {
            for (Order s : m.services.values()) {
                if (!s.sign.equals(sign)) continue;
                if (m.id == a.id) return fail("不能购买自己的服务");
                ShopOrder o = server.shop.addConsultation(a, String.valueOf(m.id), s.item, s.price);
                Map<String, Object> reply = ok(map("OrderId", String.valueOf(o.id), "OrderTime", TIME.format(o.time),
                        "OrderPay", money(o.allPay), "BuyType", s.item, "ItemName", s.item,
                        "ItemId", String.valueOf(m.id), "DaShi_Name", m.name, "PaySign", o.sign));
                reply.put("PaySign", o.sign);
                return reply;
            }
        }
        return fail("该服务不存在或已下架");
    }

    /** The OrderItem of a consultation in the shop_order list. */
    Map<String, Object> orderItem(ShopOrder o) {
        Master m = masters.get(number(o.masterId, -1));
        return map("ItemId", number(o.masterId, 0), "ItemName", o.service, "ItemImages", m == null ? "" : avatar(m),
                "BuyType", o.service, "ItemPay", (int) Math.round(o.allPay), "ItemPay_Vip", money(o.allPay));
    }

    /** user_comment on a paid consultation: the review joins the master's comments. */
    void reviewed(Account a, ShopOrder o, Shop.Review v) {
        Comment c = comment(number(o.masterId, -1), o.id, a.name, o.service, v.content, v.quality, v.attitude, v.speed);
        c.userImage = a.image;
        c.labels.addAll(v.labels);
        c.anonymous = v.anonymous;
        c.time = v.time;
    }

    // ---- handlers ------------------------------------------------------------------------------

    private Object post(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (masters.containsKey(a.id)) return fail("您已经是大师了");
        Application last = latestApplication(a.id);
        if (last != null && last.status.equals("0")) return fail("您的申请正在审核中，请耐心等待");
        String name = r.get("name"), cardId = r.get("cardid"), phone = r.get("phone"), intro = r.get("myinfo");
        List<String> types = types(r);
        List<FilePart> front = r.files("card_image1"), back = r.files("card_image2");
        String error = name.isEmpty() ? "请填写真实姓名"
                : !cardId.matches("[1-9]\\d{7}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}")
                && !cardId.matches("[1-9]\\d{5}[1-9]\\d{3}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}[0-9Xx]") ? "身份证号格式错误"
                : !phone.matches("1\\d{10}") ? "手机号格式错误"
                : intro.isEmpty() ? "请填写个人简介"
                : types == null ? "类型错误"
                : types.isEmpty() ? "请至少选择一个擅长类型"
                : front.isEmpty() || back.isEmpty() || front.get(0).data.length == 0 || back.get(0).data.length == 0
                ? "请上传身份证正反面照片" : null;
        if (error != null) return fail(error);
        Application app = new Application();
        app.id = nextApplicationId++;
        app.userId = a.id;
        app.name = name; app.cardId = cardId; app.phone = phone; app.intro = intro; app.other = r.get("otherinfo");
        app.types.addAll(types);
        for (FilePart f : List.of(front.get(0), back.get(0))) app.images.add(server.saveUpload(f.fileName, f.data));
        applications.add(app);
        return ok(map("Id", app.id, "Status", app.status));
    }

    private Object list(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Master m : snapshot()) {
            double low = m.services.values().stream().mapToDouble(o -> o.price).min().orElse(-1);
            rows.add(map("DaShi_Id", String.valueOf(m.id), "DaShi_Image", avatar(m), "DaShi_Name", m.name,
                    "DaShi_PingFen", averages(m.id)[3], "DaShi_PingJia", String.valueOf(commentsOf(m.id).size()),
                    "DaShi_Pay", low < 0 ? "" : money(low), "DaShi_JieDa", String.valueOf(answers(m)),
                    "DaShi_Info", m.intro, "DaShi_Status", m.online ? "1" : "0", "DaShi_ZhuanChang", specialities(m)));
        }
        return paged(r, rows, 0);
    }

    private Object info(Req r) {
        Master m = masters.get(number(r.get("dashiid"), -1));
        if (m == null) return fail("大师不存在");
        Account acc = server.accounts.get(String.valueOf(m.id));
        String[] avg = averages(m.id);
        List<Object> pays = new ArrayList<>(), shown = new ArrayList<>();
        for (Order s : m.services.values()) pays.add(map("DaShi_PayTxt", s.item, "DaShi_Pay", money(s.price), "OrderSign", s.sign));
        List<Comment> all = commentsOf(m.id);
        for (Comment c : all.subList(0, Math.min(3, all.size()))) shown.add(commentJson(c));
        return ok(map("DaShi_Info", map("DaShi_Id", String.valueOf(m.id), "DaShi_Image", avatar(m),
                        "DaShi_Cover", server.url() + "/static/dashi/cover_" + m.id + ".png", "DaShi_Name", m.name,
                        "DaShi_Sex", acc == null ? "" : acc.sex, "DaShi_ZhuanChang", specialities(m),
                        "DaShi_JieDa", String.valueOf(answers(m)), "DaShi_PingJia", String.valueOf(all.size()),
                        "DaShi_Info", m.intro, "DaShi_Status", m.online ? "1" : "0", "DaShi_PingFen", avg[3],
                        "DaShi_JieDaZhiLiang", avg[0], "DaShi_FuWuTaiDu", avg[1], "DaShi_HuiFuSuDu", avg[2]),
                "DaShi_Pay", pays, "DaShi_Comment", shown));
    }

    private Object commentList(Req r) {
        Master m = masters.get(number(r.get("dashiid"), -1));
        if (m == null) return fail("大师不存在");
        List<Object> rows = new ArrayList<>();
        for (Comment c : commentsOf(m.id)) rows.add(commentJson(c));
        return paged(r, rows, "0");
    }

    private Object income(Req r) {
        return withMaster(r, m -> {
            List<ShopOrder> paid = paidOrders(m.id);
            Collections.reverse(paid); // newest first
            List<Object> rows = new ArrayList<>();
            long cents = 0;
            for (ShopOrder o : paid) {
                cents += Math.round(o.allPay * 100);
                rows.add(map("BuyType", o.service, "MoneyTxt", money(o.allPay), "OrderTime", TIME.format(o.time)));
            }
            Map<String, Object> reply = paged(r, rows, "0");
            reply.put("result", map("DaShi_Menoy", map("DaShi_Pay", money(cents / 100.0)), "DaShi_LiuShui", reply.get("result")));
            return reply;
        });
    }

    private Object cmd(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        Master m = masters.get(a.id);
        if (m == null) return fail("您还不是大师，无法设置在线状态");
        if (r.params.containsKey("online")) {
            if (!r.get("online").matches("[01]")) return fail("参数错误");
            m.online = r.get("online").equals("1");
        }
        return ok(map("DaShi_Status", m.online ? "1" : "0"));
    }

    /** myinfo (when sent) sets the intro, type (when sent) the categories, typestr (when sent) the services. */
    private Object update(Req r) {
        return withMaster(r, m -> {
            boolean hasInfo = r.params.containsKey("myinfo");
            if (hasInfo && r.get("myinfo").isEmpty()) return fail("自我介绍不能为空");
            List<String> types = types(r), entries = r.all("typestr");
            if (types == null) return fail("类型错误");
            if (hasInfo && types.isEmpty()) return fail("请至少选择一个擅长类型");
            Map<String, Double> wanted = new LinkedHashMap<>();
            for (String e : entries.equals(List.of("空")) ? List.<String>of() : entries) { // "空" alone = none
                int bar = e.lastIndexOf('|');
                String name = bar < 0 ? e : e.substring(0, bar).trim();
                double price = bar < 0 ? -1 : number(e.substring(bar + 1), -1.0);
                if (!catalogue.containsKey(name)) return fail("服务不存在：" + name);
                if (price <= 0) return fail("请输入正确的价格：" + name);
                if (wanted.put(name, price) != null) return fail("服务重复：" + name);
            }
            if (hasInfo) m.intro = r.get("myinfo");
            if (!types.isEmpty()) {
                m.types.clear();
                m.types.addAll(types);
            }
            if (!entries.isEmpty()) {
                for (String name : new ArrayList<>(m.services.keySet())) if (!wanted.containsKey(name)) removeService(m, name);
                wanted.forEach((name, price) -> setService(m, name, price));
            }
            return ok(myInfo(m));
        });
    }

    /** tag=create makes the user's IM token (once; later calls answer the same), tag=settoken stores it on him. */
    private Object im(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        Map<String, Object> reply;
        if (r.get("tag").equals("create")) {
            imCreates++;
            reply = ok(map("accid", "u" + a.id));
            reply.put("token", imAccounts.computeIfAbsent(a.id, k -> UUID.randomUUID().toString().replace("-", "")));
        } else if (r.get("tag").equals("settoken")) {
            String token = imAccounts.get(a.id);
            if (token == null) return fail("请先注册云信账号");
            imTokens.put(a.id, token);
            reply = ok(server.userJson(a));
            reply.put("token", token);
        } else {
            return fail("参数错误");
        }
        return reply;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Object withMaster(Req r, java.util.function.Function<Master, Object> action) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        Master m = masters.get(a.id);
        return m == null ? fail("您还不是大师") : action.apply(m);
    }

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    /** The repeated type values, distinct and sorted; null when one isn't a code 1..7. */
    private static List<String> types(Req r) {
        List<String> out = new ArrayList<>();
        for (String t : r.all("type")) {
            if (!t.matches("[1-7]")) return null;
            if (!out.contains(t)) out.add(t);
        }
        Collections.sort(out);
        return out;
    }

    private Map<String, Object> myInfo(Master m) {
        List<Object> types = new ArrayList<>(), offered = new ArrayList<>(), others = new ArrayList<>();
        for (String t : m.types) types.add(map("DaShi_TypeId", t, "DaShi_TypeName", SPECIALITIES.get(Integer.parseInt(t) - 1)));
        for (Order s : m.services.values()) offered.add(map("DaShi_PayTxt", s.item, "DaShi_Pay", money(s.price)));
        catalogue.forEach((name, price) -> {
            if (!m.services.containsKey(name)) others.add(map("DaShi_PayTxt", name, "DaShi_Pay", money(price)));
        });
        return map("DaShi_Info", m.intro, "DaShi_Type_True", types, "DaShi_Pay_True", offered, "DaShi_Pay_False", others);
    }

    private Map<String, Object> commentJson(Comment c) {
        return map("Comment_UserImage", c.anonymous ? "" : c.userImage, "Comment_UserName", c.anonymous ? "匿名用户" : c.userName,
                "Comment_Time", DAY_TIME.format(c.time), "Comment_BuyType", c.buyType, "Comment_MsgTxt", c.content,
                "Comment_TagTxt", new ArrayList<>(c.labels));
    }

    /** A new stored comment. */
    private Comment comment(int masterId, int orderId, String user, String buyType, String content, double... stars) {
        Comment c = new Comment();
        c.masterId = masterId;
        c.orderId = orderId;
        c.userName = user;
        c.buyType = buyType;
        c.content = content;
        c.quality = stars[0];
        c.attitude = stars[1];
        c.speed = stars[2];
        comments.add(c);
        return c;
    }

    private List<String> specialities(Master m) {
        List<String> out = new ArrayList<>();
        for (String t : m.types) out.add(SPECIALITIES.get(Integer.parseInt(t) - 1));
        return out;
    }

    private int answers(Master m) {
        return m.pastAnswers + paidOrders(m.id).size();
    }

    /** Average quality, attitude, speed over the master's comments and their mean (the score), "0.0" when none. */
    private String[] averages(int masterId) {
        List<Comment> all = commentsOf(masterId);
        double[] avg = new double[4];
        for (Comment c : all) {
            avg[0] += c.quality / all.size();
            avg[1] += c.attitude / all.size();
            avg[2] += c.speed / all.size();
            avg[3] += (c.quality + c.attitude + c.speed) / 3 / all.size();
        }
        String[] out = new String[4];
        for (int i = 0; i < 4; i++) out[i] = String.format(java.util.Locale.ROOT, "%.1f", avg[i]);
        return out;
    }

    private String avatar(Master m) {
        Account acc = server.accounts.get(String.valueOf(m.id));
        return acc != null && !acc.image.isEmpty() ? acc.image : server.url() + "/static/dashi/avatar_" + m.id + ".png";
    }

    private List<Master> snapshot() {
        synchronized (masters) {
            return new ArrayList<>(masters.values());
        }
    }

    /** A master, and his generated avatar and cover pictures. */
    private Master addMaster(int id, String name) {
        Master m = new Master(id, name);
        masters.put(id, m);
        server.on("/static/dashi/avatar_" + id + ".png", r -> Shop.png(80, 80, ("a" + id).hashCode() & 0xffffff));
        server.on("/static/dashi/cover_" + id + ".png", r -> Shop.png(240, 80, ("c" + id).hashCode() & 0xffffff));
        return m;
    }

    /** 15 masters (a list page and a half) with accounts (no mobile), services and past reviews. */
    private void seed() {
        String[] people = {"玄真子男", "静慧居士女", "明德先生男", "清风道长男", "妙音师太女", "太和居士男", "紫阳真人男",
                "云溪老师女", "天机先生男", "松鹤居士男", "若水老师女", "青石道人男", "慧心居士女", "鹤鸣先生男", "灵犀老师女"};
        String[] users = {"李女士", "王先生", "张**", "刘女士", "陈先生", "赵先生"};
        String[] texts = {"大师讲得很细致，分析得很准。", "回复很快，态度很好，受益匪浅。", "解答专业，给了很多实用的建议。",
                "非常耐心，准确度很高，推荐！"};
        String[] labels = {"解答专业", "准确度高", "贴心周到", "礼貌热情"};
        List<String> names = new ArrayList<>(catalogue.keySet());
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < people.length; i++) {
            Account a = server.addAccount("", "");
            a.name = people[i].substring(0, people[i].length() - 1);
            a.sex = people[i].substring(people[i].length() - 1);
            Master m = addMaster(a.id, a.name);
            m.types.addAll(new java.util.TreeSet<>(List.of(String.valueOf(i % 7 + 1), String.valueOf((i + 3) % 7 + 1))));
            m.intro = "潜心研习" + String.join("、", specialities(m)) + (6 + i) + "年，为缘主答疑解惑，断事精准，建议实用。";
            m.online = i % 4 != 3;
            for (int k : new int[]{i, i + 3, i + 7}) {
                String service = names.get(k % names.size());
                setService(m, service, catalogue.get(service) + i % 3 * 10);
            }
            List<String> offered = new ArrayList<>(m.services.keySet());
            int count = (i + 1) * 5 % 13;
            for (int k = 0; k < count; k++) {
                Comment c = comment(m.id, 0, users[(i + k) % users.length], offered.get(k % offered.size()),
                        texts[(i + k) % texts.length], 4 + (i + k) % 3 * 0.5, 5 - k % 2 * 0.5, 4.5 + i * k % 2 * 0.5);
                c.labels.add(labels[k % labels.length]);
                if (k % 3 == 0) c.labels.add(labels[(k + 1) % labels.length]);
                c.anonymous = k % 5 == 3;
                c.time = now.minusDays(count - k).minusHours(i);
            }
            m.pastAnswers = count == 0 ? 0 : count + 2 * i + 3;
        }
    }

    /** ok(the requested page of rows: page from 1, size default 10) with EndCount (0 or "0" while more follow). */
    private static Map<String, Object> paged(Req r, List<Object> rows, Object more) {
        int size = Math.max(1, number(r.get("size"), 10)), page = Math.max(1, number(r.get("page"), 1));
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, Object> reply = ok(new ArrayList<>(rows.subList(from, to)));
        reply.put("EndCount", to < rows.size() ? more : more instanceof String ? "1" : (Object) 1);
        return reply;
    }

    private static int number(String s, int otherwise) {
        double v = number(s, (double) otherwise);
        return v == Math.rint(v) && Math.abs(v) < Integer.MAX_VALUE ? (int) v : otherwise;
    }

    private static double number(String s, double otherwise) {
        try {
            double v = Double.parseDouble(s.trim());
            return Double.isFinite(v) ? v : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
