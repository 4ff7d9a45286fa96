// Part of the backend stand-in (see BackendServer), written for this project: the wish pool
// (xuyuanchi_*) and the follow relations (user_friends_*), with all state in memory.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.FilePart;
import backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;

/**
 * Posts (许愿 wishes, 孔明灯 sky lanterns, 莲花灯 lotus lanterns), their likes, and who follows
 * whom. Lists are paged with page (from 1) and size (default 10); their reply has EndCount 0 while
 * more pages follow and 1 on the last page. Tests may read and change the public state directly
 * (synchronized on the server).
 */
public final class WishPool {

    /** A post. Plain public fields. */
    public static final class Post {
        public final int id;
        public final int userId;
        /** "许愿", "孔明灯" or "莲花灯". */
        public String type;
        /** 许愿: 0 or 28..35 (wish tree); 孔明灯: 1..15; 莲花灯: 16..27. */
        public int stype;
        public String province = "", city = "", address = "", content = "";
        public boolean anonymous, isPrivate;
        /** Days bought (lotus); the feed shows addDays + likes as "N天". */
        public int addDays;
        /** Yuan paid from the balance (lotus). */
        public double pay;
        /** Stored names of the uploaded pictures (see BackendServer.saveUpload). */
        public final List<String> images = new ArrayList<>();
        /** UserIds of the likers, in the order they liked. */
        public final List<Integer> likers = new ArrayList<>();
        public LocalDateTime time = LocalDateTime.now();

