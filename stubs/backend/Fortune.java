// Part of the backend stand-in (see BackendServer), written for this project: the fortune tools
// (huangli_* almanac, xiaoliuren, help, gongsi/name/mobile scores, zodiac and constellation pairings
// and yearly readings), each answer computed from the request's values.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Order;
import backend.BackendServer.Page;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;

/**
 * Plain computations, no stored texts per date: the sexagenary day is the day count mod 60, the
 * lunar date comes from the usual 1900–2100 month table, solar terms from a low-precision sun
 * longitude (Beijing days, so a term may be a day off), 宜/忌 from one table row per day branch,
 * hour luck from the 黄道/黑道 gods. Scores use strokes = 1 + (code point − 0x4E00) mod 24 and the
 * 81-number luck. The yearly readings are sold through one order per sign (shengXiaoOrders,
 * xingZuoOrders): pay_send records it in Account.purchases, isbuy reads it back.
 */
public final class Fortune {

    public static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥",
            ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪", ELEMENTS = "金木水火土";
    public static final String[] XINGZUOS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** Solar terms, numbered from 1 (立春) as JieRiA "N.png". */
    public static final String[] TERMS = {"立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种",
            "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒"};
    /** 宜 and 忌 by day branch (子…亥); every activity of huangli_ver_jiri is in some row's 宜. */
    public static final String[][] YI_JI = {
            {"祭祀 祈福 开光 纳财 出行", "开市 动土 安葬"}, {"嫁娶 纳采 入宅 纳畜 修造", "开光 出行 词讼"},
            {"开市 交易 纳财 交车 立券", "嫁娶 入宅 安床"}, {"祈福 设斋 祭祀 求嗣 沐浴", "动土 开市 破土"},
            {"入宅 移徙 安床 开光 交车", "出行 栽种 词讼"}, {"纳畜 牧养 栽种 纳财 祭祀", "嫁娶 开市 入宅"},
            {"开市 立券 交易 祈福 出行", "安葬 修造 纳畜"}, {"设斋 开光 求医 治病 修造", "嫁娶 移徙 交车"},
            {"交车 出行 纳财 入宅 嫁娶", "祈福 开光 动土"}, {"祭祀 祈福 纳畜 设斋 扫舍", "开市 交易 出行"},
            {"开光 入宅 开市 纳采 订盟", "纳畜 安葬 破土"}, {"嫁娶 沐浴 交车 纳财 设斋", "开仓 入宅 修造"}};
    /** huangli_ver_jiri keys and the 宜 word each one lists. */
    public static final String[][] ACTIVITIES = {{"SheZhai", "设斋"}, {"KaiGuang", "开光"}, {"NaChu", "纳畜"},
            {"KaiShi", "开市"}, {"QiFu", "祈福"}, {"NaCai", "纳财"}, {"JiaoChe", "交车"}, {"RuZhai", "入宅"}};
    /** Hour ranges of the 12 rows, 子 first (子 is kept inside one day so the current row always shows). */
    public static final String[] HOURS = {"00:00-00:59", "01:00-02:59", "03:00-04:59", "05:00-06:59", "07:00-08:59",
            "09:00-10:59", "11:00-12:59", "13:00-14:59", "15:00-16:59", "17:00-18:59", "19:00-20:59", "21:00-23:59"};
    public static final String[] LIUREN = {"大安", "留连", "速喜", "赤口", "小吉", "空亡"};
    /** The tags /help knows: ec.utils.CommonAPI.HELPPARAM, with a readme and an introduce text each. */
    public static final String[][] HELP = {
            {"小罗盘", "将手机平放，指针随手机转动，显示当前朝向与度数。", "罗盘用来辨别方位，是勘察风水的基本工具。"},
            {"星座配对", "分别选择我的星座和对方星座，点击开始查看配对结果。", "配对依据两个星座的元素与相位，给出友情、爱情、婚姻、亲情四项指数。"},
            {"生肖配对", "选择我的生肖和对方生肖，点击开始查看配对。", "生肖配对依据地支的六合、三合、六冲、六害关系判断。"},
            {"周公解梦", "按分类或关键字查找梦境，点击条目查看解析。", "解梦内容仅供娱乐参考。"},
            {"小六壬预测", "心中默念所问之事，点击龟壳摇卦，再点击“解”查看结果。", "小六壬以农历月、日与时辰起课，落于大安、留连、速喜、赤口、小吉、空亡六宫之一。"},
            {"号码数字分析", "输入手机号码或QQ号码，点击测算查看号码吉凶。", "号码取末四位，按八十一数理推算吉凶。"},
            {"公司分析", "输入公司名称（仅限汉字），点击测算。", "公司名称按笔画数理与五行推算，分数越高越吉。"},
            {"姓名分析", "选择单姓或复姓，输入姓名后点击测算。", "姓名分析按五格剖象法计算天格、人格、地格、外格、总格。"},
            {"星座解密", "选择星座查看性格解析。", "十二星座按出生时太阳所在的黄道宫位划分。"},
            {"每月运程", "选择生肖查看本年每月运程。", "每月运程依据生肖与月令地支的合冲关系推算。"},
            {"风水择日", "选择事项，日历上标出适宜的日子。", "择日依据黄历宜忌与黄道吉日推算。"},
            {"八字算命", "输入出生日期与时辰，排出四柱八字。", "八字由出生的年、月、日、时四柱天干地支组成。"},
            {"注册用户", "输入手机号，获取验证码并设置密码即可注册。", "注册后可保存记录、参与祈福并享受会员服务。"},
            {"登陆", "可使用密码、短信验证码或微信登录。", "登录后记录在多台设备间同步。"},
            {"关于六道", "六道是一款传统文化工具应用。", "扫码关注我们，获取更多内容。"},
            {"万年历", "左右滑动切换日期，点击日期选择任意一天，点击时辰查看时辰宜忌。", "万年历提供公历、农历、干支、宜忌、冲煞、节气等信息。"},
            {"人工算命", "由老师一对一人工批算。", "提交出生信息"},
            {"咨询老师", "选择老师，预约后在线咨询。", "老师均经过平台审核。"},
            {"放生池", "选择放生物，写下心愿，放入池中。", "放生寓意慈悲护生。"},
            {"荷花灯", "点亮荷花灯，写下祝福，可选择供奉天数。", "荷花灯寄托思念与祝福。"},
            {"许愿树", "写下心愿，挂上许愿树。", "许愿树承载美好的期盼。"},
            {"荷花灯排行", "按点亮次数排行，点赞可为他人增添天数。", "祝福榜展示最受祝福的荷花灯。"}};
    /** Price of a yearly zodiac reading (Pay, a string) and of a yearly constellation reading (Pay, an int). */
    public static final double SHENGXIAO_PRICE = 6;
    public static final int XINGZUO_PRICE = 10;

