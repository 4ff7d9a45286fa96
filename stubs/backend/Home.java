// Part of the backend stand-in (see BackendServer), written for this project: the home tabs (user_main,
// ver_info, mingli_main, qifu_main), daily practice (user_task) and the shrine hall (qifudian_index, qifudian_update).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Order;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The shrine catalogue is the app's qi_fu_dian.json (gods TypeId 1, STypeId 1..6; offerings TypeId
 * 2..9, STypeIds unique). Each user keeps an ordered list of enshrined gods (the order of
 * qifudian_index and of user_main's QiFuDian); each god has one offering per slot (Sweet, Light,
 * Flowers, Fruit1..3, Oil, Wine, Tea, Cup) with an end time, shown while it has not passed. An
 * offering costs pay yuan from the balance (at least the catalogue price, VIP price for VIPs), or for
 * incense (type 2) sent with pay 0 one free incense of that kind from the user's stock (SweetArr).
 * Balance spending adds one exp per whole yuan, as pay_send does. Daily tasks (user_task) are read
 * from the real state where it is kept (lamps, wish posts, incense, releases, shares; see markDone).
 * Tests may read and change the public state directly (synchronized on the server).
 */
public final class Home {

    /** A catalogue row of qi_fu_dian.json. */
    public static final class Item {
        public final String type, id, name, desc;
        public final int hours;
        public final double pay, vipPay;

        Item(String row, String desc) { // type id name hours pay vipPay
            String[] f = row.split(" ");
            type = f[0];
            id = f[1];
            name = f[2];
            hours = Integer.parseInt(f[3]);
            pay = Double.parseDouble(f[4]);
            vipPay = Double.parseDouble(f[5]);
            this.desc = desc;
        }
    }

    /** A god a user has enshrined. Plain public fields. */
    public static final class Shrine {
        public final String god;
        public LocalDateTime added = LocalDateTime.now();
        /** Item id (STypeId) and end time of the offering in each slot. */
        public final Map<String, String> items = new LinkedHashMap<>();
        public final Map<String, LocalDateTime> ends = new LinkedHashMap<>();
        public String wishName = "", wish = "";
        public int wishInt;

        Shrine(String god) {
            this.god = god;
        }

        /** True while the slot's offering has not run out. */
        public boolean active(String slot) {
            LocalDateTime end = ends.get(slot);
            return end != null && end.isAfter(LocalDateTime.now());
        }
    }

    /** The catalogue by STypeId. */
    public static final Map<String, Item> CATALOGUE = new LinkedHashMap<>();
    /** Offering slots; type t (2..9) fills SLOT_OF[t - 2] (fruit: "Fruit" + plate 1..3). */
    public static final String[] SLOTS = {"Sweet", "Light", "Flowers", "Fruit1", "Fruit2", "Fruit3", "Oil", "Wine", "Tea", "Cup"};
    private static final String[] SLOT_OF = {"Sweet", "Light", "Flowers", "Fruit", "Oil", "Wine", "Tea", "Cup"};
    /** user_task titles (XiuXingDelegate routes on them), in list order. */
    public static final String[] TASKS = {"完善资料", "上香祈福", "放荷花灯", "每日放生", "每日许愿", "分享转发", "好评鼓励"};
    private static final String[] TASK_TEXT = {"完善资料，运势更精准", "到祈福殿为神明上一炷香", "为亲友点一盏荷花灯",
            "到放生池放生，积累功德", "在许愿池许下心愿", "分享给好友，经验+10", "给我们一个好评吧"};

