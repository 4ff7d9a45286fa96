// Part of the backend stand-in (see BackendServer), written for this project: the profile paths
// (user_update, user_feedback) and today's constellation fortune (xingzuo_day).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.FilePart;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;

/**
 * user_update changes one or more fields of the token's account: user_name, user_sex (男/女),
 * user_birthday ("yyyy-MM-dd HH:mm:ss" or with slashes; stored as "yyyy/M/d HH:mm:ss", which sets
 * the constellation and the zodiac animal), user_image (a file part, served back as UserImage),
 * wechat (an openid, or "del" to unbind) or user_mobile + sms + password (bind a phone; the SMS code
 * is checked and used up as on register). Every field is checked before any is changed; the reply
 * is the user object (as user_refresh). xingzuo_day is computed from the sign and today's date only.
 */
public final class Profile {

    /** A feedback message; userId 0 when sent without a valid token. */
    public static final class Feedback {
        public final int userId;
        public final String msg, phone;
        public final LocalDateTime time = LocalDateTime.now();

        Feedback(int userId, String msg, String phone) {
            this.userId = userId;
            this.msg = msg;
            this.phone = phone;
        }
    }

    /** Feedback in the order received. */
    public final List<Feedback> feedback = Collections.synchronizedList(new ArrayList<>());

    /** The four weather words of a rating (bears CommonAPI.TIANQI), best first: 晴 多云 阴 小雨. */
    public static final String[] WEATHER = {"晴", "多云", "阴", "小雨"};
    public static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("yyyy/M/d HH:mm:ss");
    /** First day (of the month) of each month's later sign, as the app's TimeUtils.getZodiac. */
    private static final int[] SIGN_START = {20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    private static final String[] CRYSTALS = {"紫水晶", "黄水晶", "粉晶", "白水晶", "绿幽灵", "黑曜石", "月光石"};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "白色", "金色"};
    private static final String[][] WORDS = {
            {"运势极佳，做事得心应手", "感情甜蜜，适合表白或约会", "效率很高，容易得到上司认可", "财运亨通，有意外之财"},
            {"运势平稳，按部就班即可", "感情平淡，多些关心对方", "工作顺利，但需细心核对", "收支平衡，不宜大额投资"},
            {"运势略有起伏，凡事多想一步", "沟通容易误会，说话宜温和", "进展偏慢，耐心处理琐事", "财运一般，注意控制开销"},
            {"运势欠佳，宜低调守成", "情绪容易波动，避免争吵", "阻力较多，重要决定宜延后", "破财之象，谨防冲动消费"}};

    private final BackendServer server;