    /** The order sold for each sign's yearly reading, by sign (鼠…猪 / 水瓶座…摩羯座). */
    public final Map<String, Order> shengXiaoOrders = new LinkedHashMap<>();
    public final Map<String, Order> xingZuoOrders = new LinkedHashMap<>();

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String NUM = "一二三四五六七八九十", DIRS8 = "正北东北正东东南正南西南正西西北";
    private static final String[] GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    private static final String[] NAYIN = ("海中金 炉中火 大林木 路旁土 剑锋金 山头火 涧下水 城头土 白蜡金 杨柳木 泉中水 屋上土 霹雳火 松柏木 长流水 "
            + "沙中金 山下火 平地木 壁上土 金箔金 覆灯火 天河水 大驿土 钗钏金 桑柘木 大溪水 沙中土 天上火 石榴木 大海水").split(" ");
    private static final String XIU = "角亢氐房心尾箕斗牛女虚危室壁奎娄胃昴毕觜参井鬼柳星张翼轸";
    private static final String[] PENGZU_S = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PENGZU_B = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
            "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房", "酉不会客醉坐颠狂",
            "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    private static final Map<String, String> FESTIVALS = new LinkedHashMap<>();

    static {
        String[] f = {"0101", "元旦", "0214", "情人节", "0308", "妇女节", "0501", "劳动节", "0601", "儿童节", "0701", "建党节",
                "0801", "建军节", "0910", "教师节", "1001", "国庆节", "1225", "圣诞节", "L0101", "春节", "L0115", "元宵节",
                "L0505", "端午节", "L0707", "七夕", "L0715", "中元节", "L0815", "中秋节", "L0909", "重阳节", "L1208", "腊八节"};
        for (int i = 0; i < f.length; i += 2) FESTIVALS.put(f[i], f[i + 1]);
    }

    private final BackendServer server;

    Fortune(BackendServer server) {
        this.server = server;
        for (char c : ANIMALS.toCharArray()) {
            Order o = server.newOrder("shengxiaoyear", SHENGXIAO_PRICE);
            o.item = "属" + c + "年度运程";
            shengXiaoOrders.put(String.valueOf(c), o);
        }
        for (String x : XINGZUOS) {
            Order o = server.newOrder("xingzuoyear", XINGZUO_PRICE);
            o.item = x + "年度运势";
            xingZuoOrders.put(x, o);
        }
        server.on("/huangli_post", this::huangliPost);
        server.on("/huangli_jiri", r -> withDate(r, d -> ok(jiri(d))));
        server.on("/huangli_shishen", r -> withDate(r, d -> ok(shishen(d))));
        server.on("/huangli_ver_jiri", r -> ok(verJiri(LocalDate.now())));
        server.on("/static/huangli/tip.html", this::tipPage);
        server.on("/xiaoliuren", r -> r.get("key").equals("时辰推算") ? ok(liuRen(LocalDateTime.now())) : fail("参数错误"));
        server.on("/help", this::help);
        for (int i = 0; i < HELP.length; i++) {
            int color = 0x3060a0 + i * 0x0a0805;
            for (String kind : new String[]{"r", "i", "a", "b"}) {
                server.on("/static/help/" + kind + i + ".png", r -> Shop.png(240, 160, color + kind.charAt(0)));
            }
        }
        server.on("/gongsi_score", this::gongsiScore);
        server.on("/name_score", this::nameScore);
        server.on("/mobile_score", this::mobileScore);
        server.on("/shengxiao_peidui", this::shengXiaoPeiDui);
        server.on("/xingzuo_peidui", this::xingZuoPeiDui);
        server.on("/shengxiao_year", this::shengXiaoYear);
        server.on("/xingzuo_year", this::xingZuoYear);
    }

    // ---- calendar ------------------------------------------------------------------------------

    /** A lunar date. */
    public static final class Lunar {
        public final int year, month, day;
        public final boolean leap;

        Lunar(int year, int month, int day, boolean leap) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.leap = leap;
        }

        /** e.g. "闰四月初八", "腊月三十". */
        public String text() {
            String[] tens = {"初", "十", "廿", "三"};
            String d = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                    : tens[day / 10] + NUM.charAt((day - 1) % 10);
            return (leap ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(month - 1) + "月" + d;
        }
    }