    static {
        String[] gods = {"大慈大悲救苦救难，闻声救苦，护佑平安吉祥、家庭和睦。", "佛教始祖，开示觉悟之道，护佑智慧增长、心境安宁。",
                "消灾延寿之佛，护佑身体康健、病苦消除。", "大愿地藏，超度先人，护佑家宅安宁、孝道圆满。",
                "忠义武圣，亦为武财神，护佑事业顺遂、驱邪避凶。", "正财之神，护佑招财进宝、生意兴隆。"};
        String[] rows = {"1 1 观世音菩萨 0 0 0", "1 2 释迦牟尼佛 0 0 0", "1 3 药师琉璃光如来 0 0 0", "1 4 地藏王菩萨 0 0 0",
                "1 5 关圣帝君 0 0 0", "1 6 财神赵公明 0 0 0",
                "2 21 清香 24 0 0", "2 22 檀香 24 3 2.4", "2 23 沉香 24 6 4.8",
                "3 31 平安灯 720 30 24", "3 32 财运灯 720 30 24", "3 33 姻缘灯 720 30 24",
                "4 41 莲花 72 3 2.4", "4 42 百合 72 5 4", "4 43 牡丹 72 8 6.4",
                "5 51 苹果 48 1 0.8", "5 52 香蕉 48 1 0.8", "5 53 寿桃 48 3 2.4",
                "6 61 清油 168 3 2.4", "6 62 香油 168 5 4", "6 63 酥油 168 10 8",
                "7 71 米酒 72 2 1.6", "7 72 黄酒 72 3 2.4", "7 73 女儿红 72 6 4.8",
                "8 81 龙井 72 2 1.6", "8 82 普洱 72 3 2.4", "8 83 铁观音 72 5 4",
                "9 91 白瓷圣杯 24 1 0.8", "9 92 玉石圣杯 24 3 2.4", "9 93 金圣杯 24 6 4.8"};
        for (int i = 0; i < rows.length; i++) {
            Item it = new Item(rows[i], i < gods.length ? gods[i] : "");
            CATALOGUE.put(it.id, it);
        }
    }

    /** Enshrined gods by user id, in the order they were enshrined. */
    public final Map<Integer, List<Shrine>> shrines = new ConcurrentHashMap<>();
    /** Free incense left (by incense STypeId 21..23) by user id; a new user starts with startIncense. */
    public final Map<Integer, Map<String, Integer>> incense = new ConcurrentHashMap<>();
    public final Map<String, Integer> startIncense = new LinkedHashMap<>(Map.of("22", 3, "23", 1));
    /** Days on which a user last did a task, by user id and task title (see markDone). */
    public final Map<Integer, Map<String, LocalDate>> done = new ConcurrentHashMap<>();
    /** Task titles answered with IsTrue "2" (hidden). */
    public final Set<String> hiddenTasks = Collections.synchronizedSet(new LinkedHashSet<>());
    /** What ver_info answers: the latest version (compared as a double), its update type and log. */
    public String ver = "1.0", updateType = "1", updateLog = "1. 修复已知问题\n2. 优化使用体验";
    /** The app_ver that the last ver_info request sent. */
    public volatile String askedVer;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[][] TRAITS = {{"独立", "创意", "理性", "友善", "好奇", "自由"},
            {"温柔", "浪漫", "敏感", "善良", "直觉强", "重感情"}, {"热情", "勇敢", "直率", "乐观", "行动派", "自信"},
            {"踏实", "稳重", "务实", "有耐心", "靠谱", "有责任心"}};
    private static final String[] VERSES = {"春风得意马蹄疾\u3000一日看尽长安花\u3000前程似锦多吉庆\u3000福星高照喜事佳",
            "守得云开见月明\u3000风平浪静好行船\u3000凡事从容莫急躁\u3000自有贵人助君前",
            "一轮明月照当空\u3000万里无云天地清\u3000所求之事终有望\u3000心诚自可见光明",
            "枯木逢春又发芽\u3000时来运转福临家\u3000莫愁前路无知己\u3000好事成双乐无涯"};
    private final BackendServer server;

    Home(BackendServer server) {
        this.server = server;
        server.on("/user_main", this::userMain);
        server.on("/ver_info", r -> {
            askedVer = r.get("app_ver");
            return ok(map("ver", ver, "update_type", updateType, "update_log", updateLog));
        });
        server.on("/mingli_main", this::mingliMain);
        server.on("/qifu_main", this::qifuMain);
        server.on("/user_task", this::userTask);
        server.on("/qifudian_index", this::qifudianIndex);
        server.on("/qifudian_update", this::qifudianUpdate);
        List<String> pics = new ArrayList<>(List.of("avatar", "qrcode", "luopan"));
        for (String tag : new String[]{"Invite", "BuyVip", "ShopItem", "KaiYunShangCheng", "DaShiList", "DaShi", "HuoDongZhuanTi"}) {
            pics.add("banner_" + tag);
        }
        for (int i = 0; i < 4; i++) pics.addAll(List.of("weather_" + i, "qifu_" + i, "qian_" + i));
        for (int i = 0; i < TASKS.length; i++) pics.add("task_" + i);
        for (String p : pics) {
            boolean wide = p.startsWith("banner") || p.startsWith("qifu");
            server.on("/static/home/" + p + ".png", r -> Shop.png(wide ? 320 : 80, wide ? 120 : 80, p.hashCode() & 0xffffff));
        }
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Records that the account did the task (a TASKS title) today. */
    public void markDone(Account a, String title) {
        done.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>()).put(title, LocalDate.now());
    }

