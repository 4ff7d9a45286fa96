// Part of the backend stand-in (see BackendServer), written for this project: bazi charts and readings
// (bazi_paipan, suanming), saved charts (My_Collect / my_collect), the eight-mansion compass
// (cpmpass_main, cpmpass_update, cpmpass_list, cpmpass_info) and its share link (share_send).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Order;
import backend.BackendServer.Page;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;
import static java.lang.Math.floorMod;

/**
 * Charts are computed from the request alone, in Beijing time: the month and year pillars from the
 * sun's longitude (a low-precision solar formula, so solar terms land within minutes), the day
 * pillar from a day count (2000-01-01 = 戊午; 23:00 starts the next day), the hour by 五鼠遁. checkztys
 * "1" moves the birth time to true solar time (the province capital's longitude plus the equation
 * of time); checkrili other than "gongli" reads the date as lunar (leapmonth "1" = the leap month),
 * through a lunar-month table for 1936..2049. Readings (suanming) come in 7 sections; sections 1..6
 * each have a PaySign per chart (chart = the 8 params as sent), and one more unlocks all. Lists are
 * paged with page (from 1) and size (default 10). Tests may read and change the public state
 * (synchronized on the server).
 */
public final class Bazi {

    /** A chart saved with My_Collect tag=save: the params exactly as sent. */
    public static final class SavedChart {
        public final int id, userId;
        public final Map<String, String> params = new LinkedHashMap<>();
        public LocalDateTime time = LocalDateTime.now();