        Post(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** userId follows friendId; id is the Friend_Id / FriendId the app sends to unfollow. */
    public static final class Follow {
        public final int id, userId, friendId;

        Follow(int id, int userId, int friendId) {
            this.id = id;
            this.userId = userId;
            this.friendId = friendId;
        }
    }

    public final List<Post> posts = Collections.synchronizedList(new ArrayList<>());
    public final List<Follow> follows = Collections.synchronizedList(new ArrayList<>());
    /** Lotus price (yuan) by days, as PayLianHuaDelegate offers them; xuyuanchi_add checks pay against it. */
    public final Map<Integer, Double> lotusPrices = new LinkedHashMap<>(Map.of(30, 2.0, 90, 3.0, 180, 5.0, 360, 9.9));
    /** Experience added for a post (lotus posts add the whole yuan paid on top). */
    public int postExp = 5;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final BackendServer server;
    private int nextPostId = 1, nextFollowId = 1;

    WishPool(BackendServer server) {
        this.server = server;
        server.on("/xuyuanchi_list", this::list);
        server.on("/xuyuanchi_user_list", this::userList);
        server.on("/xuyuanchi_add", this::add);
        server.on("/xuyuanchi_update", this::update);
        server.on("/xuyuanchi_good_list", this::goodList);
        server.on("/user_friends_update", this::friendsUpdate);
        server.on("/user_friends_list", this::friendsList);
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Adds a post as xuyuanchi_add would (no checks, no payment). */
    public synchronized Post addPost(Account a, String type, int stype, String content) {
        Post p = new Post(nextPostId++, a.id);
        p.type = type;
        p.stype = stype;
        p.content = content;
        p.province = a.province;
        p.city = a.city;
        posts.add(p);
        return p;
    }

    /** Makes a follow b (no checks). */
    public synchronized Follow follow(Account a, Account b) {
        Follow f = new Follow(nextFollowId++, a.id, b.id);
        follows.add(f);
        return f;
    }

    public Post post(int id) {
        return first(posts, p -> p.id == id);
    }

    /** The follow of userId to friendId, or null. */
    public Follow followOf(int userId, int friendId) {
        return first(follows, f -> f.userId == userId && f.friendId == friendId);
    }

    /** How many users this user follows (UserFocus). */
    public int focusCount(int userId) {
        return count(follows, f -> f.userId == userId);
    }

    /** How many users follow this user (UserFriends). */
    public int fansCount(int userId) {
        return count(follows, f -> f.friendId == userId);
    }

    /** How many posts this user has (UserDynamic). */
    public int postCount(int userId) {
        return count(posts, p -> p.userId == userId);
    }

    // ---- wish pool -----------------------------------------------------------------------------

    private Object list(Req r) {
        Account me = user(r);
        String tag = r.get("tag");
        if (tag.equals("user")) { // the caller's own posts (user/PublishDelegate)
            return me == null ? fail("请先登录") : page(r, me, select(me, p -> p.userId == me.id, "zuixin"));
        }
        Predicate<Post> filter;
        switch (tag) {
            case "zuixin":
            case "zuire":
                filter = p -> true;
                break;
            case "lianhua":
                filter = p -> p.type.equals("莲花灯");
                break;
            case "fujin":
                filter = near(r);
                break;
            default:
                return fail("参数错误");
        }
        return page(r, me, select(me, filter, tag));
    }

    private Object userList(Req r) {
        Account me = user(r), owner = r.get("userid").isEmpty() ? me : server.accounts.get(r.get("userid"));
        if (owner == null) return r.get("userid").isEmpty() ? fail("请先登录") : fail("用户不存在");
        // Others don't see a user's anonymous posts on that user's page.
        boolean self = me != null && me.id == owner.id;
        Predicate<Post> filter = p -> p.userId == owner.id && (self || !p.anonymous);
        if (r.get("tag").equals("fujin")) filter = filter.and(near(r));
        return page(r, me, select(me, filter, r.get("tag")));
    }

    private Object add(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        String type = r.get("type"), content = r.get("content");
        if (content.isEmpty()) return fail("请输入许愿内容");
        int stype = number(r.get("stype"), -1), days = number(r.get("addday"), 0);
        boolean okType;
        switch (type) {
            case "许愿": okType = stype == 0 || stype >= 28 && stype <= 35; break;
            case "孔明灯": okType = stype >= 1 && stype <= 15; break;
            case "莲花灯": okType = stype >= 16 && stype <= 27; break;
            default: okType = false;
        }
        if (!okType) return fail("类型错误");
        long cents = 0;
        if (type.equals("莲花灯")) {
            Double price = lotusPrices.get(days);
            if (price == null) return fail("请选择供奉时长");
            cents = Math.round(price * 100);
            if (cents != Math.round(number(r.get("pay")) * 100)) return fail("价格有误，请重新选择");
            if (Math.round(a.balance * 100) < cents) return fail("余额不足，请先充值");
        } else {
            days = 0;
        }
        a.balance = (Math.round(a.balance * 100) - cents) / 100.0;
        Post p = addPost(a, type, stype, content);
        p.province = r.get("province");
        p.city = r.get("city");
        p.address = r.get("address");
        p.anonymous = r.get("anonymity").equals("1");
        p.isPrivate = r.get("isprivate").equals("1");
        p.addDays = days;
        p.pay = cents / 100.0;
        for (FilePart f : r.files("bbs_image")) p.images.add(server.saveUpload(f.fileName, f.data));
        int exp = postExp + (int) (cents / 100);
        a.exp += exp;
        Map<String, Object> m = ok(map("Id", p.id));
        m.put("addexp", "发布成功，经验+" + exp);
        return m;
    }

    private Object update(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (!r.get("tag").equals("good")) return fail("参数错误");
        Post p = visiblePost(a, r.get("bbsid"));
        if (p == null) return fail("该愿望不存在");
        if (p.likers.contains(a.id)) return fail("您已经加持过了");
        p.likers.add(a.id);
        return ok(map("View", p.likers.size(), "Endtime", (p.addDays + p.likers.size()) + "天"));
    }

    private Object goodList(Req r) {
        Account me = user(r);
        Post p = visiblePost(me, r.get("bbsid"));
        if (p == null) return fail("该愿望不存在");
        List<Object> rows = new ArrayList<>();
        List<Integer> likers = new ArrayList<>(p.likers);
        Collections.reverse(likers); // newest first
        for (int id : likers) {
            Account u = server.accounts.get(String.valueOf(id));
            if (u == null) continue;
            rows.add(map("Id", String.valueOf(u.id), "UserName", u.name, "UserSex", u.sex,
                    "UserImage", u.image, "UserXingZuo", u.xingZuo, "IsVip", u.isVip() ? "1" : "0",
                    "IsFocus", me != null && followOf(me.id, u.id) != null ? "1" : "0"));
        }
        return paged(r, rows);
    }

    // ---- follows -------------------------------------------------------------------------------

    private Object friendsUpdate(Req r) {
        Account me = user(r);
        String tag = r.get("tag");
        if (tag.equals("show")) {
            Account u = server.accounts.get(r.get("id"));
            if (u == null) return fail("用户不存在");
            Follow f = me == null ? null : followOf(me.id, u.id);
            return ok(map("Id", String.valueOf(u.id), "UserName", u.name, "IsVip", u.isVip() ? "1" : "0",
                    "UserSex", u.sex, "UserImage", u.image, "UserXingZuo", u.xingZuo,
                    "UserShenXiao", u.shengXiao, "IsFocus", f != null ? "1" : "0",
                    "UserFocus", focusCount(u.id), "UserFriends", fansCount(u.id),
                    "UserDynamic", postCount(u.id), "Friend_Id", f != null ? String.valueOf(f.id) : ""));
        }
        if (me == null) return fail("请先登录");
        if (tag.isEmpty() || tag.equals("add")) {
            Account u = server.accounts.get(r.get("id"));
            if (u == null) return fail("用户不存在");
            if (u.id == me.id) return fail("不能关注自己");
            if (followOf(me.id, u.id) != null) return fail("已关注该用户");
            return ok(map("Friend_Id", follow(me, u).id));
        }
        if (tag.equals("del")) {
            Follow f = first(follows, x -> String.valueOf(x.id).equals(r.get("id")) && x.userId == me.id);
            if (f == null) return fail("未关注该用户");
            follows.remove(f);
            return ok(null);
        }
        return fail("参数错误");
    }

    private Object friendsList(Req r) {
        Account me = user(r);
        if (me == null) return fail("请先登录");
        boolean fans = r.get("tag").equals("friend_select");
        if (!fans && !r.get("tag").equals("focus_select")) return fail("参数错误");
        List<Object> rows = new ArrayList<>();
        List<Follow> all;
        synchronized (follows) {
            all = new ArrayList<>(follows);
        }
        Collections.reverse(all); // newest first
        for (Follow f : all) {
            if ((fans ? f.friendId : f.userId) != me.id) continue;
            Account u = server.accounts.get(String.valueOf(fans ? f.userId : f.friendId));
            if (u == null) continue;
            rows.add(map("Id", String.valueOf(u.id), "FriendId", f.id, "UserName", u.name,
                    "UserXingZuo", u.xingZuo, "UserSex", u.sex, "IsVip", u.isVip() ? "1" : "0",
                    "UserImage", u.image));
        }
        return paged(r, rows);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The token's account, or null. */
    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    /** Posts that pass the filter and that viewer may see (private ones only by their poster), sorted by tag. */
    private List<Post> select(Account viewer, Predicate<Post> filter, String tag) {
        List<Post> out = new ArrayList<>();
        synchronized (posts) {
            for (Post p : posts) if (filter.test(p) && visible(viewer, p)) out.add(p);
        }
        Comparator<Post> newest = Comparator.comparingInt((Post p) -> p.id).reversed();
        out.sort(tag.equals("zuire")
                ? Comparator.comparingInt((Post p) -> p.likers.size()).reversed().thenComparing(newest) : newest);
        return out;
    }

    /** Same province and city as the request's; nothing matches when it gives neither. */
    private static Predicate<Post> near(Req r) {
        String province = r.get("province"), city = r.get("city");
        return p -> !(province.isEmpty() && city.isEmpty())
                && (province.isEmpty() || province.equals(p.province)) && (city.isEmpty() || city.equals(p.city));
    }

    private static boolean visible(Account viewer, Post p) {
        return !p.isPrivate || viewer != null && viewer.id == p.userId;
    }

    private Post visiblePost(Account viewer, String id) {
        Post p = post(number(id, -1));
        return p != null && visible(viewer, p) ? p : null;
    }

    private Object page(Req r, Account viewer, List<Post> list) {
        List<Object> rows = new ArrayList<>();
        for (Post p : list) rows.add(row(viewer, p));
        return paged(r, rows);
    }

    /** A feed row as NewDataConverter reads it. */
    private Map<String, Object> row(Account viewer, Post p) {
        Account u = server.accounts.get(String.valueOf(p.userId));
        boolean shown = u != null && !p.anonymous;
        List<String> images = new ArrayList<>(), likers = new ArrayList<>();
        for (String name : p.images) images.add(server.uploadUrl(name));
        for (int i = p.likers.size() - 1; i >= 0; i--) { // newest first, as the app adds its own
            Account l = server.accounts.get(String.valueOf(p.likers.get(i)));
            likers.add(l == null ? "" : l.image);
        }
        return map("Id", String.valueOf(p.id), "UserId", String.valueOf(p.userId),
                "UserName", shown ? u.name : "", "UserImage", shown ? u.image : "",
                "IsVip", shown && u.isVip() ? "1" : "0", "Type", p.type, "Stype", String.valueOf(p.stype),
                "City", p.city, "XuYuanMsg", p.content, "Image", images,
                "Endtime", (p.addDays + p.likers.size()) + "天", "IsPrivate", p.isPrivate ? "1" : "0",
                "Isanonymous", p.anonymous ? "1" : "0", "View", String.valueOf(p.likers.size()),
                // Left out when nobody has liked it yet: the app then shows its "be the first" text.
                "ViewUser", likers.isEmpty() ? null : likers,
                "IsView", viewer != null && p.likers.contains(viewer.id) ? 1 : 0, "StartTime", TIME.format(p.time));
    }

    /** ok(one page of rows) with EndCount. */
    private static Map<String, Object> paged(Req r, List<Object> rows) {
        int size = Math.max(1, number(r.get("size"), 10)), page = Math.max(1, number(r.get("page"), 1));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, Object> m = ok(new ArrayList<>(rows.subList(from, to)));
        m.put("EndCount", to < rows.size() ? 0 : 1);
        return m;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static <T> T first(List<T> list, Predicate<T> p) {
        synchronized (list) {
            for (T x : list) if (p.test(x)) return x;
        }
        return null;
    }

    private static <T> int count(List<T> list, Predicate<T> p) {
        int n = 0;
        synchronized (list) {
            for (T x : list) if (p.test(x)) n++;
        }
        return n;
    }
}