    /** Called by BackendServer.deliver for every order bought from the balance: a release marks 每日放生. */
    void delivered(Account a, Order o) {
        if (o.kind.equals("fangsheng")) markDone(a, "每日放生");
    }

    /** The account's enshrined gods (made on first ask). */
    public List<Shrine> shrinesOf(Account a) {
        return shrines.computeIfAbsent(a.id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The account's free incense stock (made from startIncense on first ask). */
    public Map<String, Integer> incenseOf(Account a) {
        return incense.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>(startIncense));
    }

    /** Enshrines the god (a type 1 STypeId) for the account, as another device would, for tests. */
    public Shrine enshrine(Account a, String god) {
        synchronized (server) {
            Shrine s = shrine(a, god);
            if (s == null) {
                s = new Shrine(god);
                shrinesOf(a).add(s);
            }
            return s;
        }
    }

    /** The account's enshrined god with this STypeId, or null. */
    public Shrine shrine(Account a, String god) {
        for (Shrine s : shrinesOf(a)) if (s.god.equals(god)) return s;
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    private String img(String name) {
        return server.url() + "/static/home/" + name + ".png";
    }

    private String levelImage(Account a) {
        return server.url() + "/static/level/Level_" + (1 + (a == null ? 0 : a.exp) / 100) + ".png";
    }

    private static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    /** Yuan as cents; -1 when not a number. */
    private static long cents(String yuan) {
        try {
            double v = Double.parseDouble(yuan);
            return Double.isFinite(v) ? cents(v) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Takes cents from the balance and adds one exp per whole yuan; returns the exp added. */
    private static int spend(Account a, long c) {
        a.balance = (cents(a.balance) - c) / 100.0;
        int exp = (int) (c / 100);
        a.exp += exp;
        return exp;
    }

    // ---- user_main -----------------------------------------------------------------------------

    private Object userMain(Req r) {
        Account a = user(r);
        LocalDate today = LocalDate.now();
        List<Object> cards = new ArrayList<>();
        LocalDateTime birth = a == null ? null : Profile.parseBirthday(a.birthday);
        if (a == null) {
            cards.add(map("User_Null", "登录后查看您的专属运势"));
        } else if (birth == null) {
            cards.add(map("User_Null", "完善资料，定制您的专属运势"));
        } else {
            cards.add(userCard(a, birth, today));
            cards.add(tagCard(birth));
        }
        Map<String, Object> day = server.fortune.day(today);
        int exp = a == null ? 0 : a.exp;
        List<String> items = new ArrayList<>(server.shop.catalogue.keySet());
        String item = items.get((int) Math.floorMod(today.toEpochDay(), (long) items.size()));
        int total = 0, people = 0;
        for (Account x : server.accounts.values()) {
            int m = server.prayer.merit(x);
            total += m;
            if (m > 0) people++;
        }
        return ok(map("UserInfo", cards,
                "Banner", List.of(banner("Invite", "邀请好友", ""), banner("BuyVip", "开通会员", "")),
                "HuangLi", map("ToDay", today.getMonthValue() + "月" + today.getDayOfMonth() + "日",
                        "ToDay_NongLi", day.get("Nongli"), "ToDay_Week", day.get("Week"),
                        "ToDay_Yi", day.get("Yi"), "ToDay_Ji", day.get("Ji")),
                "QiFuDian", godCards(a),
                "UserLevel", map("UserNowLevel", String.valueOf(1 + exp / 100), "UserExp", String.valueOf(exp % 100),
                        "UserNextExp", String.valueOf(100 - exp % 100), "UserLastExp", "100"),
                "LingQian", map("LingQian_Date", Fortune.lunar(today).text(),
                        "QianWen", VERSES[(int) Math.floorMod(today.toEpochDay(), (long) VERSES.length)]),
                "Shop", map("ShopImage", server.url() + "/static/shop/item_" + item + "_0.png", "Shop_ItemId", item),
                "FangShengChi", map("FangShengNum", String.valueOf(total), "FangShengStr", (a == null ? ""
                        : "我的功德" + server.prayer.merit(a) + "，") + "已有" + people + "位善信参与放生")));
    }

    private Map<String, Object> banner(String tag, String name, String itemId) {
        return map("Windows_Tag", tag, "Windows_Name", name, "Windows_ItemId", itemId,
                "Image", img("banner_" + tag));
    }

    private Map<String, Object> userCard(Account a, LocalDateTime birth, LocalDate today) {
        int sign = Profile.signIndex(Profile.constellation(birth.getMonthValue(), birth.getDayOfMonth()));
        Map<String, Object> day = Profile.day(sign, today);
        int w = Arrays.asList(Profile.WEATHER).indexOf(day.get("ZongHeYunShi"));
        int score = 95 - 12 * w - (int) Math.floorMod(today.toEpochDay() + a.id, 5L);
        String line = ((String) day.get("ZhengTiYun")).split("\n")[0];
        return map("UserName", a.name, "UserSex", a.sex, "UserImage", a.image.isEmpty() ? img("avatar") : a.image,
                "UserLevel", levelImage(a), "UserBirthday", birth.getYear() + "年" + birth.getMonthValue() + "月"
                        + birth.getDayOfMonth() + "日", "UserXingZuo", Fortune.XINGZUOS[sign],
                "NowDate", today.getMonthValue() + "月" + today.getDayOfMonth() + "日",
                "NowWeek", "星期" + "一二三四五六日".charAt(today.getDayOfWeek().getValue() - 1),
                "JinRiZhiShu", score + "%", "JinRiZhiShu_Text", "今日运势" + score + "分",
                "JinRiJiYu", img("weather_" + w), "JinRiJiYu_Text", line.substring(line.lastIndexOf('：') + 1));
    }

    private Map<String, Object> tagCard(LocalDateTime birth) {
        int sign = Profile.signIndex(Profile.constellation(birth.getMonthValue(), birth.getDayOfMonth()));
        List<String> tags = new ArrayList<>(List.of(TRAITS[sign % 4]));
        tags.add("属" + Profile.zodiacAnimal(birth.getYear()));
        return map("Tag_Title", birth.getYear() % 100 / 10 + "0后" + Fortune.XINGZUOS[sign], "Tag_Msg", tags,
                "Tag_QrCode", img("qrcode"));
    }

    private List<Object> godCards(Account a) {
        List<Object> out = new ArrayList<>();
        if (a == null) return out;
        LocalDateTime now = LocalDateTime.now();
        for (Shrine s : new ArrayList<>(shrinesOf(a))) {
            Item g = CATALOGUE.get(s.god);
            long days = ChronoUnit.DAYS.between(s.added.toLocalDate(), now.toLocalDate()) + 1;
            String sweet = s.active("Sweet") ? CATALOGUE.get(s.items.get("Sweet")).name + "剩余"
                    + Math.max(1, ChronoUnit.HOURS.between(now, s.ends.get("Sweet"))) + "小时" : "";
            out.add(map("God", s.god, "GodName", g.name, "GodTime", "已供奉" + days + "天", "SweetTime", sweet,
                    "GodBaoYou", g.desc));
        }
        return out;
    }

    // ---- mingli_main, qifu_main ----------------------------------------------------------------

    private Object mingliMain(Req r) {
        List<Object> banners = new ArrayList<>();
        banners.add(banner("BuyVip", "开通会员", ""));
        banners.add(banner("ShopItem", "开运好物", server.shop.catalogue.keySet().iterator().next()));
        banners.add(banner("KaiYunShangCheng", "开运商城", ""));
        banners.add(banner("DaShiList", "名师推荐", ""));
        synchronized (server.masters.masters) {
            if (!server.masters.masters.isEmpty()) {
                banners.add(banner("DaShi", "大师详情", String.valueOf(server.masters.masters.keySet().iterator().next())));
            }
        }
        // The special (matched by name) opens the shop in its ItemId.
        banners.add(banner("HuoDongZhuanTi", "HuoDongZhuanTi", server.shop.shops.keySet().iterator().next()));
        // Notices: the latest wishes and lamps, newest first.
        List<Object[]> events = new ArrayList<>();
        synchronized (server.wishPool.posts) {
            for (WishPool.Post p : server.wishPool.posts) {
                String what = p.type.equals("孔明灯") ? "放飞了【孔明灯】" : p.type.equals("莲花灯") ? "点亮了【莲花灯】" : "在许愿池【许下心愿】";
                events.add(new Object[]{p.time, p.userId, what});
            }
        }
        synchronized (server.prayer.posts) {
            for (Prayer.Post p : server.prayer.posts) {
                events.add(new Object[]{p.posted, p.userId, p.kind.equals("hehua") ? "点亮了【荷花灯】" : "在【许愿树】挂上心愿"});
            }
        }
        events.sort(Comparator.comparing((Object[] e) -> (LocalDateTime) e[0]).reversed());
        List<Object> notices = new ArrayList<>();
        for (Object[] e : events.subList(0, Math.min(5, events.size()))) {
            Account a = server.accounts.get(String.valueOf(e[1]));
            String name = a == null || a.name.isEmpty() ? "善信" : a.name.charAt(0) + "**";
            notices.add(map("UserName", name, "Msg", e[2]));
        }
        if (notices.isEmpty()) notices.add(map("UserName", "", "Msg", "欢迎来到【命理测算】，每日运势早知道"));
        return ok(map("Compass_year", img("luopan"), "Banner", banners, "Gundongxinxi", notices));
    }

    private Object qifuMain(Req r) {
        Account a = user(r);
        List<Object> menus = new ArrayList<>();
        for (int i = 0; i < 4; i++) menus.add(map("Tag", "1", "Images", img("qifu_" + i)));
        for (int i = 0; i < 4; i++) menus.add(map("Tag", "2", "Images", img("qian_" + i)));
        return ok(map("UserExp", String.valueOf(a == null ? 0 : a.exp), "UserLevel", List.of(levelImage(a)),
                "QiFuList", menus));
    }

    // ---- user_task -----------------------------------------------------------------------------

    private Object userTask(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        LocalDate today = LocalDate.now();
        Map<String, LocalDate> mine = done.getOrDefault(a.id, Map.of());
        Set<String> doneToday = new LinkedHashSet<>();
        for (Map.Entry<String, LocalDate> e : mine.entrySet()) if (e.getValue().equals(today)) doneToday.add(e.getKey());
        if (!a.name.isEmpty() && !a.sex.isEmpty() && !a.birthday.isEmpty()) doneToday.add("完善资料");
        synchronized (server.prayer.posts) {
            for (Prayer.Post p : server.prayer.posts) {
                if (p.userId == a.id && p.kind.equals("hehua") && p.posted.toLocalDate().equals(today)) doneToday.add("放荷花灯");
            }
        }
        synchronized (server.wishPool.posts) {
            for (WishPool.Post p : server.wishPool.posts) {
                if (p.userId == a.id && p.time.toLocalDate().equals(today)) doneToday.add("每日许愿");
            }
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            String t = TASKS[i];
            rows.add(map("Title", t, "Images", img("task_" + i), "AddExp", TASK_TEXT[i],
                    "IsTrue", hiddenTasks.contains(t) ? "2" : doneToday.contains(t) ? "1" : "0"));
        }
        return ok(rows);
    }

    // ---- shrine hall ---------------------------------------------------------------------------

    private Map<String, Object> godJson(Shrine s) {
        Map<String, Object> m = map("God", s.god, "GodName", CATALOGUE.get(s.god).name);
        for (String slot : SLOTS) {
            boolean on = s.active(slot);
            m.put(slot, on ? s.items.get(slot) : "");
            m.put(slot + "Time", on ? TIME.format(s.ends.get(slot)) : "");
        }
        m.put("SweetNum", s.active("Sweet") ? "1" : "");
        m.put("WishName", s.wishName);
        m.put("Wish", s.wish);
        m.put("WishInt", String.valueOf(s.wishInt));
        return m;
    }

    /** The reply with the account's free incense as SweetArr (kinds with some left). */
    private Map<String, Object> withSweets(Map<String, Object> reply, Account a) {
        List<Object> sweets = new ArrayList<>();
        for (Map.Entry<String, Integer> e : new java.util.TreeMap<>(incenseOf(a)).entrySet()) {
            if (e.getValue() > 0) sweets.add(map("SweetId", e.getKey(), "SweetCount", String.valueOf(e.getValue())));
        }
        reply.put("SweetArr", sweets);
        return reply;
    }

    private Object qifudianIndex(Req r) {
        Account a = user(r);
        if (a == null) return map("status", 0, "msg", "ok", "result", List.of(), "SweetArr", List.of());
        List<Object> gods = new ArrayList<>();
        for (Shrine s : new ArrayList<>(shrinesOf(a))) gods.add(godJson(s));
        return withSweets(ok(gods), a);
    }

    private Object qifudianUpdate(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        String type = r.get("type");
        switch (type) {
            case "1":
                return withSweets(god(a, r.get("stype"), r.get("god")), a);
            case "100":
            case "101":
            case "200": {
                Shrine s = shrine(a, r.get("god"));
                if (s == null) return withSweets(fail("请先恭请神明"), a);
                return withSweets(type.equals("100") ? wish(s, r.get("time"), r.get("stype"))
                        : type.equals("101") ? layDown(s) : bless(a, s, r.get("pay")), a);
            }
            default:
                int t;
                try {
                    t = Integer.parseInt(type);
                } catch (NumberFormatException e) {
                    t = -1;
                }
                if (t < 2 || t > 9) return withSweets(fail("参数错误"), a);
                return withSweets(offer(a, t, r), a);
        }
    }

    /** type 1: god "0" enshrines the god stype (10002 when already there), "1" removes it. */
    private Map<String, Object> god(Account a, String id, String action) {
        Item g = CATALOGUE.get(id);
        if (g == null || !g.type.equals("1")) return fail("神明不存在");
        Shrine s = shrine(a, id);
        if (action.equals("0")) {
            if (s != null) return map("status", 10002, "msg", "您已供奉" + g.name);
            s = new Shrine(id);
            shrinesOf(a).add(s);
            return ok(godJson(s));
        }
        if (!action.equals("1")) return fail("参数错误");
        if (s == null) return fail("尚未供奉" + g.name);
        shrinesOf(a).remove(s);
        return ok(null);
    }

    /** types 2..9: sets the slot's offering for `time` hours (else the catalogue's), paying `pay` or a free incense. */
    private Map<String, Object> offer(Account a, int t, Req r) {
        Shrine s = shrine(a, r.get("god"));
        if (s == null) return fail("请先恭请神明");
        String stype = r.get("stype"), itemId = stype, slot = SLOT_OF[t - 2];
        if (t == 5) { // fruit: item id + plate 1..3
            char plate = stype.isEmpty() ? ' ' : stype.charAt(stype.length() - 1);
            if (stype.length() < 2 || plate < '1' || plate > '3') return fail("请选择果盘");
            itemId = stype.substring(0, stype.length() - 1);
            slot = "Fruit" + plate;
        }
        Item it = CATALOGUE.get(itemId);
        if (it == null || !it.type.equals(String.valueOf(t))) return fail("供品不存在");
        if (s.active(slot)) return fail(it.name + "的位置尚有供品");
        long pay = cents(r.get("pay")), price = cents(a.isVip() ? it.vipPay : it.pay);
        Map<String, Integer> stock = incenseOf(a);
        boolean free = t == 2 && pay <= 0 && stock.getOrDefault(itemId, 0) > 0;
        int exp = 0;
        if (free) {
            stock.merge(itemId, -1, Integer::sum);
        } else {
            if (pay < price) return fail("价格有误，请刷新后重试");
            if (pay > cents(a.balance)) return fail("余额不足，请先充值");
            exp = spend(a, pay);
        }
        int hours;
        try {
            hours = (int) Double.parseDouble(r.get("time"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        s.items.put(slot, itemId);
        s.ends.put(slot, LocalDateTime.now().withNano(0).plusHours(hours > 0 ? hours : it.hours));
        if (t == 2) markDone(a, "上香祈福");
        Map<String, Object> m = ok(godJson(s));
        m.put("addexp", exp > 0 ? "供奉成功，经验+" + exp : "供奉成功");
        return m;
    }

    /** type 100: the wish (name sent as time, content as stype). */
    private Map<String, Object> wish(Shrine s, String name, String content) {
        if (name.isEmpty()) return fail("请填写祈愿人姓名");
        if (content.isEmpty()) return fail("请填写祈愿内容");
        s.wishName = name;
        s.wish = content;
        return ok(godJson(s));
    }

    /** type 101: lays the wish down. */
    private Map<String, Object> layDown(Shrine s) {
        if (s.wish.isEmpty()) return fail("尚未祈愿");
        s.wishName = "";
        s.wish = "";
        return ok(godJson(s));
    }

    /** type 200: a blessing of pay yuan from the balance; WishInt + 1. */
    private Map<String, Object> bless(Account a, Shrine s, String amount) {
        long pay = cents(amount);
        if (pay <= 0) return fail("加持金额需大于0");
        if (pay > cents(a.balance)) return fail("余额不足，请先充值");
        int exp = spend(a, pay);
        s.wishInt++;
        Map<String, Object> m = ok(godJson(s));
        m.put("addexp", "加持" + money(pay / 100.0) + "元" + (exp > 0 ? "，经验+" + exp : ""));
        return m;
    }
}