        SavedChart(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** A compass reading saved with cpmpass_update tag=save: the facing in degrees and rooms by gua param. */
    public static final class Compass {
        public final int id, userId;
        public int dushu;
        /** Room index (CommonAPI.BAWEI) by gua param (fuwei, liusha, ...). */
        public final Map<String, Integer> rooms = new LinkedHashMap<>();
        public LocalDateTime time = LocalDateTime.now();

        Compass(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** Section keys (BaZiAuto flag / buy_* names) in tab order 1..6, then "all". */
    public static final List<String> SECTIONS = List.of("shishen", "shiye", "aiqing", "xingge", "dayun", "jiankang", "all");
    /** Section prices in yuan (whole, BaZiAuto reads ints); read when a chart's order is first made. */
    public final Map<String, Integer> prices = new LinkedHashMap<>(Map.of("shishen", 10, "shiye", 12, "aiqing", 12,
            "xingge", 10, "dayun", 15, "jiankang", 10, "all", 49));
    /** Reading orders (kind "bazi") by chart key + "#" + section. */
    public final Map<String, Order> readingOrders = new LinkedHashMap<>();
    /** vipfree in suanming and cpmpass_info: VIP users see paid content when true. */
    public boolean vipFree = true;
    public final List<SavedChart> savedCharts = Collections.synchronizedList(new ArrayList<>());
    public final List<Compass> compasses = Collections.synchronizedList(new ArrayList<>());
    /** Layout-analysis orders (kind "compass") by weizhi + "|" + guaxiang. */
    public final Map<String, Order> compassOrders = new LinkedHashMap<>();
    /** Price of one layout analysis (the app's button says 10元). */
    public double compassPrice = 10;

    private final BackendServer server;
    private int nextSavedId = 1, nextCompassId = 1;

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", ELEM = "木火土金水",
            SX = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final int[] ZE = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4}; // element of each branch
    private static final String[] HIDE = {"癸", "己癸辛", "甲丙戊", "乙", "戊乙癸", "丙庚戊", "丁己", "己丁乙", "庚壬戊", "辛", "戊辛丁", "壬甲"};
    private static final String[] GODS = {"比肩", "劫财", "食神", "伤官", "偏财", "正财", "七杀", "正官", "偏印", "正印"};
    private static final String[] GOD_MEAN = {"自我与兄弟朋友，主独立自主", "竞争与合作，主敢作敢为", "才艺口福，主温和乐观",
            "才华表达，主聪明好胜", "偏财人缘，主慷慨豪爽", "正财俸禄，主勤俭踏实", "权威压力，主果敢有魄力", "事业名誉，主自律守规",
            "偏门学问，主敏锐独特", "学业与长辈庇护，主仁厚宽容"};
    private static final String[] GROUPS = {"比劫", "食伤", "财才", "官杀", "印枭"};
    private static final String[] STAGES = {"长生", "沐浴", "冠带", "临官", "帝旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
    private static final int[] STAGE_START = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};
    private static final String NAYIN = "海中金炉中火大林木路旁土剑锋金山头火涧下水城头土白蜡金杨柳木泉中水屋上土霹雳火松柏木长流水"
            + "砂中金山下火平地木壁上土金箔金覆灯火天河水大驿土钗钏金桑柘木大溪水沙中土天上火石榴木大海水";
    private static final String TERMS = "春分清明谷雨立夏小满芒种夏至小暑大暑立秋处暑白露秋分寒露霜降立冬小雪大雪冬至小寒大寒立春雨水惊蛰";
    private static final String[] PILLAR = {"年", "月", "日", "时"}, AGE = {"早年", "青年", "中年", "晚年"};
    private static final String[] ORGAN = {"肝胆", "心与小肠", "脾胃", "肺与大肠", "肾与膀胱"}, COLOR = {"青绿", "红紫", "黄棕", "白金", "黑蓝"},
            DIR = {"东方", "南方", "中部", "西方", "北方"}, TRADE = {"教育、文化、林木", "能源、传媒、餐饮", "地产、建筑、农业", "金融、机械、法律", "物流、贸易、水产"},
            FOOD = {"绿叶蔬菜和酸味食物", "红色和苦味食物", "小米、南瓜等甘味食物", "白色和辛味食物", "黑豆、黑芝麻等咸味食物"},
            TRAIT = {"仁慈正直，富有进取心", "热情开朗，做事积极", "诚实稳重，讲求信用", "果断刚毅，重情重义", "聪明灵活，善于变通"},
            SPORT = {"散步、太极", "慢跑、游泳", "瑜伽、登山", "深呼吸、快走", "八段锦、泡脚"};
    private static final String[] SHA = {"天乙贵人", "文昌", "桃花", "驿马", "华盖"}, SHA_MEAN = {"逢凶化吉，多得贵人相助",
            "聪明好学，利考试与文职", "人缘好，异性缘佳", "主奔波变动，利外出发展", "聪慧孤高，喜艺术玄学"};
    private static final String[] TIANYI = {"丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "寅午", "卯巳", "卯巳"};
    private static final String WENCHANG = "巳午申酉申酉亥子寅卯";
    private static final int[] TAOHUA = {9, 6, 3, 0}, YIMA = {2, 11, 8, 5}, HUAGAI = {4, 1, 10, 7}; // by branch % 4
    private static final String LONGITUDES = "北京116.4天津117.2河北114.5山西112.5内蒙111.7辽宁123.4吉林125.3黑龙126.6上海121.5"
            + "江苏118.8浙江120.2安徽117.3福建119.3江西115.9山东117.0河南113.6湖北114.3湖南113.0广东113.3广西108.3海南110.3"
            + "重庆106.5四川104.1贵州106.7云南102.7西藏91.1陕西108.9甘肃103.8青海101.8宁夏106.3新疆87.6台湾121.5香港114.2澳门113.5";
    /** Lunar years 1936..2049: bits 15..4 = months 1..12 long (30 days), bits 0..3 = leap month, bit 16 = leap month long. */
    private static final int[] LUNAR = {0x186e3, 0x092e0, 0x1c8d7, 0x0c950, 0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0,
            0x092d0, 0x0d2b2, 0x0a950, 0x0b557, 0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, 0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0,
            0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, 0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46,
            0x0ab60, 0x09570, 0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, 0x0c960, 0x0d954,
            0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, 0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0,
            0x0a5b0, 0x15176, 0x052b0, 0x0a930, 0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, 0x0b5a0, 0x056d0, 0x055b2, 0x049b0,
            0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};
    private static final LocalDate LUNAR_BASE = LocalDate.of(1936, 1, 24); // 丙子年正月初一
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            INPUT = DateTimeFormatter.ofPattern("yyyy-M-d H:m[:s]");
    private static final ZoneOffset BJ = ZoneOffset.ofHours(8);
    private static final String[] CHART_KEYS = {"name", "checkrili", "leapmonth", "checkztys", "province", "city", "time", "sex"};

    Bazi(BackendServer server) {
        this.server = server;
        server.on("/bazi_paipan", refusing(r -> ok(paipan(chart(r)))));
        server.on("/suanming", refusing(this::suanming));
        server.on("/My_Collect", refusing(this::collect));
        server.on("/my_collect", refusing(this::collect));
        server.on("/cpmpass_main", this::compassMain);
        server.on("/cpmpass_update", this::compassUpdate);
        server.on("/cpmpass_list", this::compassList);
        server.on("/cpmpass_info", this::compassInfo);
        server.on("/share_send", r -> !r.get("tag").equals("compass") ? fail("参数错误") : ok(map("Title", "风水罗盘",
                "Info", "八宅风水，一测便知家中吉凶方位", "Icon", image("share"), "Url", server.url() + "/static/share/compass.html")));
        server.on("/static/share/compass.html", r -> new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>风水罗盘</title></head><body><h1>风水罗盘</h1><p>八宅风水，一测便知家中吉凶方位。</p></body></html>"));
        for (String name : List.of("share", "example", "rengong_1", "rengong_2", "rengong_3", "gua_0", "gua_1", "gua_2",
                "gua_3", "gua_4", "gua_5", "gua_6", "gua_7")) {
            server.on("/static/bazi/" + name + ".png", r -> Shop.png(80, 80, ("bazi" + name).hashCode() & 0xffffff));
        }
    }

    /** The /help introduce for tag=人工算命: text, [img=URL;set_x=...], three times, split by "<br />". */
    public String renGongIntro() {
        String[] texts = {"资深命理师一对一详批八字，逐柱分析命局格局与喜忌。", "结合大运流年，为您指点事业、财运、婚姻与健康。",
                "提交生辰信息后，老师将在24小时内给出书面解读。"};
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            s.append(i == 0 ? "" : "<br />").append(texts[i]).append("<br />[img=").append(image("rengong_" + (i + 1)))
                    .append(";set_x=0;set_y=0]");
        }
        return s.toString();
    }

    // ---- the chart -----------------------------------------------------------------------------

    /** A computed chart. p: year, month, day, hour stems/branches as g0,z0,g1,z1,...; then the 立春 year. */
    static final class Chart {
        String key, solar, lunar, sex;
        LocalDateTime birth, luckStart;
        boolean male, forward;
        int[] p;
        int luckMonths;
        double n; // days from J2000

        int g(int i) { return p[2 * i]; }
        int z(int i) { return p[2 * i + 1]; }
        int dm() { return p[4]; }
    }

    private Chart chart(Req r) {
        Chart c = new Chart();
        c.key = String.join("|", values(r));
        c.sex = r.get("sex");
        if (!c.sex.equals("男") && !c.sex.equals("女")) throw new IllegalArgumentException("请选择性别");
        c.male = c.sex.equals("男");
        LocalDateTime t = parse(r.get("time"));
        boolean lunarInput = !r.get("checkrili").equals("gongli");
        if (lunarInput) {
            LocalDate d = fromLunar(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), r.get("leapmonth").equals("1"));
            if (d == null) throw new IllegalArgumentException("农历日期不存在");
            t = d.atTime(t.toLocalTime());
        }
        String shown = String.format("%d年%d月%d日 %02d:%02d", t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute());
        if (r.get("checkztys").equals("1")) { // true solar time
            double lon = 120;
            int at = LONGITUDES.indexOf(r.get("province").length() < 2 ? "??" : r.get("province").substring(0, 2));
            if (at >= 0) lon = Double.parseDouble(LONGITUDES.substring(at + 2).split("[^0-9.]")[0]);
            double b = 2 * Math.PI * (t.getDayOfYear() - 81) / 364;
            t = t.plusSeconds(Math.round(60 * ((lon - 120) * 4 + 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b))));
            shown += String.format("（真太阳时 %02d:%02d）", t.getHour(), t.getMinute());
        }
        c.birth = t;
        c.p = pillars(t);
        int[] l = toLunar(t.toLocalDate());
        c.lunar = gz(c.g(0), c.z(0)) + "年" + (l == null ? "" : (l[3] == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(l[1] - 1) + "月"
                + (l[2] <= 10 ? "初" + "一二三四五六七八九十".charAt(l[2] - 1) : l[2] < 20 ? "十" + "一二三四五六七八九".charAt(l[2] - 11)
                : l[2] == 20 ? "二十" : l[2] < 30 ? "廿" + "一二三四五六七八九".charAt(l[2] - 21) : "三十")) + " " + ZHI.charAt(c.z(3)) + "时";
        c.solar = shown;
        c.n = days(t);
        c.forward = (c.g(0) % 2 == 0) == c.male; // yang year & male, or yin year & female
        double lon = sunLon(c.n), a = floorMod((long) Math.floor(lon - 15), 30) + (lon - Math.floor(lon));
        double prevJie = when(lon - a, c.n - a / 0.9856), nextJie = when(lon - a + 30, c.n + (30 - a) / 0.9856);
        c.luckMonths = (int) Math.round((c.forward ? nextJie - c.n : c.n - prevJie) * 4); // 3 days = 1 year
        c.luckStart = t.plusMonths(c.luckMonths);
        return c;
    }

    private static String[] values(Req r) {
        String[] v = new String[CHART_KEYS.length];
        for (int i = 0; i < v.length; i++) v[i] = r.get(CHART_KEYS[i]);
        return v;
    }

    private static LocalDateTime parse(String time) {
        try {
            return LocalDateTime.parse(time.trim(), INPUT);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("出生时间格式错误");
        }
    }

    /** Year, month, day, hour stems and branches, then the year by 立春. */
    static int[] pillars(LocalDateTime t) {
        int mi = (int) (floorMod((long) Math.floor(sunLon(days(t)) - 315), 360) / 30); // 0 = 寅月
        int y = t.getYear() - (t.getMonthValue() <= 2 && mi >= 10 ? 1 : 0);
        int yg = floorMod(y - 4, 10), mg = (yg % 5 * 2 + 2 + mi) % 10;
        LocalDate day = t.getHour() == 23 ? t.toLocalDate().plusDays(1) : t.toLocalDate();
        int dc = (int) floorMod(day.toEpochDay() + 17, 60L), hz = (t.getHour() + 1) / 2 % 12;
        return new int[]{yg, floorMod(y - 4, 12), mg, (mi + 2) % 12, dc % 10, dc % 12, (dc % 10 % 5 * 2 + hz) % 10, hz, y};
    }

    static double days(LocalDateTime bj) {
        return bj.toEpochSecond(BJ) / 86400.0 - 10957.5;
    }

    /** The sun's apparent ecliptic longitude in degrees, n days from J2000. */
    static double sunLon(double n) {
        double g = Math.toRadians(357.528 + 0.9856003 * n);
        return ((280.460 + 0.9856474 * n + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g) - 0.00569
                - 0.00478 * Math.sin(Math.toRadians(125.04 - 0.052954 * n))) % 360 + 360) % 360;
    }

    /** When (days from J2000) the sun reaches the longitude, starting from a guess. */
    static double when(double target, double n) {
        for (int i = 0; i < 6; i++) n += ((target - sunLon(n)) % 360 + 540) % 360 / 0.98565 - 180 / 0.98565;
        return n;
    }

    private static LocalDateTime at(double n) {
        return LocalDateTime.ofEpochSecond(Math.round((n + 10957.5) * 86400), 0, BJ);
    }

    private static int monthDays(int y, int m) {
        return (LUNAR[y - 1936] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int leapDays(int y) {
        return (LUNAR[y - 1936] & 0xf) == 0 ? 0 : (LUNAR[y - 1936] & 0x10000) != 0 ? 30 : 29;
    }

    /** Lunar {year, month, day, leap} of a date, or null outside the table. */
    static int[] toLunar(LocalDate d) {
        long off = ChronoUnit.DAYS.between(LUNAR_BASE, d);
        for (int y = 1936; y < 1936 + LUNAR.length && off >= 0; y++) {
            for (int m = 1; m <= 12; m++) {
                for (int leap = 0; leap < 2; leap++) {
                    if (leap == 1 && (LUNAR[y - 1936] & 0xf) != m) continue;
                    int len = leap == 1 ? leapDays(y) : monthDays(y, m);
                    if (off < len) return new int[]{y, m, (int) off + 1, leap};
                    off -= len;
                }
            }
        }
        return null;
    }

    /** The date of a lunar day, or null when there is no such day in the table. */
    static LocalDate fromLunar(int y, int m, int d, boolean leap) {
        if (y < 1936 || y >= 1936 + LUNAR.length || m < 1 || m > 12 || d < 1) return null;
        if (leap && (LUNAR[y - 1936] & 0xf) != m) return null;
        if (d > (leap ? leapDays(y) : monthDays(y, m))) return null;
        LocalDate day = LUNAR_BASE;
        for (int i = 1936; i < y; i++) day = day.plusDays(yearDays(i));
        for (int i = 1; i < m; i++) day = day.plusDays(monthDays(y, i) + ((LUNAR[y - 1936] & 0xf) == i ? leapDays(y) : 0));
        return day.plusDays((leap ? monthDays(y, m) : 0) + d - 1);
    }

    private static int yearDays(int y) {
        int s = leapDays(y);
        for (int m = 1; m <= 12; m++) s += monthDays(y, m);
        return s;
    }

    // ---- chart helpers -------------------------------------------------------------------------

    static String gz(int g, int z) {
        return "" + GAN.charAt(g) + ZHI.charAt(z);
    }

    static String god(int dm, int g) {
        return GODS[(g / 2 - dm / 2 + 5) % 5 * 2 + (g % 2 == dm % 2 ? 0 : 1)];
    }

    /** The ten gods of a branch's hidden stems, one per line. */
    static String hiddenGods(int dm, int z) {
        List<String> out = new ArrayList<>();
        for (char ch : HIDE[z].toCharArray()) out.add(god(dm, GAN.indexOf(ch)));
        return String.join("\n", out);
    }

    static String stage(int g, int z) {
        return STAGES[g % 2 == 0 ? floorMod(z - STAGE_START[g], 12) : floorMod(STAGE_START[g] - z, 12)];
    }

    static String nayin(int g, int z) {
        int i = floorMod(6 * g - 5 * z, 60) / 2;
        return NAYIN.substring(3 * i, 3 * i + 3);
    }

    /** Shensha names a branch carries in this chart (by day stem, and by year and day branch). */
    static List<String> shensha(Chart c, int z) {
        List<String> out = new ArrayList<>();
        int[][] byGroup = {TAOHUA, YIMA, HUAGAI};
        if (TIANYI[c.dm()].indexOf(ZHI.charAt(z)) >= 0) out.add(SHA[0]);
        if (WENCHANG.charAt(c.dm()) == ZHI.charAt(z)) out.add(SHA[1]);
        for (int k = 0; k < 3; k++) if (byGroup[k][c.z(0) % 4] == z || byGroup[k][c.z(2) % 4] == z) out.add(SHA[k + 2]);
        return out;
    }

    /** Element counts of the chart's stems and branches, plus any extra stem, branch pairs. */
    static int[] elements(Chart c, int... extra) {
        int[] n = new int[5], all = java.util.stream.IntStream.concat(java.util.Arrays.stream(c.p, 0, 8), java.util.Arrays.stream(extra)).toArray();
        for (int i = 0; i < all.length; i++) n[i % 2 == 0 ? all[i] / 2 : ZE[all[i]]]++;
        return n;
    }

    /** Characters of the day master's element or producing it: 8 natal ones (not the day stem; the month branch twice), plus extras. */
    static int support(Chart c, int... extra) {
        int[] n = elements(c, extra);
        int dm = c.dm() / 2;
        n[dm]--;
        n[ZE[c.z(1)]]++;
        return n[dm] + n[(dm + 4) % 5];
    }

    /** The two favourable elements: output and wealth when strong, resource and self when weak. */
    static int[] favourable(Chart c) {
        int dm = c.dm() / 2;
        return support(c) >= 4 ? new int[]{(dm + 1) % 5, (dm + 2) % 5} : new int[]{(dm + 4) % 5, dm};
    }

    /** Relations between the pillars: stem 合/冲, branch 六合/冲/害; kind "干" or "支": only that kind's 合. */
    static List<String> relations(Chart c, String kind) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) {
                int gi = c.g(i), gj = c.g(j), zi = c.z(i), zj = c.z(j);
                String a = PILLAR[i] + "干" + GAN.charAt(gi) + "与" + PILLAR[j] + "干" + GAN.charAt(gj),
                        b = PILLAR[i] + "支" + ZHI.charAt(zi) + "与" + PILLAR[j] + "支" + ZHI.charAt(zj);
                if (Math.abs(gi - gj) == 5 && !"支".equals(kind)) out.add(a + "相合");
                if ((zi + zj) % 12 == 1 && !"干".equals(kind)) out.add(b + "六合");
                if (kind != null) continue;
                if (Math.abs(gi - gj) == 6) out.add(a + "相冲");
                if (Math.abs(zi - zj) == 6) out.add(b + "相冲");
                if ((zi + zj) % 12 == 7) out.add(b + "相害");
            }
        }
        return out;
    }