    /** Per lunar year 1900–2100: bits 4–15 months 1–12 (set = 30 days), bits 0–3 the leap month, bit 16 a 30-day leap month. */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    private static int leapDays(int y) {
        return (LUNAR_INFO[y - 1900] & 0xf) == 0 ? 0 : (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    /** The lunar date of a day from 1900-01-31 (lunar 1900-01-01) through 2100. */
    public static Lunar lunar(LocalDate date) {
        long off = date.toEpochDay() - LocalDate.of(1900, 1, 31).toEpochDay();
        int y = 1900;
        while (true) {
            int days = leapDays(y);
            for (int m = 1; m <= 12; m++) days += monthDays(y, m);
            if (off < days) break;
            off -= days;
            y++;
        }
        int leap = LUNAR_INFO[y - 1900] & 0xf;
        for (int m = 1; ; m++) {
            if (off < monthDays(y, m)) return new Lunar(y, m, (int) off + 1, false);
            off -= monthDays(y, m);
            if (m == leap) {
                if (off < leapDays(y)) return new Lunar(y, m, (int) off + 1, true);
                off -= leapDays(y);
            }
        }
    }

    /** The sexagenary index (0 = 甲子) of the day: 1900-01-01 was 甲戌 (10). */
    public static int dayIndex(LocalDate d) {
        return (int) Math.floorMod(d.toEpochDay() - LocalDate.of(1900, 1, 1).toEpochDay() + 10, 60L);
    }

    /** Apparent sun longitude (degrees) at the start of the Beijing day after d (low-precision formula). */
    private static double sunAtEnd(LocalDate d) {
        double n = d.toEpochDay() + 1 + 2440587.5 - 8 / 24.0 - 2451545.0;
        double g = Math.toRadians(357.528 + 0.9856003 * n);
        return ((280.460 + 0.9856474 * n + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)) % 360 + 360) % 360;
    }

    /** The solar term (1 = 立春 … 24 = 大寒) falling on this Beijing day, or 0. */
    public static int solarTerm(LocalDate d) {
        double a = sunAtEnd(d.minusDays(1)), b = sunAtEnd(d);
        int ka = (int) Math.floor(a / 15), kb = (int) Math.floor(b / 15);
        return ka == kb ? 0 : Math.floorMod(kb * 15 - 315, 360) / 15 + 1;
    }

    /** Months since 立春 at the end of the day: 0 寅 … 11 丑. */
    private static int solarMonth(LocalDate d) {
        return (int) (Math.floorMod((long) Math.floor(sunAtEnd(d)) - 315, 360L) / 30);
    }

    private static String pillar(int i) {
        return "" + STEMS.charAt(i % 10) + BRANCHES.charAt(i % 12);
    }

    /** Year, month and day pillars (by the solar terms): sexagenary indexes. */
    public static int[] pillars(LocalDate d) {
        int k = solarMonth(d), y = d.getMonthValue() <= 2 && k >= 10 ? d.getYear() - 1 : d.getYear();
        int yi = Math.floorMod(y - 4, 60), ms = (yi % 5 * 2 + 2 + k) % 10, mb = (k + 2) % 12;
        return new int[]{yi, Math.floorMod(6 * ms - 5 * mb, 60), dayIndex(d)};
    }

    /** 0 青龙 … 11 勾陈 for a branch counted from the ruling branch (month for days, day for hours). */
    private static int god(int ruling, int branch) {
        return Math.floorMod(branch - Math.floorMod(ruling - 2, 6) * 2, 12);
    }

    private static boolean yellow(int god) {
        return god == 0 || god == 1 || god == 4 || god == 5 || god == 7 || god == 10;
    }

    /** The hour's luck on a day with this branch: 凶 when it clashes the day or under 天刑/白虎/天牢, 吉 under a 黄道 god, else 平. */
    public static char hourLuck(int dayBranch, int hour) {
        int g = god(dayBranch, hour);
        return hour == (dayBranch + 6) % 12 || g == 2 || g == 6 || g == 8 ? '凶' : yellow(g) ? '吉' : '平';
    }

    private static String festival(LocalDate d, Lunar l, List<String> out) {
        String s = FESTIVALS.get(String.format("%02d%02d", d.getMonthValue(), d.getDayOfMonth()));
        if (s != null) out.add(s);
        if (!l.leap) {
            s = FESTIVALS.get(String.format("L%02d%02d", l.month, l.day));
            if (s != null) out.add(s);
            if (l.month == 12 && lunar(d.plusDays(1)).month == 1) out.add("除夕");
        }
        return out.isEmpty() ? "" : out.get(0);
    }

    // ---- almanac paths -------------------------------------------------------------------------

    /** One huangli_post entry (HuangLiEntity.ResultBean's keys). */
    public Map<String, Object> day(LocalDate d) {
        Lunar l = lunar(d);
        int[] p = pillars(d);
        int di = p[2], s = di % 10, b = di % 12, mb = p[1] % 12, c = (b + 6) % 12, god = god(mb, b);
        List<String> hours = new ArrayList<>(), fest = new ArrayList<>();
        for (int h = 0; h < 12; h++) hours.add("" + BRANCHES.charAt(h) + hourLuck(b, h));
        festival(d, l, fest);
        int term = solarTerm(d), star = (int) Math.floorMod(d.toEpochDay(), 9L) + 1;
        StringBuilder jiu = new StringBuilder();
        for (int base : new int[]{4, 9, 2, 3, 5, 7, 8, 1, 6}) jiu.append(NUM.charAt(Math.floorMod(base - 5 + star - 1, 9)));
        int dow = d.getDayOfWeek().getValue();
        String ymd = d.format(YMD);
        List<String> tip;
        switch ((int) Math.floorMod(d.toEpochDay(), 4L)) {
            case 0: tip = List.of("属" + ANIMALS.charAt(p[0] % 12) + "的朋友，看看今年运程", "1", "shengxiaoyear"); break;
            case 1: tip = List.of(XINGZUOS[(d.getMonthValue() + 10) % 12] + "本年运势抢先看", "1", "xingzuoyear"); break;
            case 2: tip = List.of("开运好物，尽在商城", "1", "shangcheng"); break;
            default: tip = List.of(l.text() + "宜忌小贴士", "2", server.url() + "/static/huangli/tip.html?date=" + ymd);
        }
        return map("Gongli", ymd, "DayClocr", dow >= 6 || !fest.isEmpty() ? "r" : "g",
                "Nongli", "农历" + l.text(), "Week", "星期" + "一二三四五六日".charAt(dow - 1),
                "HuangDao", yellow(god) ? "黄道日" : "黑道日", "Rizhi", GODS[god],
                "XiShen", new String[]{"东北", "西北", "西南", "正南", "东南"}[s % 5],
                "CaiShen", new String[]{"东北", "西南", "正北", "正东", "正南"}[s / 2],
                "GuiShen", new String[]{"西南", "西南", "正西", "西北", "东北", "正北", "东北", "东北", "正东", "东南"}[s],
                "ShengMen", DIRS8.substring(di % 8 * 2, di % 8 * 2 + 2),
                "RiChong", ANIMALS.charAt(c) + "(" + pillar(Math.floorMod(6 * ((s + 4) % 10) - 5 * c, 60)) + ")",
                "RiSha", "南东北西".charAt(b % 4) + "", "DayTiangan", STEMS.charAt(s) + "", "DayDizhi", BRANCHES.charAt(b) + "",
                "Nayin", NAYIN[di / 2], "Xingsu", XIU.charAt((int) Math.floorMod(d.toEpochDay(), 28L)) + "宿",
                "Shiershen", "建除满平定执破危成收开闭".charAt(Math.floorMod(b - mb, 12)) + "日",
                "TaiShen", "占" + new String[]{"门", "碓磨", "厨灶", "仓库", "房床"}[s % 5] + new String[]{"碓", "厕", "炉", "门", "栖", "床"}[b % 6],
                "Yi", YI_JI[b][0], "Ji", YI_JI[b][1], "Dayshichen", hours,
                "BaziDay", List.of(pillar(p[0]) + "年", pillar(p[1]) + "月", pillar(di) + "日", pillar(Math.floorMod(6 * (s % 5 * 2), 60)) + "时"),
                "PengZu", List.of(PENGZU_S[s], PENGZU_B[b]), "DayJiuGong", jiu.toString(),
                "RiChongDa", "almanac_animal_g" + b + ".png", "RiChongXiao", "almanac_animal_r" + c + ".png",
                "JieRiA", term == 0 ? "" : term + ".png", "JieRiB", fest, "JieRiC", term == 0 ? "" : TERMS[term - 1],
                "DayTip", tip);
    }

    private Object huangliPost(Req r) {
        return withDate(r, d -> {
            int prev = Math.min(10, Math.max(0, intOr(r.get("dayprev"), 2))), next = Math.min(10, Math.max(0, intOr(r.get("daynext"), 2)));
            List<Object> days = new ArrayList<>();
            for (int i = -prev; i <= next; i++) days.add(day(d.plusDays(i)));
            return ok(days);
        });
    }

    /** huangli_jiri: the day's values, BaziDay as one string, IsJiShi on 黄道 days, JiShi the 吉 hours. */
    public Map<String, Object> jiri(LocalDate d) {
        Map<String, Object> m = day(d);
        @SuppressWarnings("unchecked") List<String> bazi = (List<String>) m.get("BaziDay"), hours = (List<String>) m.get("Dayshichen");
        StringBuilder ji = new StringBuilder();
        for (String h : hours) if (h.endsWith("吉")) ji.append(ji.length() == 0 ? "" : " ").append(h.charAt(0)).append("时");
        return map("Gongli", m.get("Gongli"), "Nongli", m.get("Nongli"), "BaziDay", String.join(" ", bazi.subList(0, 3)),
                "RiChong", m.get("RiChong"), "Yi", m.get("Yi"), "Ji", m.get("Ji"),
                "IsJiShi", "黄道日".equals(m.get("HuangDao")) ? "黄道吉日" : "", "JiShi", ji.toString());
    }

    /** huangli_shishen: the 12 hours 子…亥 of the day (luck as in its Dayshichen). */
    public List<Object> shishen(LocalDate d) {
        int di = dayIndex(d), b = di % 12, s0 = di % 10 % 5 * 2;
        String[][] yj = {{"祈福 求财 出行 嫁娶", "词讼"}, {"祭祀 会友", "远行 动土"}, {"祭祀", "诸事不宜"}};
        List<Object> rows = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            int s = (s0 + h) % 10, luck = "吉平凶".indexOf(hourLuck(b, h)), c = (h + 6) % 12;
            rows.add(map("Shizhu", pillar(Math.floorMod(6 * s - 5 * h, 60)), "TimeText", HOURS[h],
                    "XiShen", new String[]{"东北", "西北", "西南", "正南", "东南"}[s % 5],
                    "CaiShen", new String[]{"东北", "西南", "正北", "正东", "正南"}[s / 2],
                    "FuShen", new String[]{"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "西北"}[s],
                    "ShiShenY", yj[luck][0], "ShiShenJ", yj[luck][1], "ShiChong", "冲" + ANIMALS.charAt(c),
                    "ShiSha", "煞" + "南东北西".charAt(h % 4)));
        }
        return rows;
    }

    /** huangli_ver_jiri: per activity, the yyyyMMdd days from the first of last month to the end of next month that list it in 宜. */
    public Map<String, Object> verJiri(LocalDate today) {
        Map<String, Object> m = new LinkedHashMap<>();
        LocalDate from = today.withDayOfMonth(1).minusMonths(1), to = today.withDayOfMonth(1).plusMonths(2);
        for (String[] a : ACTIVITIES) {
            List<String> days = new ArrayList<>();
            for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
                if ((" " + YI_JI[dayIndex(d) % 12][0] + " ").contains(" " + a[1] + " ")) days.add(d.format(YMD));
            }
            m.put(a[0], days);
        }
        return m;
    }

