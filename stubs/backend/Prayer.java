// Part of the backend stand-in (see BackendServer), written for this project: the prayer paths (放生池
// fangshengchi_*, 荷花灯 hehuadeng_*, 许愿树 xuyuanshu_*, user_top, user_level and lingqian).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Order;
import backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;

/**
 * Every price option the dialogs show (*_item) is a BackendServer Order made once at start (kinds
 * "fangsheng", "hehua", "xuyuanshu"; VIP price 80 %), so pay_send buys it like any other order and
 * records its sign in Account.purchases. Merit is read back from there: the creatures of every
 * release option the user has bought. A lamp or wish (POST *_add) is stored only against a bought
 * option of that item the user has not yet used for a post (purchases of the sign minus the user's
 * posts on it); its days come from the option. A lamp or wish floats while its days (plus one per
 * like, for lamps) have not run out since it was posted. Lists are paged with page (from 1) and
 * size, EndCount 0 while more follow, 1 on the last page. Stick slips (lingqian) are sold through
 * one order per tag and stick, made on first ask. Tests may read and change the public state
 * directly (synchronized on the server).
 */
public final class Prayer {

    /** What a price option sells: kind, item (ItemId), its place 0..3, and creatures (release) or days. */
    public static final class Option {
        public final String kind, itemId;
        public final int index, amount;

        Option(String kind, String itemId, int index, int amount) {
            this.kind = kind;
            this.itemId = itemId;
            this.index = index;
            this.amount = amount;
        }
    }

    /** A lamp (kind "hehua") or wish card (kind "xuyuanshu"). Plain public fields. */
    public static final class Post {
        public final int id, userId;
        public final String kind, itemId, sign;
        public String itemName = "", msg = "", otherName = "", otherSex = "", otherTime = "";
        public String province = "", city = "", address = "";
        public int days;
        public LocalDateTime posted = LocalDateTime.now();
        /** Ids of the users who liked it. */
        public final Set<Integer> likers = Collections.synchronizedSet(new LinkedHashSet<>());

        Post(int id, int userId, String kind, String itemId, String sign) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.itemId = itemId;
            this.sign = sign;
        }