    Profile(BackendServer server) {
        this.server = server;
        server.on("/user_update", this::update);
        server.on("/user_feedback", this::feedback);
        server.on("/xingzuo_day", r -> {
            int sign = signIndex(r.get("xingzuo"));
            return sign < 0 ? fail("星座参数错误") : ok(day(sign, LocalDate.now()));
        });
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Sets the birthday as user_update does: UserShengRi, UserXingZuo and UserShenXiao. */
    public static void setBirthday(Account a, LocalDateTime t) {
        a.birthday = BIRTHDAY.format(t);
        a.xingZuo = constellation(t.getMonthValue(), t.getDayOfMonth());
        a.shengXiao = zodiacAnimal(t.getYear());
    }

    /** The constellation of a month (1–12) and day: 水瓶座 from 1/20 … 摩羯座 from 12/22. */
    public static String constellation(int month, int day) {
        return Fortune.XINGZUOS[day >= SIGN_START[month - 1] ? month - 1 : (month + 10) % 12];
    }

    /** The animal of a (Gregorian) year, plainly: 2020 鼠, 2021 牛 … */
    public static String zodiacAnimal(int year) {
        return String.valueOf(Fortune.ANIMALS.charAt(Math.floorMod(year - 4, 12)));
    }

    /** Index of a sign in Fortune.XINGZUOS (魔羯座 read as 摩羯座), or -1. */
    public static int signIndex(String s) {
        return java.util.Arrays.asList(Fortune.XINGZUOS).indexOf(s.replace('魔', '摩'));
    }

    /** xingzuo_day's result for a sign (index in Fortune.XINGZUOS) on a date. */
    public static Map<String, Object> day(int sign, LocalDate date) {
        long seed = date.toEpochDay() * 7 + sign * 13L;
        int[] r = new int[4]; // overall, love, work, money: each an index into WEATHER
        for (int k = 0; k < 4; k++) r[k] = (int) Math.floorMod(seed + k * 5L + (seed / 4) * k, 4L);
        int health = 60 + (int) Math.floorMod(seed * 3, 40L);
        String[] name = {"综合", "爱情", "工作", "财运"};
        StringBuilder text = new StringBuilder(date.getMonthValue() + "月" + date.getDayOfMonth() + "日 "
                + Fortune.XINGZUOS[sign] + "：");
        for (int k = 0; k < 4; k++) text.append(k == 0 ? "" : "\n").append(name[k]).append("（").append(WEATHER[r[k]])
                .append("）：").append(WORDS[r[k]][k]).append("。");
        return map("XingZuo", Fortune.XINGZUOS[sign], "Date", date.toString(),
                "ZongHeYunShi", WEATHER[r[0]], "AiQingYun", WEATHER[r[1]],
                "GongZuoYun", WEATHER[r[2]], "CaiYun", WEATHER[r[3]], "JianKangZhi", health + "%",
                "KaiYunShuiJing", CRYSTALS[(int) Math.floorMod(seed, (long) CRYSTALS.length)],
                "XingYunYanSe", COLORS[(int) Math.floorMod(seed / 3, (long) COLORS.length)],
                "XingYunShuZi", String.valueOf(1 + Math.floorMod(seed, 9L)),
                "GuiRenXingZuo", Fortune.XINGZUOS[(sign + 4 + (int) Math.floorMod(seed, 2L) * 4) % 12],
                "ZhengTiYun", text.toString());
    }

    // ---- handlers ------------------------------------------------------------------------------

    private Object update(Req r) {
        Account a = r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
        if (a == null) return fail("请先登录");
        List<Runnable> changes = new ArrayList<>();
        if (r.params.containsKey("user_name")) {
            String name = r.get("user_name");
            if (name.isEmpty()) return fail("昵称不能为空");
            if (name.length() > 16) return fail("昵称不能超过16个字");
            changes.add(() -> a.name = name);
        }
        if (r.params.containsKey("user_sex")) {
            String sex = r.get("user_sex");
            if (!sex.equals("男") && !sex.equals("女")) return fail("性别错误");
            changes.add(() -> a.sex = sex);
        }
        if (r.params.containsKey("user_birthday")) {
            LocalDateTime t = parseBirthday(r.get("user_birthday"));
            if (t == null) return fail("生日格式错误");
            changes.add(() -> setBirthday(a, t));
        }
        if (r.params.containsKey("user_image")) return fail("请上传图片文件");
        if (!r.files("user_image").isEmpty()) {
            FilePart f = r.files("user_image").get(0);
            if (f.data.length == 0) return fail("图片为空");
            changes.add(() -> a.image = server.uploadUrl(server.saveUpload(f.fileName, f.data)));
        }
        if (r.params.containsKey("wechat")) {
            String openId = r.get("wechat");
            if (openId.isEmpty()) return fail("微信授权失败");
            if (openId.equals("del")) {
                if (a.mobile.isEmpty()) return fail("请先绑定手机号，再解除微信绑定");
                changes.add(() -> a.openId = "");
            } else {
                Account other = server.accountByOpenId(openId);
                if (other != null && other != a) return fail("该微信已绑定其他账号");
                changes.add(() -> a.openId = openId);
            }
        }
        if (r.params.containsKey("user_mobile")) {
            String mobile = r.get("user_mobile"), password = r.get("password");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
            Account other = server.accountByMobile(mobile);
            if (other != null && other != a) return fail("该手机号已绑定其他账号");
            if (password.length() < 6) return fail("密码至少6位");
            // checked last: a right code is used up only when the update goes through
            if (!server.checkSms(mobile, r.get("sms"))) return fail("验证码错误");
            changes.add(() -> {
                a.mobile = mobile;
                a.password = password;
            });
        }
        if (changes.isEmpty()) return fail("参数错误");
        changes.forEach(Runnable::run);
        return ok(server.userJson(a));
    }

    private Object feedback(Req r) {
        Account a = r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
        if (r.get("msg").isEmpty()) return fail("请描述您所遇到的问题");
        feedback.add(new Feedback(a == null ? 0 : a.id, r.get("msg"), r.get("phone")));
        return ok(null);
    }

    /** "1990-05-20 08:00:00", "1990/5/20 08:00" or "1990-05-20"; null when not a real date. */
    static LocalDateTime parseBirthday(String s) {
        Matcher m = DATE.matcher(s.trim());
        if (!m.matches()) return null;
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                    m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }
}
