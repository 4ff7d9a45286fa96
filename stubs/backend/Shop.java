// Part of the backend stand-in (see BackendServer), written for this project: the shop (shop_index,
// shop_item), the address book (user_goods), shop orders (shop_order) and their reviews (user_comment).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Order;
import backend.BackendServer.Page;
import backend.BackendServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.money;
import static backend.BackendServer.ok;

/**
 * A fixed catalogue of four shops (ids 1, 2, 3, 5; four goods each, whole-yuan prices with VIP
 * prices), the users' delivery addresses, and shop orders: Status "1" 待支付 when placed, "3"
 * 待评价 once paid from the balance (pay_send with the order's PaySign), "4" 已完成 once reviewed.
 * Consultation orders (Masters) are shop orders too. Lists are paged with page (from 1) and size
 * (default 10), EndCount 0 while more pages follow.
 * Tests may read and change the public state directly (synchronized on the server).
 */
public final class Shop {

    /** A catalogue item (prices in whole yuan). Plain public fields. */
    public static final class Item {
        public final String id;
        public String shopId, name, info;
        public int price, vipPrice;

        Item(String shopId, String[] row) { // id, name, info, price, VIP price
            this.shopId = shopId;
            id = row[0];
            name = row[1];
            info = row[2];
            price = Integer.parseInt(row[3]);
            vipPrice = Integer.parseInt(row[4]);
        }
    }

    /** A delivery address of a user. */
    public static final class Address {
        public final int id, userId;
        public String name = "", mobile = "", province = "", city = "", adr = "";
        public boolean isDefault;