        /** Days left: days (+ one per like for lamps) minus whole days since posted; never below 0. */
        public int daysLeft() {
            long gone = ChronoUnit.DAYS.between(posted.toLocalDate(), LocalDateTime.now().toLocalDate());
            return (int) Math.max(0, days + (kind.equals("hehua") ? likers.size() : 0) - gone);
        }
    }

    /** Release creatures, ItemId 1..6 in FangShengAnim's row order. */
    public static final String[] CREATURES = {"草龟", "金钱龟", "鲤鱼", "七彩鱼", "禾花鲤", "乌鳢"};
    /** Creatures released by each option (FangShengAnim's four columns), and its price in yuan. */
    private static final int[][] COUNTS = {{1, 6, 16, 36}, {1, 6, 16, 36}, {6, 18, 36, 66}, {6, 18, 36, 66},
            {6, 18, 36, 66}, {6, 18, 36, 66}};
    private static final int[][] RELEASE_PRICES = {{6, 30, 66, 128}, {9, 45, 99, 198}, {6, 16, 30, 50},
            {8, 20, 38, 66}, {6, 16, 30, 50}, {8, 20, 38, 66}};
    /** Lamp types ItemId 1..8 (the colours of HeHuaDelegate's anim_linght_* order). */
    public static final String[] LAMPS = {"紫莲灯", "黄莲灯", "红莲灯", "红白莲灯", "青蓝莲灯", "紫白莲灯", "绿莲灯", "粉莲灯"};
    /** Wish types ItemId 28..35 (WishTreeDelegate's IMGS_WISH order). */
    public static final String[] WISHES = {"平安", "事业", "姻缘", "健康", "财运", "学业", "转运", "求子"};
    public static final int FIRST_WISH = 28;
    private static final int[] DAYS = {7, 30, 90, 365}, LAMP_PRICES = {2, 6, 15, 36}, WISH_PRICES = {1, 3, 8, 20};
    /** lingqian tags, in QiuQianDelegate's order, and their titles. */
    public static final String[] STICK_TAGS = {"guandi", "huangdaxian", "guanyin", "lvzu"};
    public static final String[] STICK_TITLES = {"关帝灵签", "黄大仙灵签", "观音灵签", "吕祖灵签"};

    /** Price options by order sign. */
    public final Map<String, Option> options = new ConcurrentHashMap<>();
    /** The four option orders of each item, by kind + ":" + ItemId. */
    public final Map<String, List<Order>> itemOrders = new LinkedHashMap<>();
    /** Lamps and wish cards, oldest first. */
    public final List<Post> posts = Collections.synchronizedList(new ArrayList<>());
    /** Merit likes (fangshengchi_good): the likers' ids by the liked user's id. */
    public final Map<Integer, Set<Integer>> meritLikes = new ConcurrentHashMap<>();
    /** Slip orders by tag + ":" + stick number. */
    public final Map<String, Order> stickOrders = new ConcurrentHashMap<>();
    /** Most lamps / wish cards the index pages send (the children of cl_lights / rl_wish_cards). */
    public int lampSlots = 8, wishSlots = 8;
    public double stickPrice = 6;
    /** The slips' vipfree: "1" lets VIPs read them without buying. */
    public String stickVipFree = "1";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final BackendServer server;
    private int nextPostId = 1;

    Prayer(BackendServer server) {
        this.server = server;
        for (int i = 0; i < CREATURES.length; i++) items("fangsheng", String.valueOf(i + 1), COUNTS[i], RELEASE_PRICES[i]);
        for (int i = 0; i < LAMPS.length; i++) items("hehua", String.valueOf(i + 1), DAYS, LAMP_PRICES);
        for (int i = 0; i < WISHES.length; i++) items("xuyuanshu", String.valueOf(FIRST_WISH + i), DAYS, WISH_PRICES);
        server.on("/fangshengchi_list", r -> ok(menu("fangsheng")));
        server.on("/fangshengchi_item", r -> dialog("fangsheng", r.get("itemid")));
        server.on("/fangshengchi_top", this::meritTop);
        server.on("/fangshengchi_good", this::meritGood);
        for (String kind : new String[]{"hehua", "xuyuanshu"}) {
            String base = kind.equals("hehua") ? "/hehuadeng" : "/xuyuanshu";
            server.on(base + "_index", r -> index(r, kind));
            server.on(base + "_item", r -> dialog(kind, r.get("itemid")));
            server.on(base + "_add", r -> add(r, kind));
            server.on(base + "_update", r -> like(r, kind));
            server.on(base + "_top", r -> top(r, kind));
            server.on(base + "_my", r -> mine(r, kind));
        }
        server.on("/user_top", this::userTop);
        server.on("/user_level", this::userLevel);
        server.on("/lingqian", this::lingqian);
        for (String kind : new String[]{"fangsheng", "hehua", "xuyuanshu"}) {
            for (int i = 1; i <= 35; i++) {
                String name = kind + "_" + i;
                server.on("/static/qifu/" + name + ".png", r -> Shop.png(80, 80, name.hashCode() & 0xffffff));
            }
        }
        for (int lv = 1; lv <= 20; lv++) {
            int c = 0x806040 + lv * 0x0a0400;
            server.on("/static/level/Level_" + lv + ".png", r -> Shop.png(48, 24, c));
        }
    }

    private void items(String kind, String itemId, int[] amounts, int[] prices) {
        List<Order> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Order o = server.newOrder(kind, prices[i]);
            o.vipPrice = Math.round(prices[i] * 8) / 10.0;
            o.item = kind + ":" + itemId + ":" + i;
            options.put(o.sign, new Option(kind, itemId, i, amounts[i]));
            list.add(o);
        }
        itemOrders.put(kind + ":" + itemId, list);
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Merit: the creatures of every release option the account has bought. */
    public int merit(Account a) {
        int sum = 0;
        synchronized (a.purchases) {
            for (String sign : a.purchases) {
                Option o = options.get(sign);
                if (o != null && o.kind.equals("fangsheng")) sum += o.amount;
            }
        }
        return sum;
    }

    /** The post with this id, or null. */
    public Post post(String id) {
        synchronized (posts) {
            for (Post p : posts) if (String.valueOf(p.id).equals(id)) return p;
        }
        return null;
    }

    /** The option order of kind's item at index (0..3), e.g. for tests that buy one. */
    public Order option(String kind, String itemId, int index) {
        List<Order> list = itemOrders.get(kind + ":" + itemId);
        return list == null ? null : list.get(index);
    }

    /** A lamp or wish card the account has bought (option index 0..3 of the item) and posted, for tests. */
    public Post addPost(Account a, String kind, String itemId, int index, String msg) {
        synchronized (server) {
            Order o = option(kind, itemId, index);
            a.purchases.add(o.sign);
            Post p = new Post(nextPostId++, a.id, kind, itemId, o.sign);
            p.days = options.get(o.sign).amount;
            p.itemName = name(kind, index(kind, itemId));
            p.msg = msg;
            posts.add(p);
            return p;
        }
    }

    /** The slip order of a tag and stick number (made on first ask). */
    public Order stickOrder(String tag, int stick) {
        return stickOrders.computeIfAbsent(tag + ":" + stick, k -> {
            Order o = server.newOrder("lingqian", stickPrice);
            o.item = k;
            return o;
        });
    }

    // ---- menus and dialogs ---------------------------------------------------------------------

    private static String name(String kind, int i) {
        return kind.equals("fangsheng") ? CREATURES[i] : kind.equals("hehua") ? LAMPS[i] : WISHES[i] + "卡";
    }

    private List<Object> menu(String kind) {
        List<Object> rows = new ArrayList<>();
        for (String key : itemOrders.keySet()) {
            if (!key.startsWith(kind + ":")) continue;
            String id = key.substring(kind.length() + 1);
            rows.add(map("ItemId", id, "ItemName", name(kind, index(kind, id)), "ItemPic", pic(kind, id)));
        }
        return rows;
    }

    private static int index(String kind, String itemId) {
        return Integer.parseInt(itemId) - (kind.equals("xuyuanshu") ? FIRST_WISH : 1);
    }

    private String pic(String kind, String itemId) {
        return server.url() + "/static/qifu/" + kind + "_" + itemId + ".png";
    }

    private Object dialog(String kind, String itemId) {
        List<Order> orders = itemOrders.get(kind + ":" + itemId);
        if (orders == null) return fail("项目不存在");
        String name = name(kind, index(kind, itemId));
        boolean release = kind.equals("fangsheng");
        List<Object> pays = new ArrayList<>();
        for (Order o : orders) {
            Option op = options.get(o.sign);
            pays.add(map("PaySign", o.sign, "Pay", money(o.price),
                    "PayText", op.amount + (release ? "只 " : "天 ") + money(o.price) + "元",
                    "PayDay", release ? "" : String.valueOf(op.amount),
                    "PayText_Vip", "VIP会员价" + money(o.vipPrice) + "元"));
        }
        String title = release ? "放生" + name : kind.equals("hehua") ? "点一盏" + name : "挂" + name;
        String msg = release ? "所放" + name + "计入功德，只数越多功德越大。"
                : kind.equals("hehua") ? "为亲友点灯祈福，灯随天数漂流，每得一人祝福多漂一天。"
                : "写下" + WISHES[index(kind, itemId)] + "心愿挂上许愿树，按所选天数展示。";
        return ok(map("ItemId", itemId, "ItemName", name, "ItemTitle", title, "ItemMsg", msg,
                "ItemImage", pic(kind, itemId), "ItemPayList", pays));
    }

    // ---- lamps and wishes ----------------------------------------------------------------------

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    /** The kind's posts still floating, by the given order. */
    private List<Post> live(String kind, Comparator<Post> order) {
        List<Post> out = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts) if (p.kind.equals(kind) && p.daysLeft() > 0) out.add(p);
        }
        out.sort(order);
        return out;
    }

    private static final Comparator<Post> NEWEST = Comparator.comparing((Post p) -> p.posted).thenComparingInt(p -> p.id).reversed();
    private static final Comparator<Post> MOST_LIKED = Comparator.comparingInt((Post p) -> -p.likers.size()).thenComparing(NEWEST);

    private Object index(Req r, String kind) {
        Account me = user(r);
        List<Post> live = live(kind, NEWEST);
        List<Object> data = new ArrayList<>();
        for (Post p : live.subList(0, Math.min(live.size(), kind.equals("hehua") ? lampSlots : wishSlots))) {
            Account a = server.accounts.get(String.valueOf(p.userId));
            data.add(map("DataId", String.valueOf(p.id), "UserName", a == null ? "" : a.name,
                    "UserImage", a == null ? "" : a.image, "ItemId", p.itemId, "ItemName", p.itemName,
                    "ItemImage", pic(kind, p.itemId), "UserStartTime", TIME.format(p.posted), "UserMsg", p.msg,
                    "UserGood", good(p.likers.size()), "IsGood", me != null && p.likers.contains(me.id) ? "1" : "0"));
        }
        Map<String, Object> m = ok(menu(kind));
        m.put("data", data);
        return m;
    }

    private Object add(Req r, String kind) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        String itemId = r.get("itemid");
        List<Order> orders = itemOrders.get(kind + ":" + itemId);
        if (orders == null) return fail("项目不存在");
        boolean lamp = kind.equals("hehua");
        String msg = lamp ? r.get("othermsg") : r.get("msg");
        if (lamp && r.get("ohtername").isEmpty() && r.get("othername").isEmpty()) return fail("请填写姓名");
        if (msg.isEmpty()) return fail(lamp ? "请填写祝福内容" : "请填写愿望内容");
        // A bought, unused option of this item: the one signed (paysign / ordersign) if sent, else
        // the one of the sent addday, else any.
        Order use = null;
        String signed = !r.get("paysign").isEmpty() ? r.get("paysign") : r.get("ordersign");
        for (Order o : orders) {
            if (unused(a, o.sign) <= 0 || (!signed.isEmpty() && !signed.equals(o.sign))) continue;
            if (use == null || String.valueOf(options.get(o.sign).amount).equals(r.get("addday"))) use = o;
        }
        if (use == null) return fail("请先完成支付");
        Post p = new Post(nextPostId++, a.id, kind, itemId, use.sign);
        p.days = options.get(use.sign).amount;
        p.itemName = lamp && !r.get("itemname").isEmpty() ? r.get("itemname") : name(kind, index(kind, itemId));
        p.msg = msg;
        p.otherName = r.get("ohtername").isEmpty() ? r.get("othername") : r.get("ohtername");
        p.otherSex = r.get("othersex");
        p.otherTime = r.get("othertime");
        p.province = r.get("province");
        p.city = r.get("city");
        p.address = r.get("address");
        posts.add(p);
        return ok(map("DataId", String.valueOf(p.id), "UserLastDay", p.daysLeft() + "天"));
    }

    /** Purchases of the sign by the account minus its posts on it. */
    private int unused(Account a, String sign) {
        int n = Collections.frequency(new ArrayList<>(a.purchases), sign);
        synchronized (posts) {
            for (Post p : posts) if (p.userId == a.id && p.sign.equals(sign)) n--;
        }
        return n;
    }

    private Object like(Req r, String kind) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (!r.get("tag").equals("good")) return fail("参数错误");
        Post p = post(r.get("bbsid"));
        if (p == null || !p.kind.equals(kind)) return fail("内容不存在");
        boolean first = p.likers.add(a.id);
        Map<String, Object> m = first ? ok(null) : fail("您已经祝福过了");
        m.put("result", map("UserGood", good(p.likers.size())));
        return m;
    }

    private static String good(int n) {
        return "已收到" + n + "人祝福";
    }

    private Object top(Req r, String kind) {
        Account me = user(r);
        List<Post> ranked = live(kind, MOST_LIKED);
        int[] page = page(r, ranked.size());
        List<Object> rows = new ArrayList<>();
        for (int i = page[0]; i < page[1]; i++) {
            Post p = ranked.get(i);
            Map<String, Object> row = postRow(p);
            row.put("TopId", String.valueOf(i + 1));
            row.put("DataId", String.valueOf(p.id));
            row.put("IsGood", me != null && p.likers.contains(me.id) ? "1" : "0");
            row.put("Endtime", p.daysLeft() + "天");
            row.put("IsVip", isVip(p.userId) ? "1" : "0");
            rows.add(row);
        }
        return paged(rows, page);
    }

    private Object mine(Req r, String kind) {
        Account me = user(r);
        if (me == null) return fail("请先登录");
        List<Post> ranked = live(kind, MOST_LIKED), own = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts) if (p.kind.equals(kind) && p.userId == me.id) own.add(p);
        }
        own.sort(NEWEST);
        int[] page = page(r, own.size());
        List<Object> rows = new ArrayList<>();
        for (Post p : own.subList(page[0], page[1])) {
            Map<String, Object> row = postRow(p);
            row.put("UserLastDay", p.daysLeft() + "天");
            row.put("TopId", ranked.contains(p) ? String.valueOf(ranked.indexOf(p) + 1) : "");
            rows.add(row);
        }
        return paged(rows, page);
    }

    private Map<String, Object> postRow(Post p) {
        Account a = server.accounts.get(String.valueOf(p.userId));
        return map("UserId", String.valueOf(p.userId), "UserName", a == null ? "" : a.name,
                "UserImage", a == null ? "" : a.image, "UserLevel", a == null ? "" : server.userJson(a).get("UserLevel"),
                "UserStartTime", TIME.format(p.posted), "UserMsg", p.msg, "ItemPic", pic(p.kind, p.itemId),
                "UserGood", good(p.likers.size()));
    }

    private boolean isVip(int userId) {
        Account a = server.accounts.get(String.valueOf(userId));
        return a != null && a.isVip();
    }

    /** {from, to} of the page (page from 1, size default 10) in a list of total rows. */
    private static int[] page(Req r, int total) {
        int page = Math.max(1, parse(r.get("page"), 1)), size = Math.max(1, parse(r.get("size"), 10));
        int from = (int) Math.min(total, (long) (page - 1) * size);
        return new int[]{from, Math.min(total, from + size), total};
    }

    private static Map<String, Object> paged(List<Object> rows, int[] page) {
        Map<String, Object> m = ok(rows);
        m.put("EndCount", page[1] >= page[2] ? 1 : 0);
        return m;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- merit ranking -------------------------------------------------------------------------

    private List<Account> meritRanking() {
        List<Account> out = new ArrayList<>();
        for (Account a : server.accounts.values()) if (merit(a) > 0) out.add(a);
        out.sort(Comparator.comparingInt((Account a) -> -merit(a)).thenComparingInt(a -> a.id));
        return out;
    }

    private Object meritTop(Req r) {
        Account me = user(r);
        List<Account> ranked = meritRanking();
        int[] page = page(r, ranked.size());
        List<Object> rows = new ArrayList<>();
        for (int i = page[0]; i < page[1]; i++) {
            Account a = ranked.get(i);
            rows.add(map("TopId", String.valueOf(i + 1), "UserId", String.valueOf(a.id), "UserName", a.name,
                    "UserImage", a.image, "UserLevel", server.userJson(a).get("UserLevel"), "UserXingZuo", a.xingZuo,
                    "UserSex", a.sex, "UserMsg", "功德值" + merit(a),
                    "UserGood", good(meritLikes.getOrDefault(a.id, Set.of()).size()),
                    "IsGood", me != null && meritLikes.getOrDefault(a.id, Set.of()).contains(me.id) ? "1" : "0",
                    "IsVip", a.isVip() ? "1" : "0"));
        }
        Map<String, Object> m = paged(rows, page);
        if (me != null) {
            int at = ranked.indexOf(me);
            m.put("userinfo", map("UserId", String.valueOf(me.id), "UserName", me.name, "UserImage", me.image,
                    "UserLevel", server.userJson(me).get("UserLevel"), "UserTop", at < 0 ? "未上榜" : "第" + (at + 1) + "名",
                    "UserMsg", "功德值" + merit(me), "IsVip", me.isVip() ? "1" : "0"));
        }
        return m;
    }

    private Object meritGood(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        Account other = server.accounts.get(r.get("otheruserid"));
        if (other == null) return fail("用户不存在");
        boolean first = meritLikes.computeIfAbsent(other.id, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(a.id);
        Map<String, Object> m = first ? ok(null) : fail("您已经祝福过了");
        m.put("result", map("UserGood", good(meritLikes.get(other.id).size())));
        return m;
    }

    // ---- exp ranking and level -----------------------------------------------------------------

    private Object userTop(Req r) {
        Account me = user(r);
        List<Account> ranked = new ArrayList<>(server.accounts.values());
        ranked.sort(Comparator.comparingInt((Account a) -> -a.exp).thenComparingInt(a -> a.id));
        int[] page = page(r, ranked.size());
        List<Object> rows = new ArrayList<>();
        for (int i = page[0]; i < page[1]; i++) {
            Account a = ranked.get(i);
            rows.add(map("TopId", String.valueOf(i + 1), "UserId", String.valueOf(a.id), "UserName", a.name,
                    "UserImage", a.image, "IsVip", a.isVip() ? "1" : "0", "UserExp", String.valueOf(a.exp)));
        }
        Map<String, Object> m = paged(rows, page);
        m.put("userinfo", me == null
                ? map("UserId", "", "UserName", "未登录", "UserImage", "", "IsVip", "0", "UserSex", "", "UserExp", "0",
                "UserLevel", "", "UserTop", "未上榜")
                : map("UserId", String.valueOf(me.id), "UserName", me.name, "UserImage", me.image,
                "IsVip", me.isVip() ? "1" : "0", "UserSex", me.sex, "UserExp", String.valueOf(me.exp),
                "UserLevel", server.userJson(me).get("UserLevel"), "UserTop", "第" + (ranked.indexOf(me) + 1) + "名"));
        return m;
    }

    private Object userLevel(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        Map<String, Object> u = server.userJson(a);
        int lv = Integer.parseInt((String) u.get("UserLevel_Lv"));
        String img = (String) u.get("UserLevel"), base = img.substring(0, img.lastIndexOf('_') + 1);
        // Level n spans 100(n-1) .. 100n-1 exp, as userJson counts it.
        List<Object> rules = new ArrayList<>();
        rules.add(map("Title", "如何获得经验", "Msg", "余额支付每消费1元得1经验；分享成功一次得10经验。"));
        for (int n = 1; n <= 7; n++) {
            rules.add(map("Title", "Lv" + n, "Msg", "累计经验" + 100 * (n - 1) + "～" + (100 * n - 1)));
        }
        Map<String, Object> m = ok(rules);
        m.put("userinfo", map("UserExp", String.valueOf(a.exp), "UserLevel", img,
                "UserNextExp", String.valueOf(100 * lv), "UserNextLevel", base + (lv + 1) + ".png",
                "UserNowExp", String.valueOf(a.exp - 100 * (lv - 1)), "UserLastExp", String.valueOf(100 * lv),
                "UserNowLevel", String.valueOf(lv), "UserLastLevel", base + Math.max(1, lv - 1) + ".png"));
        return m;
    }

    // ---- lingqian ------------------------------------------------------------------------------

    private static final String[] GRADES = {"上上", "上吉", "中吉", "中平", "下下"};
    private static final String[] OUTCOMES = {"大吉", "吉利", "平顺", "守旧", "不利"};
    private static final String[] ASPECTS = {"家宅", "自身", "求财", "交易", "婚姻", "六甲", "行人", "田蚕", "六畜",
            "寻人", "公讼", "移徙", "失物", "疾病", "山坟"};
    private static final String[] ADVICE = {"诸事顺遂，放手而为", "谋事可成，宜进不宜退", "先难后易，守正可得",
            "不宜强求，安分守己", "时运未至，静待转机"};

    private Object lingqian(Req r) {
        Account a = user(r);
        int t = java.util.Arrays.asList(STICK_TAGS).indexOf(r.get("tag")), n = parse(r.get("postid"), 0);
        if (t < 0) return fail("参数错误");
        if (n < 1 || n > 100) return fail("签号错误，请重新求签");
        Order o = stickOrder(STICK_TAGS[t], n);
        int g = (n * 7 + t * 3) % GRADES.length;
        String title = STICK_TITLES[t], no = "第" + cn(n) + "签", grade = GRADES[g];
        StringBuilder grid = new StringBuilder();
        for (int i = 0; i < ASPECTS.length; i++) {
            int k = Math.max(0, Math.min(OUTCOMES.length - 1, g + (n + i) % 3 - 1));
            grid.append(i == 0 ? "" : "\r\n").append(ASPECTS[i]).append("→").append(OUTCOMES[k]);
        }
        List<Object> content = new ArrayList<>();
        content.add(map("Title", "解曰", "Msg", title + no + "为" + grade + "签：" + ADVICE[g] + "。"));
        content.add(map("Title", "仙机", "Msg", grid.toString()));
        Map<String, Object> m = ok(map("QianId", no, "QianMing", grade + "之签", "JiXiong", grade + "签",
                "QianWen", title + no + "；签属" + grade + "；" + ADVICE[g].replace("，", "；"),
                "DianGu", title + no + "，" + grade + "。" + ADVICE[g] + "。", "Content", content));
        m.put("PaySign", o.sign);
        m.put("Pay", money(o.price));
        m.put("isbuy", a != null && a.purchases.contains(o.sign) ? 1 : 0);
        m.put("vipfree", stickVipFree);
        return m;
    }

    /** 1..199 in Chinese numerals: 12 → 十二, 105 → 一百零五. */
    static String cn(int n) {
        String d = "零一二三四五六七八九";
        String s = n >= 100 ? d.charAt(n / 100) + "百" + (n % 100 == 0 ? "" : n % 100 < 10 ? "零" : "") : "";
        int t = n % 100 / 10, u = n % 10;
        if (t > 0) s += (t == 1 && n < 100 ? "" : String.valueOf(d.charAt(t))) + "十";
        return u > 0 ? s + d.charAt(u) : s;
    }
}