    /** The page a kind "2" tip opens: the day's 宜/忌 and a link to the next day's page. */
    private Object tipPage(Req r) {
        LocalDate d = parseDate(r.get("date"));
        if (d == null) d = LocalDate.now();
        Map<String, Object> m = day(d);
        String next = server.url() + "/static/huangli/tip.html?date=" + d.plusDays(1).format(YMD);
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>宜忌小贴士</title></head><body><h1>"
                + d + " " + m.get("Nongli") + "</h1><p>宜：" + m.get("Yi") + "</p><p>忌：" + m.get("Ji") + "</p><p>冲"
                + m.get("RiChong") + " 煞" + m.get("RiSha") + "</p><p><a id=\"next\" href=\"" + next + "\">明日宜忌</a></p></body></html>");
    }

    // ---- liuren, help --------------------------------------------------------------------------

    private static final String[][] LIUREN_TEXT = {
            {"大安", "身不动时，五行属木，青龙当值。", "事事安稳，守成为上。", "求财可得，行人未归，病者无碍。", "平安吉庆", "稳中有进", "财在西南，缓求可得", "感情安定，宜坦诚相待", "按部就班，可得上司信任", "注意休息即安", "家宅安宁，无扰", "行人在途，不久可归"},
            {"留连", "卒未归时，五行属水，玄武当值。", "事多拖延，进退两难。", "所求难成，宜缓不宜急。", "迟滞反复", "运势低迷，需耐心", "财来迟缓，勿贪", "易生误会，多沟通", "计划受阻，宜另择时机", "注意肠胃与睡眠", "防小人暗中作梗", "行人未回，音信迟"},
            {"速喜", "人即至时，五行属火，朱雀当值。", "喜事临门，宜速行事。", "求财有望，行人即至，失物可寻。", "喜讯将至", "运势上扬", "财来得快，正财可期", "桃花旺，宜表白", "有好消息，宜主动争取", "精神饱满，防上火", "家有喜庆之兆", "行人将至，喜信到"},
            {"赤口", "官事凶时，五行属金，白虎当值。", "口舌是非，谨言慎行。", "防争执官非，出行须小心。", "口舌之象", "运势起伏，防是非", "破财之兆，慎投资", "易起争吵，宜忍让", "与同事易有摩擦", "防外伤与咽喉不适", "夜行多加小心", "行人有惊无险"},
            {"小吉", "人来喜时，五行属木，六合当值。", "小有所得，诸事渐顺。", "求财得利，婚姻和合，行人有信。", "和合吉利", "运势向好", "小财可得，积少成多", "感情和睦，可议婚嫁", "合作顺利，贵人相帮", "身体康健", "家宅和顺", "行人有信，即将归来"},
            {"空亡", "音信稀时，五行属土，勾陈当值。", "所谋落空，宜静待时。", "求财难得，事多不实，宜守。", "虚而不实", "运势低落，宜静养", "财运空乏，勿借贷", "感情淡薄，勿强求", "事多变数，勿轻许诺", "防精神不振", "宜祭祀祈福以安心", "行人无音信"}};

    /** The 小六壬 palace (0 大安 … 5 空亡) from the lunar month, day and 时辰 (子 = 1) of this time. */
    public static int liuRenPalace(LocalDateTime t) {
        Lunar l = lunar(t.toLocalDate());
        int hour = (t.getHour() + 1) / 2 % 12 + 1;
        return (l.month - 1 + l.day - 1 + hour - 1) % 6;
    }

    public static Map<String, Object> liuRen(LocalDateTime t) {
        String[] x = LIUREN_TEXT[liuRenPalace(t)];
        return map("GuaXiang", x[0], "GaiShu", x[1], "JieYue", x[2], "YuYi", x[3], "YunShi", x[4] + "：" + x[5],
                "CaiFu", x[6], "GanQing", x[7], "ShiYe", x[8], "ShenTi", x[9], "ShenGui", x[10], "XingRen", x[11]);
    }

    private Object help(Req r) {
        for (int i = 0; i < HELP.length; i++) {
            if (!HELP[i][0].equals(r.get("tag"))) continue;
            String base = server.url() + "/static/help/", intro;
            if (HELP[i][0].equals("人工算命")) { // RenGongDelegate: text, image, text, image, text, image
                intro = "提交出生信息<br />" + img(base + "i" + i, ";", 410) + "<br />老师人工批算<br />" + img(base + "a" + i, ";", 410)
                        + "<br />查看详批结果<br />" + img(base + "b" + i, ";", 410);
            } else { // AboutUsDelegate cuts the image URL at " set_x=50"
                intro = HELP[i][2] + img(base + "i" + i, HELP[i][0].equals("关于六道") ? " " : ";", 410);
            }
            // AboutUsDelegate shows the readme as plain html (no [img=] parsing), so its tag has none
            String readme = HELP[i][1] + (HELP[i][0].equals("关于六道") ? "" : img(base + "r" + i, ";", 485));
            return ok(map("tagname", HELP[i][0], "readme", readme, "introduce", intro));
        }
        return fail("没有找到“" + r.get("tag") + "”的帮助内容");
    }

    private static String img(String url, String sep, int h) {
        return "[img=" + url + ".png" + sep + "set_x=50;set_h=" + h + "]";
    }

    // ---- company, name, phone ------------------------------------------------------------------

    private static final int[] LUCKY = {1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23, 24, 25, 29, 31, 32, 33, 35, 37,
            39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81};
    private static final int[] HALF = {27, 30, 38, 40, 49, 51, 55, 58, 71, 73, 75};
    private static final String[][] LUCK_TEXT = {
            {"数理吉祥，根基稳固，名利双收。", "万事顺遂，有贵人相助，事业有成。", "温和稳健，福寿绵长，家门兴旺。"},
            {"吉凶参半，需勤勉方能有成。", "先苦后甘，宜稳扎稳打。", "运势平平，守成可保安稳。"},
            {"数理欠佳，易生波折，宜谨慎行事。", "多有阻滞，需防小人与意外。", "根基不稳，宜修身养性以化解。"}};

    /** Strokes of a character, plainly from its code point. */
    public static int strokes(char c) {
        return c >= 0x4E00 ? 1 + (c - 0x4E00) % 24 : 1 + c % 10;
    }

    /** The element of a number by its last digit: 1–2 木, 3–4 火, 5–6 土, 7–8 金, 9–0 水. */
    public static char element(int n) {
        return "水木木火火土土金金水".charAt(n % 10);
    }

    /** 0 吉, 1 半吉 (平), 2 凶, for a number reduced to 1–81. */
    public static int luck(int n) {
        int x = (n - 1) % 80 + 1;
        for (int v : LUCKY) if (v == x) return 0;
        for (int v : HALF) if (v == x) return 1;
        return 2;
    }

    private static String jx(int luck) {
        return "吉平凶".charAt(luck) + "";
    }

    private static int score(int n) {
        int l = luck(n);
        return l == 0 ? 80 + n * 7 % 20 : l == 1 ? 65 + n % 10 : 45 + n * 3 % 20;
    }

    private static boolean chinese(String s) {
        return !s.isEmpty() && s.chars().allMatch(c -> c >= 0x4E00 && c <= 0x9FA5);
    }

    private Object gongsiScore(Req r) {
        String name = r.get("key");
        if (!chinese(name)) return fail("公司名称只能输入汉字");
        int total = 0;
        StringBuilder wx = new StringBuilder();
        int[] count = new int[5];
        for (char c : name.toCharArray()) {
            total += strokes(c);
            char e = element(strokes(c));
            wx.append(e);
            count[ELEMENTS.indexOf(e)]++;
        }
        int l = luck(total), most = 0;
        for (int i = 1; i < 5; i++) if (count[i] > count[most]) most = i;
        StringBuilder dist = new StringBuilder();
        for (int i = 0; i < 5; i++) dist.append(ELEMENTS.charAt(i)).append(count[i]).append(i < 4 ? " " : "");
        return ok(map("Name", name, "Wuxing", wx.toString(), "Score", String.valueOf(score(total)), "Jx", jx(l),
                "Content", "「" + name + "」总笔画" + total + "画，数理" + ((total - 1) % 80 + 1) + "，" + LUCK_TEXT[l][total % 3],
                "ContentExt", "五行分布：" + dist + "，以" + ELEMENTS.charAt(most) + "为旺。" + WX_TEXT[most]));
    }

    private static final String[] WX_TEXT = {"金主义，利于金融、制造与贸易。", "木主仁，利于文化、教育与农林。",
            "水主智，利于物流、传媒与咨询。", "火主礼，利于餐饮、能源与科技。", "土主信，利于地产、建筑与服务。"};

    /** 0 same, 1 a generates b, 2 b generates a, 3 a overcomes b, 4 b overcomes a (elements as in ELEMENTS). */
    private static int relation(char a, char b) {
        String gen = "木火土金水";
        int i = gen.indexOf(a), j = gen.indexOf(b);
        return i == j ? 0 : (i + 1) % 5 == j ? 1 : (j + 1) % 5 == i ? 2 : (i + 2) % 5 == j ? 3 : 4;
    }

    private static String relJx(char a, char b) {
        int rel = relation(a, b);
        return rel <= 2 ? "吉" : rel == 3 ? "平" : "凶";
    }

    private Object nameScore(Req r) {
        String name = r.get("key"), type = r.get("type");
        int sur = type.equals("1") ? 2 : 1;
        if (!type.equals("0") && !type.equals("1")) return fail("参数错误");
        if (!chinese(name) || name.length() < sur + 1 || name.length() > sur + 2) {
            return fail(sur == 1 ? "单姓姓名请输入2-3个汉字" : "复姓姓名请输入3-4个汉字");
        }
        int[] st = new int[name.length()];
        List<String> wx = new ArrayList<>(), bh = new ArrayList<>();
        List<Object> text1 = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < st.length; i++) {
            st[i] = strokes(name.charAt(i));
            total += st[i];
            char e = element(st[i]);
            wx.add(e + "");
            bh.add(String.valueOf(st[i]));
            text1.add(map("NameTitle", name.charAt(i) + "（" + e + "，" + st[i] + "画）", "NameMsg", WX_TEXT[ELEMENTS.indexOf(e)]));
        }
        int g1 = st[sur], g2 = st.length > sur + 1 ? st[sur + 1] : 1;
        int tian = sur == 1 ? st[0] + 1 : st[0] + st[1], ren = st[sur - 1] + g1, di = g1 + g2, zong = total, wai = tian + di - ren;
        char et = element(tian), er = element(ren), ed = element(di), ew = element(wai);
        int good = 0;
        for (int n : new int[]{tian, ren, di, zong, wai}) good += luck(n) == 0 ? 1 : 0;
        int score = Math.min(99, 50 + good * 8 + (relation(er, ed) <= 2 ? 5 : 0) + (relation(et, er) <= 2 ? 4 : 0));
        return ok(map("StrDefen", String.valueOf(score), "StrFanTiWuXing", wx, "StrFanTiBiHua", bh,
                "NameText0", map("Title", name + "的姓名分析", "GaiShu", "「" + name + "」五格中有" + good + "格为吉数，人格属"
                        + er + "，" + LUCK_TEXT[luck(ren)][ren % 3], "GaiShuJx", jx(luck(ren))),
                "NameText1", text1,
                "NameText2", map("JiChuYun", "人格" + er + "与地格" + ed + "：" + (relation(er, ed) <= 2 ? "根基稳固，家庭和睦。" : "根基欠稳，宜多积累。"),
                        "JiChuYunJx", relJx(er, ed),
                        "ChengGongYun", "人格" + er + "与天格" + et + "：" + (relation(et, er) <= 2 ? "努力易见成效。" : "成功需多付辛劳。"),
                        "ChengGongYunJx", relJx(et, er),
                        "RenJiGuanXi", "人格" + er + "与外格" + ew + "：" + (relation(er, ew) <= 2 ? "人缘好，易得朋友相助。" : "待人宜宽，少争执。"),
                        "RenJiGuanXiJx", relJx(er, ew),
                        "XingGeYun", "人格属" + er + "：" + new String[]{"刚毅果断，重义气。", "温和仁厚，有上进心。", "聪明灵活，善应变。",
                                "热情开朗，行动力强。", "稳重诚实，值得信赖。"}[ELEMENTS.indexOf(er)]),
                "NameTianGeText", grid(tian, "天格为祖上所留，影响早年运势。"),
                "NameRenGeText", grid(ren, "人格为姓名的中心，主一生运势与性格。"),
                "NameDiGeText", grid(di, "地格为前运，影响少年与中年前的运势。"),
                "NameWaiGeText", grid(wai, "外格主社交与外来助力。"),
                "NameZhongGeText", grid(zong, "总格为后运，主中年以后的运势。")));
    }

    private static Map<String, Object> grid(int n, String about) {
        int l = luck(n);
        return map("Num", String.valueOf(n), "Jx", jx(l), "As", about + "数理" + n + "属" + element(n) + "，" + jx(l) + "。",
                "Result", List.of(map("NameTitle", "基业", "NameMsg", LUCK_TEXT[l][n % 3]),
                        map("NameTitle", "家庭", "NameMsg", LUCK_TEXT[l][(n + 1) % 3]),
                        map("NameTitle", "健康", "NameMsg", LUCK_TEXT[l][(n + 2) % 3])));
    }

    private Object mobileScore(Req r) {
        String key = r.get("key");
        if (key.isEmpty()) return fail("请输入号码");
        String digits = key.replaceAll("\\D", "");
        int n = digits.length() >= 4 ? Integer.parseInt(digits.substring(digits.length() - 4)) : key.chars().sum();
        n = (n - 1 + 80) % 80 + 1;
        int l = luck(n);
        return ok(map("Num", key, "Score", String.valueOf(score(n)), "Jx", jx(l),
                "Content", "号码数理" + n + "，属" + element(n) + "。" + LUCK_TEXT[l][n % 3],
                "ContentExt", "取号码末四位除以80的余数为" + n + "，" + jx(l) + "数。"));
    }

    // ---- pairings ------------------------------------------------------------------------------

    /** The bond of two branches: 六合, 三合, 六冲, 六害, 相同 or 平和. */
    public static String bond(int a, int b) {
        return a == b ? "相同" : (a + b) % 12 == 1 ? "六合" : a % 4 == b % 4 ? "三合" : Math.abs(a - b) == 6 ? "六冲"
                : (a + b) % 12 == 7 ? "六害" : "平和";
    }

    private static final Map<String, String> BOND_TEXT = Map.of(
            "六合", "上等婚配，情投意合，相互扶持，家庭美满。", "三合", "上等婚配，志趣相投，同心协力，事业兴旺。",
            "相同", "中等婚配，性情相近，易有默契，也需互相包容。", "平和", "中等婚配，相处平和，多沟通便能长久。",
            "六冲", "下等婚配，性格相冲，易起争执，需彼此忍让。", "六害", "下等婚配，易生猜疑，需坦诚相待方可化解。");

    private Object shengXiaoPeiDui(Req r) {
        int a = ANIMALS.indexOf(r.get("shengxiao1")), b = ANIMALS.indexOf(r.get("shengxiao2"));
        if (a < 0 || b < 0 || r.get("shengxiao1").length() != 1 || r.get("shengxiao2").length() != 1) return fail("请选择生肖");
        String bond = bond(a, b);
        List<Object> rows = new ArrayList<>();
        int[][] pairs = a == b ? new int[][]{{a, b}} : new int[][]{{a, b}, {b, a}};
        for (int[] p : pairs) {
            rows.add(map("PeiDui", "属" + ANIMALS.charAt(p[0]) + "配属" + ANIMALS.charAt(p[1]),
                    "PeiDuiMsg", "男属" + ANIMALS.charAt(p[0]) + "，女属" + ANIMALS.charAt(p[1]) + "：地支" + BRANCHES.charAt(p[0])
                            + BRANCHES.charAt(p[1]) + bond + "。\r\n" + BOND_TEXT.get(bond)));
        }
        return ok(rows);
    }

    private static int xingZuo(String s) {
        for (int i = 0; i < XINGZUOS.length; i++) if (XINGZUOS[i].equals(s)) return i;
        return -1;
    }

    private Object xingZuoPeiDui(Req r) {
        int a = xingZuo(r.get("xingzuo1")), b = xingZuo(r.get("xingzuo2"));
        if (a < 0 || b < 0) return fail("请选择星座");
        int d = Math.min(Math.abs(a - b), 12 - Math.abs(a - b));
        int[][] stars = {{4, 4, 3, 5}, {3, 2, 2, 3}, {5, 4, 4, 4}, {2, 2, 1, 2}, {5, 5, 5, 4}, {2, 1, 2, 3}, {3, 4, 3, 2}};
        String[] el = {"风象", "水象", "火象", "土象"}, aspect = {"同一星座，彼此一看就懂", "相邻星座，差异明显，需要磨合",
                "六分相，互相欣赏，相处轻松", "四分相，个性冲突，需多包容", "三分相，元素相同，天生默契",
                "相隔五宫，节奏不同，需耐心经营", "对宫星座，互补相吸"};
        String star = "★★★★★";
        return ok(map("Youqing", star.substring(0, stars[d][0]), "Aiqing", star.substring(0, stars[d][1]),
                "Hunyin", star.substring(0, stars[d][2]), "Qinqing", star.substring(0, stars[d][3]),
                "PeiDuiMsg", XINGZUOS[a] + "（" + el[a % 4] + "）与" + XINGZUOS[b] + "（" + el[b % 4] + "）：" + aspect[d] + "。\n"
                        + (d == 4 || d == 0 ? "两人价值观相近，感情发展顺利。" : d == 2 || d == 6 ? "两人能取长补短，关系稳定。" : "两人需多沟通，求同存异。")));
    }

    // ---- yearly readings -----------------------------------------------------------------------

    private Object shengXiaoYear(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        int b = ANIMALS.indexOf(r.get("shengxiao"));
        if (b < 0 || r.get("shengxiao").length() != 1) return fail("请选择生肖");
        Order o = shengXiaoOrders.get(r.get("shengxiao"));
        int year = LocalDate.now().getYear();
        String[] topics = {"事业上", "财运上", "感情上"}, tips = {"宜稳步推进，不宜冒进。", "宜积极进取，把握机会。", "宜多听取他人意见。"};
        List<Object> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String bond = bond(b, (m + 1) % 12);
            String t = bond.equals("六合") || bond.equals("三合") ? "本月与月令相合，贵人相助，诸事顺遂。"
                    : bond.equals("六冲") ? "本月与月令相冲，宜守不宜攻，出行注意安全。"
                    : bond.equals("六害") ? "本月易有口舌是非，谨言慎行。" : bond.equals("相同") ? "本月逢本命月，心态宜平和。" : "本月运势平稳，按部就班即可。";
            months.add(map("ShengXiaoMonth", "农历" + "正二三四五六七八九十冬腊".charAt(m - 1) + "月",
                    "ShengXiaoMsg", year + "年属" + ANIMALS.charAt(b) + "：" + t + "\r\n" + topics[(b + m) % 3] + tips[(b * 5 + m) % 3]));
        }
        Map<String, Object> reply = ok(months);
        reply.put("PaySign", o.sign);
        reply.put("Pay", money(o.price));
        reply.put("vipfree", "1");
        reply.put("isbuy", a.purchases.contains(o.sign) ? 1 : 0);
        return reply;
    }

    private Object xingZuoYear(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        int x = xingZuo(r.get("xingzuo"));
        if (x < 0) return fail("请选择星座");
        Order o = xingZuoOrders.get(XINGZUOS[x]);
        int year = LocalDate.now().getYear(), lv = Math.floorMod(x * 7 + year, 5) + 1;
        String[] level = {"低迷", "平淡", "平稳", "顺利", "旺盛"};
        String msg = "整体运势：" + level[lv - 1] + "。\n事业：" + new String[]{"上半年宜蓄力，下半年见成效。", "有晋升机会，宜主动争取。", "合作项目顺利。"}[x % 3]
                + "\n财运：" + new String[]{"正财稳定，偏财勿贪。", "收入增加，注意理财。", "开支偏大，宜量入为出。", "有意外之财。"}[x % 4]
                + "\n爱情：" + new String[]{"单身者易遇良缘。", "感情稳定，宜多陪伴。"}[(x + year) % 2]
                + "\n健康：注意作息规律，适度运动。";
        Map<String, Object> reply = ok(map("TitleName", year + "年" + XINGZUOS[x] + "运势\n综合指数" + "★★★★★".substring(0, lv), "XingZuoMsg", msg));
        reply.put("paysign", o.sign);
        reply.put("Pay", (int) o.price);
        reply.put("vipfree", 1);
        reply.put("isbuy", a.purchases.contains(o.sign) ? 1 : 0);
        return reply;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Object withDate(Req r, Function<LocalDate, Object> action) {
        LocalDate d = parseDate(r.get("date"));
        if (d == null || d.getYear() < 1901 || d.getYear() > 2099) return fail("日期格式错误");
        return action.apply(d);
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s.replace("-", ""), YMD);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intOr(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }
}