    private static int yearG(int y) { return floorMod(y - 4, 10); }

    private static int yearZ(int y) { return floorMod(y - 4, 12); }

    private static int thisYear() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear();
    }

    /** Big-luck pillars: 8 of {stem, branch}, stepping from the month pillar. */
    static int[][] lucks(Chart c) {
        int mc = floorMod(6 * c.g(1) - 5 * c.z(1), 60);
        int[][] out = new int[8][];
        for (int i = 0; i < 8; i++) {
            int k = floorMod(mc + (c.forward ? i + 1 : -(i + 1)), 60);
            out[i] = new int[]{k % 10, k % 12};
        }
        return out;
    }

    /** Index of the running big luck this year (0 before it starts). */
    static int currentLuck(Chart c) {
        return Math.max(0, Math.min(7, (thisYear() - c.luckStart.getYear()) / 10));
    }

    // ---- bazi_paipan -------------------------------------------------------------------------

    private Map<String, Object> paipan(Chart c) {
        int dm = c.dm(), year = thisYear(), cur = currentLuck(c), started = year >= c.luckStart.getYear() ? 1 : 0;
        int[][] luck = lucks(c);
        int[] now = {luck[cur][0], luck[cur][1], yearG(year), yearZ(year)}; // the running big luck and this year
        List<String> sha = new ArrayList<>(), clash = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<String> s = shensha(c, c.z(i));
            if (!s.isEmpty()) sha.add(PILLAR[i] + "支：" + String.join("、", s));
            if (Math.abs(c.z(i) - now[3]) == 6) clash.add("流年" + ZHI.charAt(now[3]) + "冲" + PILLAR[i] + "支" + ZHI.charAt(c.z(i)));
        }
        int[] wx = elements(c);
        int kua = c.male ? (11 - floorMod(c.p[8], 9)) % 9 : (floorMod(c.p[8], 9) + 4) % 9; // 命卦 by the 立春 year
        char kuaName = "坎坤震巽中乾兑艮离".charAt((kua == 0 ? 9 : kua == 5 ? (c.male ? 2 : 8) : kua) - 1);
        double lon = sunLon(c.n);
        int term = (int) (lon / 15), from = started == 1 ? c.luckStart.getYear() + 10 * cur : c.birth.getYear();
        double prev = when(term * 15, c.n - (lon - term * 15) / 0.9856), next = when((term + 1) * 15 % 360, c.n + ((term + 1) * 15 - lon) / 0.9856);
        return map("GongLi", c.solar, "NongLi", c.lunar, "Sex", c.male ? "乾造" : "坤造",
                "BaZiTianganShishen", col(4, i -> i == 2 ? (c.male ? "元男" : "元女") : god(dm, c.g(i))),
                "BaZiTiangan", col(4, i -> "" + GAN.charAt(c.g(i))), "BaZiDezhi", col(4, i -> "" + ZHI.charAt(c.z(i))),
                "BaZiCangGan", col(4, i -> HIDE[c.z(i)]), "BaZiDezhiShishen", col(4, i -> hiddenGods(dm, c.z(i))),
                "RiSheng", col(4, i -> stage(dm, c.z(i))), "NianSheng", col(4, i -> stage(c.g(0), c.z(i))),
                "YueSheng", col(4, i -> stage(c.g(1), c.z(i))), "ShiSheng", col(4, i -> stage(c.g(3), c.z(i))),
                "KongWang", col(4, i -> "" + ZHI.charAt(floorMod(c.z(i) - c.g(i) + 10, 12)) + ZHI.charAt(floorMod(c.z(i) - c.g(i) + 11, 12))),
                "NaYin", col(4, i -> nayin(c.g(i), c.z(i))),
                "NowTianganShishen", col(2, i -> god(dm, now[2 * i])), "NowTiangan", col(2, i -> "" + GAN.charAt(now[2 * i])),
                "NowDezhi", col(2, i -> "" + ZHI.charAt(now[2 * i + 1])), "NowCangGan", col(2, i -> HIDE[now[2 * i + 1]]),
                "NowDezhiShishen", col(2, i -> hiddenGods(dm, now[2 * i + 1])),
                "WxZongshu", String.join(" ", col(5, e -> ELEM.charAt(e) + "" + wx[e])),
                "TianGanXiangHe", String.join("，", relations(c, "干")), "DiZhiXiangHe", String.join("，", relations(c, "支")),
                "DiZhiLiuNianXiangPo", String.join("，", clash), "BaziGuanXi", relations(c, null),
                "MingZhai", kuaName + "命（" + ("坎震巽离".indexOf(kuaName) >= 0 ? "东四命" : "西四命") + "）",
                "DayunYear", "出生后" + c.luckMonths / 12 + "年" + c.luckMonths % 12 + "个月起运（" + (c.forward ? "顺排" : "逆排") + "），"
                        + c.luckStart.getYear() + "年交运",
                "ChuShengJieQi", "出生于" + TERMS.substring(2 * term, 2 * term + 2) + "后" + ago(at(prev), c.birth),
                "ChuShengJieQiNext", TERMS.substring(2 * ((term + 1) % 24), 2 * ((term + 1) % 24) + 2) + "：" + TIME.format(at(next)),
                "RiZhuQiangRuo", GAN.charAt(dm) + "" + ELEM.charAt(dm / 2) + "日主，得助" + support(c) + "/8，" + (support(c) >= 4 ? "身强" : "身弱"),
                "DangQianQiangRuo", "大运" + gz(now[0], now[1]) + "、流年" + gz(now[2], now[3]) + "：得助" + support(c, now) + "/12，"
                        + (support(c, now) >= 6 ? "偏强" : "偏弱"),
                "ShenSha", sha, "DaYun_BackGround", started == 1 ? String.valueOf(c.luckStart.getYear() + 10 * cur) : "",
                "DaYun_Year", col(8, i -> String.valueOf(c.luckStart.getYear() + 10 * i)), "DaYun_TianGanShiShen", col(8, i -> god(dm, luck[i][0])),
                "DaYun_TianGan", col(8, i -> "" + GAN.charAt(luck[i][0])), "DaYun_DiZhi", col(8, i -> "" + ZHI.charAt(luck[i][1])),
                "DaYun_CangGan", col(8, i -> HIDE[luck[i][1]]), "DaYun_DizhiShiShen", col(8, i -> hiddenGods(dm, luck[i][1])),
                "LiuNian_BackGround", String.valueOf(year), "LiuNian_Year", col(10, i -> String.valueOf(from + i)),
                "LiuNian_GanZhi", col(10, i -> gz(yearG(from + i), yearZ(from + i))));
    }

    private static List<String> col(int n, java.util.function.IntFunction<String> f) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(f.apply(i));
        return out;
    }

    // ---- suanming ------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Object suanming(Req r) {
        Chart c = chart(r);
        Account a = user(r);
        Map<String, Object> reply = ok(null);
        reply.put("vipfree", vipFree ? 1 : 0);
        Map<String, Object> result = reading(c);
        Order all = readingOrder(c, "all");
        for (String sec : SECTIONS) {
            Order o = readingOrder(c, sec);
            boolean bought = a != null && (a.purchases.contains(o.sign) || a.purchases.contains(all.sign));
            reply.put("buy_" + sec, (int) o.price);
            if (sec.equals("all")) continue;
            reply.put(sec, bought ? 1 : 0);
            String title = "十神详批 财运事业 爱情婚姻 性格命宫 大运流年 健康养生".split(" ")[SECTIONS.indexOf(sec)];
            ((Map<String, Object>) result.get(sec.equals("shiye") ? "shicai" : sec)).put("pay", map("title", "解锁查看【" + title + "】",
                    "paysign", o.sign, "paytext", "¥" + (int) o.price + " 解锁本项", "allpaytext", "¥" + (int) all.price + " 全部解锁"));
        }
        reply.put("unlock_all", all.sign);
        reply.put("result", result);
        reply.put("example", map("Name", "示例：李明", "Content", "1990年02月10日12时30分", "Img_Url", image("example"),
                "Post_name", "李明", "Post_checkrili", "gongli", "Post_leapmonth", "0", "Post_checkztys", "0", "Post_province", "北京市",
                "Post_city", "东城区", "Post_time", "1990-02-10 12:30:00", "Post_sex", "男"));
        return reply;
    }

    /** The chart's order for a section, made on first use at the section's price. */
    private Order readingOrder(Chart c, String section) {
        return readingOrders.computeIfAbsent(c.key + "#" + section, k -> {
            Order o = server.newOrder("bazi", prices.getOrDefault(section, 10));
            o.item = "八字算命 " + section + "：" + c.key;
            return o;
        });
    }

    /** The reading's result object: tab 0 (wuxing, bazipaipan) and the six sections. */
    private Map<String, Object> reading(Chart c) {
        int dm = c.dm(), de = dm / 2, year = thisYear(), cur = currentLuck(c);
        int[] natal = elements(c), flow = elements(c, yearG(year), yearZ(year)), fav = favourable(c);
        boolean strong = support(c) >= 4;
        List<Object> wujiao = new ArrayList<>(), groups = new ArrayList<>();
        int top = 0, low = 0;
        for (int e : new int[]{3, 0, 4, 1, 2}) { // 金木水火土
            wujiao.add(map("shuxing", "" + ELEM.charAt(e), "wuxing", GROUPS[(e - de + 5) % 5],
                    "shengchen", pct(natal[e], 8), "nian", pct(flow[e], 10)));
        }
        for (int e = 0; e < 5; e++) {
            int x = (de + e) % 5;
            groups.add(map("shuxing", GROUPS[e], "shengchen", pct(natal[x], 8), "nian", pct(flow[x], 10)));
            if (natal[e] > natal[top]) top = e;
            if (natal[e] < natal[low]) low = e;
        }
        // ten gods: where each appears (stems other than the day's, and hidden stems)
        Map<String, List<Object>> where = new LinkedHashMap<>();
        for (String g : GODS) where.put(g, new ArrayList<>());
        int wealth = 0, officer = 0;
        for (int i = 0; i < 4; i++) {
            List<int[]> seen = new ArrayList<>();
            if (i != 2) seen.add(new int[]{c.g(i), 0});
            for (char ch : HIDE[c.z(i)].toCharArray()) seen.add(new int[]{GAN.indexOf(ch), 1});
            for (int[] s : seen) {
                String g = god(dm, s[0]);
                wealth += g.endsWith("财") ? 1 : 0;
                officer += g.equals("正官") || g.equals("七杀") ? 1 : 0;
                where.get(g).add(map("title", PILLAR[i] + (s[1] == 0 ? "干" : "支"), "Msg", g + "见于" + PILLAR[i]
                        + (s[1] == 0 ? "干" : "支藏干") + "，" + GOD_MEAN[List.of(GODS).indexOf(g)] + "，应在" + AGE[i] + "。"));
            }
        }
        List<Object> shishen = new ArrayList<>();
        where.forEach((g, list) -> { if (!list.isEmpty()) shishen.add(map("name", g, "jieshi", list)); });
        // spouse and zodiac matches
        int spouse = (de + (c.male ? 2 : 3)) % 5, yz = c.z(0), count = natal[spouse];
        String zodiac = "属" + SX.charAt(yz);
        // life palace
        int m = floorMod(c.z(1) - 2, 12) + 1, n = floorMod(14 - m - (c.z(3) + 1) - 1, 12) + 1, mz = (n + 1) % 12;
        int mg = (c.g(0) % 5 * 2 + 2 + floorMod(mz - 2, 12)) % 10;
        List<Object> palace = new ArrayList<>(List.of(map("MingGongShenSha", "日主" + GAN.charAt(dm) + ELEM.charAt(de),
                "MingGongShenSha_Msg", "日主属" + ELEM.charAt(de) + "，" + TRAIT[de] + "。")));
        List<List<String>> bySha = new ArrayList<>();
        TreeSet<String> found = new TreeSet<>();
        for (int i = 0; i < 4; i++) {
            bySha.add(shensha(c, c.z(i)));
            found.addAll(bySha.get(i));
        }
        List<Object> shaMsg = new ArrayList<>();
        for (String s : found) shaMsg.add(map("BaziShenSha_Title", s, "BaziShenSha_Content", SHA_MEAN[List.of(SHA).indexOf(s)]));
        for (String s : shensha(c, mz)) palace.add(map("MingGongShenSha", s, "MingGongShenSha_Msg", SHA_MEAN[List.of(SHA).indexOf(s)]));
        // luck and years
        int[][] luck = lucks(c);
        List<Object> dayun = new ArrayList<>(), liunian = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int y0 = c.luckStart.getYear() + 10 * i;
            dayun.add(map("DaYun_Year", y0 + "-" + (y0 + 9), "DaYun_Desc", "大运" + gz(luck[i][0], luck[i][1]) + "：天干" + god(dm, luck[i][0])
                    + "，地支" + ZHI.charAt(luck[i][1]) + "藏" + HIDE[luck[i][1]], "DaYun_YunShi", fortune(fav, luck[i][0], luck[i][1])));
        }
        for (int y = year; y < year + 10; y++) {
            int g = yearG(y), z = yearZ(y);
            liunian.add(map("LiuNian_Year", y + gz(g, z), "LiuNian_Desc", "流年" + gz(g, z) + "：天干" + god(dm, g) + "，地支"
                    + ZHI.charAt(z) + (Math.abs(z - c.z(2)) == 6 ? "冲日支，注意家宅与感情变动" : "") , "LiuNian_YunShi", fortune(fav, g, z)));
        }
        int weak = low, over = top, hurt = (top + 2) % 5;
        Map<String, Object> chart = paipan(c);
        return map("wuxingtop", "命局五行" + ELEM.charAt(top) + "最旺，" + ELEM.charAt(low) + "最弱；" + GAN.charAt(dm) + ELEM.charAt(de)
                        + "日主" + (strong ? "身强" : "身弱") + "，喜" + ELEM.charAt(fav[0]) + "、" + ELEM.charAt(fav[1]) + "。",
                "tiangantop", "十神以" + GROUPS[(top - de + 5) % 5] + "为重，" + GROUPS[(low - de + 5) % 5] + "偏少。",
                "wujiaoxing", wujiao, "tiangan_arr", groups,
                "bazipaipan", map("GongLi", chart.get("GongLi"), "NongLi", chart.get("NongLi"), "Sex", chart.get("Sex"),
                        "BaZiTianganShishen", chart.get("BaZiTianganShishen"), "BaZiTiangan", chart.get("BaZiTiangan"),
                        "BaZiDezhi", chart.get("BaZiDezhi"), "BaZiCangGan", chart.get("BaZiCangGan"),
                        "BaZiDezhiShishen", chart.get("BaZiDezhiShishen"), "NaYin", chart.get("NaYin")),
                "shishen", map("shishen_msg", shishen),
                "shicai", map("caiyun", "命中财星见" + wealth + "处，" + (strong ? "身强能任财，宜主动求财，" : "身弱财多，宜稳健理财、合伙求财，")
                        + "利于" + TRADE[fav[0]] + "等行业，财位在" + DIR[(de + 2) % 5] + "。",
                        "shiye", "官杀见" + officer + "处，" + (officer == 0 ? "宜凭专业技能自主发展。" : strong ? "身强官旺，宜担当管理职责。"
                                : "压力较大，宜循序渐进、借助贵人。") + "当前" + gz(luck[cur][0], luck[cur][1]) + "运，" + fortune(fav, luck[cur][0], luck[cur][1])),
                "aiqing", map("AiQingMsg", "夫妻宫（日支）坐" + ZHI.charAt(c.z(2)) + "，为" + hiddenGods(dm, c.z(2)).split("\n")[0] + "；配偶星"
                        + ELEM.charAt(spouse) + "见" + count + "处，" + (count == 0 ? "感情宜晚定，多主动经营。" : count > 2 ? "异性缘旺，宜专一。" : "感情较为顺遂。"),
                        "hunpei", map("TitleDesc", "您生肖" + zodiac + "（年支" + ZHI.charAt(yz) + "）",
                                "listAdvice", map("Title", "婚配建议", "Yi", "宜配：属" + SX.charAt(floorMod(1 - yz, 12)) + "（六合）、属"
                                        + SX.charAt((yz + 4) % 12) + "、属" + SX.charAt((yz + 8) % 12) + "（三合）",
                                        "Ji", "忌配：属" + SX.charAt((yz + 6) % 12) + "（相冲）、属" + SX.charAt(floorMod(7 - yz, 12)) + "（相害）"))),
                "xingge", map("MingGong", gz(mg, mz), "MingGong_Msg", "命宫" + gz(mg, mz) + "，纳音" + nayin(mg, mz) + "，" + TRAIT[ZE[mz]] + "。",
                        "MingGongShenSha", palace, "BaZiShenSha", map("toptitle", "八字神煞", "ShenShaBaziYear", bySha.get(0),
                                "ShenShaBaziMonth", bySha.get(1), "ShenShaBaziDay", bySha.get(2), "ShenShaBaziHour", bySha.get(3),
                                "ShenShaBazi_Msg", shaMsg)),
                "dayun", map("dayun_title", c.luckMonths / 12 + "岁起运，" + (c.forward ? "顺行" : "逆行") + "，喜用" + ELEM.charAt(fav[0]) + ELEM.charAt(fav[1]),
                        "liunian_title", "近十年流年运势", "dayun_msg", dayun, "liunian", liunian),
                "jiankang", map("titleDesc", "命局" + chart.get("WxZongshu") + "，" + ELEM.charAt(over) + "偏旺、" + ELEM.charAt(weak) + "偏弱。",
                        "YiHuanTitle", ORGAN[weak] + "系统", "YiHuan", "五行" + ELEM.charAt(weak) + "弱，易有" + ORGAN[weak] + "方面的不适。",
                        "YiFaTitle", ELEM.charAt(over) + "旺克" + ELEM.charAt(hurt), "YiFa", "五行" + ELEM.charAt(over) + "过旺，需注意" + ORGAN[hurt] + "。",
                        "YangShen", "宜补" + ELEM.charAt(weak) + "：色调用" + COLOR[weak] + "，方位利" + DIR[weak] + "。",
                        "ShengHuo", "作息规律，宜多" + SPORT[weak] + "。", "YinShi", "宜多食" + FOOD[weak] + "，少食" + FOOD[over] + "。",
                        "BaoJian", "按揉" + ORGAN[weak] + "对应经络，四季注意" + ORGAN[hurt] + "保养。"));
    }

    private static float pct(int n, int of) {
        return Math.round(n * 1000f / of) / 10f;
    }

    /** A pillar's fortune against the favourable elements. */
    private static String fortune(int[] fav, int g, int z) {
        int hits = (g / 2 == fav[0] || g / 2 == fav[1] ? 1 : 0) + (ZE[z] == fav[0] || ZE[z] == fav[1] ? 1 : 0);
        return hits == 2 ? "干支皆为喜用，运势大吉，宜积极进取。" : hits == 1 ? "吉凶参半，宜把握机会、稳中求进。" : "喜用不见，运势平淡，宜守成养精蓄锐。";
    }

    // ---- My_Collect / my_collect ---------------------------------------------------------------

    private Object collect(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        switch (r.get("tag")) {
            case "save": {
                if (r.get("name").isEmpty()) return fail("请输入姓名");
                // Only the time and sex are checked: the app sends leapmonth and checkztys crossed
                // (and reads them back crossed), so a chart check here would refuse lunar charts with
                // true solar time.
                parse(r.get("time"));
                if (!r.get("sex").equals("男") && !r.get("sex").equals("女")) return fail("请选择性别");
                String[] v = values(r);
                synchronized (savedCharts) {
                    for (SavedChart x : savedCharts) {
                        if (x.userId == a.id && List.of(v).equals(new ArrayList<>(x.params.values()))) return fail("该命盘已收藏");
                    }
                }
                SavedChart x = new SavedChart(nextSavedId++, a.id);
                for (int i = 0; i < v.length; i++) x.params.put(CHART_KEYS[i], v[i]);
                savedCharts.add(x);
                return ok(map("Id", x.id));
            }
            case "info": {
                List<Object> rows = new ArrayList<>();
                synchronized (savedCharts) {
                    for (SavedChart x : savedCharts) if (x.userId == a.id) rows.add(0, favJson(x)); // newest first
                }
                return paged(r, rows, 0, 1);
            }
            case "del":
                synchronized (savedCharts) {
                    return savedCharts.removeIf(x -> x.userId == a.id && String.valueOf(x.id).equals(r.get("baziid"))) ? ok(null) : fail("命盘不存在");
                }
            default:
                return fail("参数错误");
        }
    }

    /** A saved chart as FavEntity reads it (leapmonth and checkztys under their own names, as sent). */
    private static Map<String, Object> favJson(SavedChart x) {
        Map<String, String> p = x.params;
        LocalDateTime t = parse(p.get("time"));
        return map("Id", x.id, "BaziName", p.get("name"), "CheckRili", p.get("checkrili"), "LeapMonth", p.get("leapmonth"),
                "CheckZtys", p.get("checkztys"), "Province", p.get("province"), "City", p.get("city"), "ShengRiTime", p.get("time"),
                "ShengRiTime_Text", String.format("%d年%02d月%02d日%02d时%02d分", t.getYear(), t.getMonthValue(), t.getDayOfMonth(),
                        t.getHour(), t.getMinute()), "Sex", p.get("sex"));
    }

    // ---- compass -------------------------------------------------------------------------------

    private static final String TRI = "坤震坎兑艮离巽乾", ZUO = "子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥壬";
    /** Trigram (bit 0 bottom line, 1 middle, 2 top) of each sector 正北..西北. */
    private static final int[] SECTOR_TRI = {2, 4, 1, 6, 5, 0, 3, 7};
    /** Star of a sector by (house trigram XOR sector trigram): 上变生气, 中变五鬼, 下变延年, ... */
    private static final String[] STAR = {"伏位", "祸害", "绝命", "天医", "生气", "六煞", "五鬼", "延年"};
    /** CommonAPI.BAFANG order and the params CommonUtils.getGuaPrams gives them. */
    private static final List<String> BAFANG = List.of("伏位", "六煞", "天医", "五鬼", "祸害", "绝命", "延年", "生气"),
            GUA_PARAM = List.of("fuwei", "liusha", "tianyi", "wugui", "huohai", "jueming", "yannian", "shengqi");
    private static final String[] BAWEI = {"大门", "客厅", "卧室", "卫生间", "阳台", "厨房", "书房", "餐厅"},
            FANGWEI = {"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北"},
            GUAXIANG = {"天医", "延年", "生气", "伏位", "五鬼", "祸害", "六煞", "绝命"}, // cpmpass_info guaxiang 1..8
            STAR_TEXT = {"伏位属木，主稳定守成，宜静心思考。", "六煞属水，主桃花纠纷、心绪不宁。", "天医属土，主健康与贵人，先苦后甜。",
                    "五鬼属火，主口舌是非、破财，为大凶之方。", "祸害属土，主琐事缠身、精神疲惫。", "绝命属金，主破财伤身，为最凶之方。",
                    "延年属金，主人缘和睦、婚姻美满。", "生气属木，主旺财进取，为宅中第一吉方。"};
    private static final int[] STAR_ELEM = {0, 4, 2, 1, 2, 3, 3, 0}, STAR_SCORE = {75, 40, 85, 30, 45, 20, 90, 95};

    /** cpmpass_main's result for a facing (degrees) and the rooms by gua param; null rooms: only the door, at the facing. */
    private static Map<String, Object> compassJson(int dushu, Map<String, Integer> rooms) {
        int f = (int) Math.round(dushu / 45.0) % 8, i = (int) Math.round(dushu / 15.0) % 24, house = SECTOR_TRI[(f + 4) % 8];
        List<Object> cells = new ArrayList<>();
        for (int k = 0; k < 8; k++) {
            String star = STAR[house ^ SECTOR_TRI[k]];
            Integer room = rooms == null ? (k == f ? Integer.valueOf(0) : null) : rooms.get(GUA_PARAM.get(BAFANG.indexOf(star)));
            cells.add(map("FangWei", FANGWEI[k], "BaGuaName", star, "BaGuaJX", STAR_SCORE[BAFANG.indexOf(star)] >= 60 ? "吉" : "凶",
                    "BaGuaWeiZhi", room == null ? "" : BAWEI[room]));
        }
        char h = TRI.charAt(house);
        return map("FangXiang", FANGWEI[f], "DuShu", String.valueOf(dushu), "ZuoXiang", "坐" + ZUO.charAt((i + 12) % 24) + "向" + ZUO.charAt(i),
                "ZhaiXiang", h + "宅（" + ("坎离震巽".indexOf(h) >= 0 ? "东四宅" : "西四宅") + "）",
                "GuaXiang", h + "为" + "地雷水泽山火风天".charAt(house), "BaGua", cells);
    }

    /** The facing in degrees from dushu, or else from zuoxiang's facing mountain; -1 when neither. */
    private static int facing(Req r) {
        int d = number(r.get("dushu"));
        String z = r.get("zuoxiang");
        return d >= 0 && d < 360 ? d : z.length() == 4 && ZUO.indexOf(z.charAt(3)) >= 0 ? ZUO.indexOf(z.charAt(3)) * 15 : -1;
    }

    private Object compassMain(Req r) {
        if (!r.get("id").isEmpty()) {
            Compass c = compass(r.get("id"));
            return c == null ? fail("记录不存在") : ok(compassJson(c.dushu, c.rooms));
        }
        int d = facing(r);
        return d < 0 ? fail("参数错误") : ok(compassJson(d, null));
    }

    private Object compassUpdate(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (r.get("tag").equals("del")) {
            List<String> ids = new ArrayList<>(List.of(r.get("id").split("[,，\\s]+")));
            ids.remove("");
            if (ids.isEmpty()) return fail("请先选择要删除的记录");
            return compasses.removeIf(c -> c.userId == a.id && ids.contains(String.valueOf(c.id))) ? ok(null) : fail("记录不存在");
        }
        if (!r.get("tag").equals("save")) return fail("参数错误");
        int d = facing(r);
        if (d < 0) return fail("参数错误");
        Compass c = new Compass(nextCompassId++, a.id);
        c.dushu = d;
        for (String g : GUA_PARAM) {
            int room = number(r.get(g));
            if (r.params.containsKey(g) && (room < 0 || room >= BAWEI.length)) return fail("参数错误");
            if (room >= 0) c.rooms.put(g, room);
        }
        compasses.add(c);
        return ok(map("Id", String.valueOf(c.id)));
    }

    private Object compassList(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        List<Object> rows = new ArrayList<>();
        synchronized (compasses) {
            for (Compass c : compasses) {
                if (c.userId != a.id) continue;
                Map<String, Object> m = compassJson(c.dushu, c.rooms);
                m.remove("BaGua");
                m.put("Id", "R" + c.id); // the row's own key; opening (cpmpass_main id) and del take CompassId
                m.put("CompassId", String.valueOf(c.id));
                m.put("AddTime", TIME.format(c.time));
                rows.add(0, m);
            }
        }
        return paged(r, rows, "0", "1");
    }

    private Object compassInfo(Req r) {
        int w = number(r.get("weizhi")), g = number(r.get("guaxiang"));
        if (w < 1 || w > 7 || g < 1 || g > 8) return fail("参数错误");
        String room = BAWEI[w], star = GUAXIANG[g - 1];
        int si = BAFANG.indexOf(star), e = STAR_ELEM[si];
        boolean good = STAR_SCORE[si] >= 60, low = w == 3 || w == 5; // 卫生间 and 厨房 belong on bad sectors
        int score = low ? 110 - STAR_SCORE[si] : STAR_SCORE[si];
        List<Object> cards = List.of(
                map("Title", star + "方位", "YiJi", "", "ZhiShu", "", "Content", STAR_TEXT[si], "Image", image("gua_" + si)),
                map("Title", room + "在" + star + "位", "YiJi", score >= 60 ? "宜" : "忌", "ZhiShu", score + "分", "Image", "",
                        "Content", good == !low ? (good ? "吉方宜安排常用房间，" + room + "设于此可得" + star + "吉气。"
                                : "凶方宜用" + room + "压制凶气，反能化凶为吉。") : good ? "吉方被" + room + "占用，吉气受损，\r\n宜保持整洁通风。"
                                : room + "设于凶方，易受" + star + "影响，\r\n宜调整用途或加以化解。"),
                map("Title", "化解与布置", "YiJi", "", "ZhiShu", "", "Image", "", "Content", good
                        ? "宜以" + ELEM.charAt((e + 4) % 5) + "生" + ELEM.charAt(e) + "，色调用" + COLOR[(e + 4) % 5] + "，保持明亮整洁。"
                        : "宜以" + ELEM.charAt((e + 1) % 5) + "泄其" + ELEM.charAt(e) + "气，色调用" + COLOR[(e + 1) % 5] + "，忌堆放杂物。"));
        Order o = compassOrders.computeIfAbsent(w + "|" + g, k -> {
            Order x = server.newOrder("compass", compassPrice);
            x.item = "布局分析：" + room + "在" + star + "位";
            return x;
        });
        Account a = user(r);
        List<Object> goods = new ArrayList<>();
        List<Shop.Item> items = new ArrayList<>();
        for (Shop.Item it : server.shop.catalogue.values()) if (it.shopId.equals("2") || it.shopId.equals("3")) items.add(it);
        for (int k = 0; k < Math.min(3, items.size()); k++) {
            Shop.Item it = items.get((w * 8 + g + k) % items.size());
            // Id is the good's shop: the app opens that shop's page (MallDetailDelegate) under the good's name.
            goods.add(map("Id", it.shopId, "ItemId", it.id, "ItemName", it.name, "ItemInfo", it.info,
                    "ItemTitle", server.url() + "/static/shop/item_" + it.id + "_0.png", "ItemPay", String.valueOf(it.price),
                    "ItemPay_Vip", String.valueOf(it.vipPrice)));
        }
        Map<String, Object> reply = ok(cards);
        reply.put("isbuy", a != null && a.purchases.contains(o.sign) ? "1" : "0");
        reply.put("vipfree", vipFree ? "1" : "0");
        reply.put("Pay", o.price);
        reply.put("PaySign", o.sign);
        reply.put("shop", goods);
        return reply;
    }

    private Compass compass(String id) {
        synchronized (compasses) {
            for (Compass c : compasses) if (String.valueOf(c.id).equals(id)) return c;
        }
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Answers fail(msg) when the chart's input is refused. */
    private static BackendServer.Handler refusing(BackendServer.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (IllegalArgumentException e) {
                return fail(e.getMessage());
            }
        };
    }

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    private String image(String name) {
        return server.url() + "/static/bazi/" + name + ".png";
    }

    /** ok(the requested page of rows) with EndCount = more while more pages follow, else end. */
    private static Map<String, Object> paged(Req r, List<Object> rows, Object more, Object end) {
        int size = Math.max(1, number(r.get("size")) < 0 ? 10 : number(r.get("size"))), page = Math.max(1, number(r.get("page")));
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, Object> reply = ok(new ArrayList<>(rows.subList(from, to)));
        reply.put("EndCount", to < rows.size() ? more : end);
        return reply;
    }

    /** A non-negative whole number, or -1. */
    private static int number(String s) {
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : -1;
    }

    private static String ago(LocalDateTime from, LocalDateTime to) {
        long h = Math.max(0, ChronoUnit.HOURS.between(from, to));
        return h / 24 + "天" + h % 24 + "小时";
    }
}