        Address(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** One line of an order: qty units of the item at unitPay yuan each (VIP price for a VIP). */
    public static final class Line {
        public final String itemId;
        public final int qty, unitPay;

        Line(String itemId, int qty, int unitPay) {
            this.itemId = itemId;
            this.qty = qty;
            this.unitPay = unitPay;
        }
    }

    /** A review left on an order with user_comment. */
    public static final class Review {
        public String keyId = "", buyType = "", content = "";
        public double quality, attitude, speed;
        public final List<String> labels = new ArrayList<>();
        public boolean anonymous;
        public LocalDateTime time = LocalDateTime.now();
    }

    /** A shop order. sign is its PaySign (a BackendServer Order of kind "shop" until paid). */
    public static final class ShopOrder {
        public final int id, userId;
        public final String sign;
        public final List<Line> lines = new ArrayList<>();
        /** A consultation (see Masters) when masterId is set: that master's service, no lines. */
        public String masterId = "", service = "";
        public double allPay;
        /** "1" 待支付, "3" 待评价, "4" 已完成 ("2" 待收货 and "5" 已取消 are never set here). */
        public String status = "1";
        public String expressName = "", expressPhone = "", expressAdr = "", note = "";
        public LocalDateTime time = LocalDateTime.now();
        public Review review;

        ShopOrder(int id, int userId, String sign) {
            this.id = id;
            this.userId = userId;
            this.sign = sign;
        }
    }

    /** Shop names by id. */
    public final Map<String, String> shops = new LinkedHashMap<>();
    /** Items by id, in shop order. */
    public final Map<String, Item> catalogue = new LinkedHashMap<>();
    public final List<Address> addresses = Collections.synchronizedList(new ArrayList<>());
    public final List<ShopOrder> orders = Collections.synchronizedList(new ArrayList<>());
    /** Most units of one item an order may hold (the app's cart stops at 8). */
    public int maxQty = 8;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> STATUS_TEXT = Map.of("1", "待支付", "2", "待收货", "3", "待评价",
            "4", "已完成", "5", "已取消");
    private final BackendServer server;
    private int nextAddressId = 1, nextOrderId = 1001;

    Shop(BackendServer server) {
        this.server = server;
        String[][] data = {
                {"1", "化解太岁"}, {"1", "太岁符", "随身护佑，化解流年", "68", "58"},
                {"2", "平安扣", "一绳系一扣，一扣护一人", "128", "108"}, {"3", "化太岁锦囊", "本命年随身锦囊", "88", "78"},
                {"4", "本命佛吊坠", "八大守护神，护佑本命", "198", "168"},
                {"2", "九星布局"}, {"5", "九星罗盘摆件", "九宫飞星，趋吉避凶", "368", "328"},
                {"6", "文昌塔", "助学业，旺文昌", "158", "138"}, {"7", "五帝钱", "镇宅化煞，招财纳福", "48", "38"},
                {"8", "铜葫芦", "收煞化病，福禄双全", "98", "88"},
                {"3", "家居风水"}, {"9", "招财貔貅", "只进不出，招财守财", "288", "258"},
                {"10", "白水晶球", "净化磁场，聚气纳福", "128", "108"}, {"11", "紫檀珠", "温润如玉，色泽之美", "168", "148"},
                {"12", "铜麒麟摆件", "镇宅辟邪，旺家兴业", "238", "208"},
                {"5", "风水勘测"}, {"13", "住宅风水勘测", "一对一大师上门勘测", "1888", "1688"},
                {"14", "办公室风水勘测", "旺财运，助事业", "2888", "2588"},
                {"15", "户型图风水分析", "上传户型图，大师详批", "388", "348"}, {"16", "择日服务", "嫁娶搬家开业择吉日", "188", "168"}};
        String shop = null;
        for (String[] d : data) {
            if (d.length == 2) {
                shops.put(shop = d[0], d[1]);
            } else {
                catalogue.put(d[0], new Item(shop, d));
            }
        }
        server.on("/user_goods", this::userGoods);
        server.on("/shop_index", this::shopIndex);
        server.on("/shop_item", this::shopItem);
        server.on("/shop_order", this::shopOrder);
        server.on("/user_comment", this::userComment);
        // Pictures: /static/shop/<name>.png, a plain colour square per name; shop pages as HTML.
        for (Item it : catalogue.values()) {
            for (int n = 0; n <= 2; n++) { // 0 main picture, 1..2 content pictures (ItemContent)
                String name = "item_" + it.id + "_" + n;
                server.on("/static/shop/" + name + ".png", r -> png(80, 80, name.hashCode() & 0xffffff));
            }
        }
        for (String id : shops.keySet()) {
            server.on("/static/shop/banner_" + id + ".png", r -> png(160, 60, 0xc8a060 + id.hashCode()));
            server.on("/static/shop/info_" + id + ".html", r -> new Page("<!DOCTYPE html><html><head>"
                    + "<meta charset=\"utf-8\"><title>" + shops.get(id) + "</title></head><body><h1>"
                    + shops.get(id) + "</h1><p>开运好物，大师开光加持。</p></body></html>"));
        }
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Adds an address for the account as user_goods tag=add would (the first one becomes the default). */
    public synchronized Address addAddress(Account a, String name, String mobile, String province, String city,
                                           String adr, boolean isDefault) {
        Address x = fill(new Address(nextAddressId++, a.id), name, mobile, province, city, adr);
        addresses.add(x);
        if (isDefault || addressesOf(a.id).size() == 1) makeDefault(x);
        return x;
    }

    /** The account's addresses, the default first. */
    public List<Address> addressesOf(int userId) {
        List<Address> out = new ArrayList<>();
        synchronized (addresses) {
            for (Address x : addresses) if (x.userId == userId) out.add(x);
        }
        out.sort(Comparator.comparing((Address x) -> !x.isDefault).thenComparingInt(x -> x.id));
        return out;
    }

    public ShopOrder order(int id) {
        return first(o -> o.id == id);
    }

    public ShopOrder orderBySign(String sign) {
        return first(o -> o.sign.equals(sign));
    }

    private ShopOrder first(java.util.function.Predicate<ShopOrder> p) {
        synchronized (orders) {
            for (ShopOrder o : orders) if (p.test(o)) return o;
        }
        return null;
    }

    /**
     * Called by BackendServer.deliver once pay_send has spent the balance on a "shop" order: the
     * order becomes 待评价, and its sign is withdrawn so it can't be paid twice.
     */
    void paid(Order o) {
        ShopOrder s = orderBySign(o.sign);
        if (s != null && s.status.equals("1")) s.status = "3";
        server.orders.remove(o.sign);
    }

    /** An unpaid order of one item, as shop_order shopadd makes it (tests that need orders). */
    public synchronized ShopOrder addOrder(Account a, String itemId, int qty) {
        Item it = catalogue.get(itemId);
        int unit = a.isVip() ? it.vipPrice : it.price;
        Order pay = server.newOrder("shop", unit * qty);
        ShopOrder o = new ShopOrder(nextOrderId++, a.id, pay.sign);
        pay.item = "商城订单" + o.id;
        o.lines.add(new Line(it.id, qty, unit));
        o.allPay = unit * qty;
        orders.add(o);
        return o;
    }

    /** An unpaid consultation order for a master's service (Masters, shop_order with ordersign; tests that need consultations). */
    public ShopOrder addConsultation(Account a, String masterId, String service, double price) {
        Order pay = server.newOrder("shop", price);
        pay.item = service;
        ShopOrder o = new ShopOrder(nextOrderId++, a.id, pay.sign);
        o.masterId = masterId;
        o.service = service;
        o.allPay = price;
        orders.add(o);
        return o;
    }

    // ---- user_goods ----------------------------------------------------------------------------

    private Object userGoods(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        String tag = r.get("tag");
        if (tag.equals("info")) {
            List<Object> rows = new ArrayList<>();
            for (Address x : addressesOf(a.id)) rows.add(addressJson(x));
            return ok(rows);
        }
        Address x = null;
        if (tag.equals("update") || tag.equals("del")) {
            x = ownAddress(a, r.get("goodsid"));
            if (x == null) return fail("地址不存在");
        } else if (!tag.equals("add")) {
            return fail("参数错误");
        }
        if (tag.equals("del")) {
            addresses.remove(x);
            List<Address> left = addressesOf(a.id);
            if (x.isDefault && !left.isEmpty()) left.get(0).isDefault = true;
            return ok(null);
        }
        String name = r.get("goodsname"), mobile = r.get("goodsmobile"), adr = r.get("goodsadr");
        if (name.isEmpty()) return fail("请填写收货人");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
        if (r.get("goodsprovince").isEmpty() && r.get("goodscity").isEmpty()) return fail("请选择所在地区");
        if (adr.isEmpty()) return fail("请填写详细地址");
        boolean makeDefault = r.get("isdefault").equals("1");
        if (x == null) {
            x = addAddress(a, name, mobile, r.get("goodsprovince"), r.get("goodscity"), adr, makeDefault);
        } else {
            fill(x, name, mobile, r.get("goodsprovince"), r.get("goodscity"), adr);
            if (makeDefault) makeDefault(x);
            else x.isDefault = false;
        }
        return ok(map("GoodsId", String.valueOf(x.id)));
    }

    private static Address fill(Address x, String name, String mobile, String province, String city, String adr) {
        x.name = name;
        x.mobile = mobile;
        x.province = province;
        x.city = city;
        x.adr = adr;
        return x;
    }

    private void makeDefault(Address x) {
        synchronized (addresses) {
            for (Address y : addresses) if (y.userId == x.userId) y.isDefault = y == x;
        }
    }

    private Address ownAddress(Account a, String id) {
        synchronized (addresses) {
            for (Address x : addresses) if (x.userId == a.id && String.valueOf(x.id).equals(id)) return x;
        }
        return null;
    }

    private static Map<String, Object> addressJson(Address x) {
        return map("GoodsId", String.valueOf(x.id), "GoodsName", x.name, "GoodsMobile", x.mobile,
                "GoodsProvince", x.province, "GoodsCity", x.city, "GoodsAdr", x.adr,
                "GoodsDefault", x.isDefault ? "1" : "0");
    }

    // ---- shop_index, shop_item -----------------------------------------------------------------

    private Object shopIndex(Req r) {
        String shopId = r.get("shopid");
        if (shopId.isEmpty()) { // the shop entry: every shop with its goods
            List<Object> rows = new ArrayList<>();
            for (String id : shops.keySet()) {
                List<Object> goods = new ArrayList<>();
                for (Item it : itemsOf(id)) {
                    goods.add(map("Id", it.id, "ItemName", it.name, "ItemInfo", it.info, "ItemImages", image(it, 0),
                            "ItemPay", String.valueOf(it.price), "ItemPay_Vip", String.valueOf(it.vipPrice)));
                }
                rows.add(map("ShopId", id, "ShopName", shops.get(id),
                        "ShopInfo", server.url() + "/static/shop/info_" + id + ".html", "Item", goods));
            }
            return ok(rows);
        }
        if (!shops.containsKey(shopId)) return fail("店铺不存在");
        List<Item> items = itemsOf(shopId);
        List<Object> all = new ArrayList<>();
        for (Item it : items) all.add(mallItem(it));
        int half = (items.size() + 1) / 2;
        List<Object> banners = new ArrayList<>();
        banners.add(map("Windows_Tag", "BuyVip", "Windows_Name", "开通VIP", "Windows_ItemId", "",
                "Image", server.url() + "/static/shop/banner_" + shopId + ".png"));
        if (!items.isEmpty()) {
            banners.add(map("Windows_Tag", "ShopItem", "Windows_Name", items.get(0).name,
                    "Windows_ItemId", items.get(0).id, "Image", image(items.get(0), 0)));
        }
        return ok(map("BannerArr", banners,
                "NewItemArr", map("ItemTop", items.isEmpty() ? null : mallItem(items.get(0)),
                        "ItemList", new ArrayList<>(all.subList(0, half))),
                "HotItemArr", map("ItemTop", items.size() <= half ? null : mallItem(items.get(half)),
                        "ItemList", new ArrayList<>(all.subList(half, all.size()))),
                "StandardItemArr", map("ItemTop", "全部商品", "ItemList", all),
                "OneKeyArr", new ArrayList<>()));
    }

    /** An item as MallEntity's ItemListBean / ItemTopBean read it. */
    private Map<String, Object> mallItem(Item it) {
        return map("Id", it.id, "ItemName", it.name, "ItemInfo", it.info, "PaySign", "",
                "ItemPay", String.valueOf(it.price), "ItemPay_Vip", String.valueOf(it.vipPrice),
                "ItemTitle", image(it, 0), "ItemTitleSmall", image(it, 0), "Android_Id", "1",
                "ItemTitleWidth", 80, "ItemTitleHeight", 80);
    }

    private Object shopItem(Req r) {
        Item it = catalogue.get(r.get("itemid"));
        if (it == null) return fail("商品不存在");
        List<String> content = new ArrayList<>();
        for (int n = 1; n <= 2; n++) content.add(image(it, n));
        return ok(map("Id", it.id, "ShopId", it.shopId, "ItemName", it.name, "ItemInfo", it.info,
                "ItemImages", image(it, 0), "ItemPay", String.valueOf(it.price),
                "ItemPay_Vip", String.valueOf(it.vipPrice), "ItemContent", content));
    }

    private List<Item> itemsOf(String shopId) {
        List<Item> out = new ArrayList<>();
        for (Item it : catalogue.values()) if (it.shopId.equals(shopId)) out.add(it);
        return out;
    }

    private String image(Item it, int n) {
        return server.url() + "/static/shop/item_" + it.id + "_" + n + ".png";
    }

    // ---- shop_order ----------------------------------------------------------------------------

    private Object shopOrder(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (r.get("tag").isEmpty() && !r.get("ordersign").isEmpty()) return server.masters.buy(a, r.get("ordersign"));
        switch (r.get("tag")) {
            case "shopadd":
                return placeOrder(a, r);
            case "del": {
                ShopOrder o = order(number(r.get("orderid"), -1));
                if (o == null || o.userId != a.id) return fail("订单不存在");
                if (o.status.equals("2") || o.status.equals("3")) return fail("订单已支付，暂不能删除");
                orders.remove(o);
                server.orders.remove(o.sign);
                return ok(null);
            }
            default: { // the list: no tag = all, else the orders with that Status
                String tag = r.get("tag");
                List<ShopOrder> mine = new ArrayList<>();
                synchronized (orders) {
                    for (ShopOrder o : orders) {
                        if (o.userId == a.id && (tag.isEmpty() || tag.equals(o.status))) mine.add(o);
                    }
                }
                Collections.reverse(mine); // newest first
                int size = Math.max(1, number(r.get("size"), 10)), page = Math.max(1, number(r.get("page"), 1));
                int from = Math.min(mine.size(), (page - 1) * size), to = Math.min(mine.size(), from + size);
                List<Object> rows = new ArrayList<>();
                for (ShopOrder o : mine.subList(from, to)) rows.add(orderJson(o));
                Map<String, Object> m = ok(rows);
                m.put("NextPage", page + 1);
                m.put("Size", size);
                m.put("EndCount", to < mine.size() ? 0 : 1);
                return m;
            }
        }
    }

    private Object placeOrder(Account a, Req r) {
        Map<String, Integer> qty = new LinkedHashMap<>();
        for (String value : r.all("itemarr")) {
            for (String entry : value.split(",")) {
                entry = entry.trim();
                if (entry.isEmpty()) continue;
                int cut = entry.lastIndexOf('_');
                String id = cut < 0 ? entry : entry.substring(0, cut);
                int n = cut < 0 ? 1 : number(entry.substring(cut + 1), 0);
                if (!catalogue.containsKey(id)) return fail("商品不存在");
                if (n < 1) return fail("商品数量至少为1");
                qty.merge(id, n, Integer::sum);
            }
        }
        if (qty.isEmpty()) return fail("请选择商品");
        for (int n : qty.values()) if (n > maxQty) return fail("单件商品最多购买" + maxQty + "件");
        // The app sends the address's fields (expressadr: the street only), not its id.
        String name = r.get("expressname"), phone = r.get("expressphone"), adr = r.get("expressadr");
        if (name.isEmpty() || adr.isEmpty()) return fail("请填写收货地址");
        String note = r.get("notetext");
        if (note.length() > 150) return fail("备注最多150字");
        boolean vip = a.isVip();
        int total = 0;
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : qty.entrySet()) {
            Item it = catalogue.get(e.getKey());
            int unit = vip ? it.vipPrice : it.price;
            lines.add(new Line(it.id, e.getValue(), unit));
            total += unit * e.getValue();
        }
        Order pay = server.newOrder("shop", total);
        ShopOrder o = new ShopOrder(nextOrderId++, a.id, pay.sign);
        pay.item = "商城订单" + o.id;
        o.lines.addAll(lines);
        o.allPay = total;
        o.expressName = name;
        o.expressPhone = phone;
        o.expressAdr = adr;
        o.note = note;
        orders.add(o);
        Map<String, Object> m = ok(map("OrderId", String.valueOf(o.id), "AllPay", money(total)));
        m.put("PaySign", o.sign);
        return m;
    }

    /** A row as MyOrderListData.ResultBean reads it. */
    private Map<String, Object> orderJson(ShopOrder o) {
        List<Object> items = new ArrayList<>();
        if (!o.masterId.isEmpty()) items.add(server.masters.orderItem(o));
        for (Line l : o.lines) {
            Item it = catalogue.get(l.itemId);
            items.add(map("ItemId", number(l.itemId, 0), "ItemName", it == null ? "" : it.name,
                    "ItemImages", it == null ? "" : image(it, 0), "BuyType", "x" + l.qty,
                    "ItemPay", it == null ? l.unitPay : it.price,
                    "ItemPay_Vip", String.valueOf(it == null ? l.unitPay : it.vipPrice)));
        }
        int num = o.masterId.isEmpty() ? o.lines.stream().mapToInt(l -> l.qty).sum() : 1;
        return map("OrderTag", o.masterId.isEmpty() ? "shop" : "dashi", "OrderId", String.valueOf(o.id),
                "OrderTime", TIME.format(o.time), "AllNum", num, "AllPay", money(o.allPay), "PaySign", o.sign,
                "OrderStatus", STATUS_TEXT.getOrDefault(o.status, ""), "Status", o.status, "OrderItem", items);
    }

    // ---- user_comment --------------------------------------------------------------------------

    private Object userComment(Req r) {
        Account a = user(r);
        if (a == null) return fail("请先登录");
        if (!r.get("tag").equals("shopadd")) return fail("参数错误");
        ShopOrder o = order(number(r.get("orderid"), -1));
        if (o == null || o.userId != a.id) return fail("订单不存在");
        if (o.status.equals("1")) return fail("订单未支付，暂不能评价");
        if (!o.status.equals("3")) return fail("该订单已评价");
        String key = r.get("keyid");
        if (!key.isEmpty() && !key.equals(o.masterId) && o.lines.stream().noneMatch(l -> l.itemId.equals(key))) {
            return fail("商品不在该订单中");
        }
        String content = r.get("msgtxt");
        if (content.isEmpty()) return fail("评论内容不能为空");
        Review v = new Review();
        v.keyId = key;
        v.buyType = r.get("buytype");
        v.content = content;
        v.quality = rating(r.get("jiedazhiliang"));
        v.attitude = rating(r.get("fuwutaidu"));
        v.speed = rating(r.get("huifusudu"));
        for (String label : r.all("labeltxt")) if (!label.isEmpty()) v.labels.add(label);
        v.anonymous = r.get("isanonymous").equals("1");
        o.review = v;
        o.status = "4";
        if (!o.masterId.isEmpty()) server.masters.reviewed(a, o, v); // feeds the master's reviews
        return ok(null);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Account user(Req r) {
        return r.get("token").isEmpty() ? null : server.accountByToken(r.get("token"));
    }

    /** A star rating 0..5; 0 when absent or not a number. */
    private static double rating(String s) {
        return Math.max(0, Math.min(5, number(s, 0.0)));
    }

    private static int number(String s, int otherwise) {
        return (int) number(s, (double) otherwise);
    }

    private static double number(String s, double otherwise) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A w×h PNG of one colour (8-bit RGB, written by hand). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w]; // filter byte 0, then the pixels
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(d, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue()); // over type and data
    }
}
