/*
 * Robolectric tests that drive the shop screens end to end against the in-process `backend.shop`:
 * the shop list, goods and mall pages, the sign-in gate, the address form with its region picker,
 * the cart cap, the order confirm page, the My Orders tabs, reviews and the buy-success page. Each
 * test opens a screen, polls with `waitUntil` until its asynchronous data has landed, taps views,
 * and then checks both what the screen shows and what the backend has stored. The helpers read
 * model rows straight from `BaseQuickAdapter` lists, read private `TextView` fields by reflection,
 * and look up a user's order while holding the backend monitor.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.main.user.entering.fragment.PostEvaluationFragment;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate2;
import com.seltador.bear.ec.main.user.shop.BuySuccessFragment;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate3;
import com.seltador.bear.ec.main.user.setting.UserAddressDelegate;
import me.yokeyword.fragmentation.SupportFragment;
import com.seltador.bear.ec.main.user.shop.MallDetailDelegate;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment3;
import com.seltador.bear.ec.main.user.shop.ShopEntity;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate2;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate;
import com.seltador.bear.ec.main.user.shop.GoodsItemEntity;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment;
import com.seltador.bear.ec.main.user.shop.ShopDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.Shop;
import cn.qqtheme.framework.picker.AddressPicker;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestBase {

    /**
     * The main list of a screen, found by the shared `rv_list` id.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_list);
    }

    private static List<?> rows(View root) {
        return rows(root, R.id.rv_list);
    }

    /**
     * A list that is not inflated yet yields an empty list instead of throwing. A poll such as
     * `rows(...).size() == 4` therefore keeps waiting until the view exists. The adapter is cast
     * to `BaseQuickAdapter` so that `getData()` returns the model rows rather than views.
     */
    private static List<?> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void shopEntryListsShopsAndAnItemOpensItsBuyPage() {
        ShopDelegate shop = open(new ShopDelegate());
        // The shop list and each row's nested `rv_sub_list` load separately, so the nested list
        // needs a wait of its own before its first item can be tapped.
        waitUntil(() -> rows(shop.getView()).size() == 4);
        RecyclerView items = row(list(shop.getView()), 0).findViewById(R.id.rv_sub_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        click(row(items, 0).findViewById(R.id.ll_item));
        assertTrue(top(activity) instanceof BuyGoodsDelegate);
    }

    @Test
    public void firstAddressThenOrderStaysUnpaidInMyOrders() {
        // The catalogue entry supplies the expected price, so the test does not depend on a
        // literal amount.
        Shop.Item item = backend.shop.catalogue.get("2");
        BuyGoodsDelegate goods = open(BuyGoodsDelegate.create(new GoodsItemEntity("2")));
        // The goods detail loads asynchronously, so Buy is tapped only once the price text shows
        // the item's price.
        waitUntil(() -> text(goods.getView(), R.id.tv_price).contains(String.valueOf(item.price)));
        // No one is signed in yet, so Buy leads to the sign-in screen; pressing back returns to
        // the same goods page.
        click(goods.getView(), R.id.tv_buy);
        assertTrue(top(activity) instanceof SignInDelegate);
        activity.onBackPressed();
        idle();

        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // Another goods page left right after Buy, before its detail and addresses land.
        synchronized (backend) {
            BuyGoodsDelegate left = open(BuyGoodsDelegate.create(new GoodsItemEntity("2")));
            left.getView().findViewById(R.id.tv_buy).performClick();
            leave();
        }
        // Draining the looper lets the late replies for the page that was left run. The
        // `assertSame` that follows proves they pushed nothing over the original goods page.
        drainLooper();
        assertSame(goods, top(activity));
        click(goods.getView(), R.id.tv_buy);
        // The new account has no address, so Buy opens the address form instead of the confirm
        // page.
        waitUntil(() -> top(activity) instanceof EditUserAddressDelegate2);
        View form = top(activity).getView();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800138000");
        click(form, R.id.rl_select_location);
        // The region picker is an `AlertDialog`. Its province list is found by the picker's tag,
        // and row 0 is chosen before OK is pressed.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView provinces = picker.getWindow().getDecorView().findViewWithTag(AddressPicker.TAG_PROVINCE);
        provinces.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picked region be written back into the form before `tv_location` is
        // read.
        idle();
        assertTrue(text(form, R.id.tv_location).startsWith("北京市"));

        // Submitting without a street is refused, and the empty address list proves nothing
        // reached the backend.
        click(form, R.id.btn_submit);
        assertTrue(backend.shop.addressesOf(me.id).isEmpty());
        type(form, R.id.et_full_text, "东长安街1号");
        click(form, R.id.btn_submit);
        // Only a complete form is stored, after which the confirm page replaces the form.
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment);
        assertEquals("北京市", backend.shop.addressesOf(me.id).get(0).province);

        View confirm = top(activity).getView();
        // The confirm page fills its recipient from the freshly stored address, so its name field
        // is awaited before any tap.
        waitUntil(() -> text(confirm, R.id.name).equals("张三"));
        // One tap on add raises the quantity from 1 to 2, so the order must cost twice the unit
        // price; a price of 50, for example, gives an `allPay` of 100.
        click(confirm, R.id.add);
        click(confirm, R.id.submit);
        waitUntil(() -> !backend.shop.orders.isEmpty() && backend.shop.orders.stream().anyMatch(o -> o.userId == me.id));
        Shop.ShopOrder order = backend.shop.orders.stream().filter(o -> o.userId == me.id).findFirst().get();
        // A freshly submitted order carries status "1".
        assertEquals("1", order.status);
        assertEquals(2 * item.price, order.allPay, 0.001);

        // The payment dialog is recognised as the latest dialog that is no longer the region
        // picker.
        waitUntil(() -> ShadowDialog.getLatestDialog() != picker);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        waitUntil(() -> top(activity) instanceof OrderDelegate);
        // Choosing the alipay button ends with the pay-cancel toast on My Orders, and the backend
        // order keeps status "1".
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_pay_cancel), toast());
        assertEquals("1", backend.shop.order(order.id).status);
    }

    /**
     * Reads a private view field from the screen object. `getDeclaredField` sees only fields
     * declared on the screen's own class, not inherited ones. Reflection failures become an
     * `AssertionError`, so the calling test fails plainly.
     */
    private static TextView field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (TextView) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the account's first order, or null while none exists, which lets `waitUntil(() ->
     * orderOf(me) != null)` poll. The orders list is read under the backend monitor.
     */
    private static Shop.ShopOrder orderOf(BackendServer.Account a) {
        synchronized (backend) {
            return backend.shop.orders.stream().filter(o -> o.userId == a.id).findFirst().orElse(null);
        }
    }

    /** Picks the first province (北京市, a municipality) and its first city in the region picker. */
    private static void pickRegion(View form, int row) {
        click(form, row);
        // Requiring `isShowing` keeps an older, dismissed dialog that is still the latest one from
        // being mistaken for the new picker.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView provinces = picker.getWindow().getDecorView().findViewWithTag(AddressPicker.TAG_PROVINCE);
        provinces.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the selection reach the form's location text before the caller continues.
        idle();
    }

    @Test
    public void cartCapsEachItemAtEightAndOrdersAtRegularPrices() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        // The account gets a stored address before sign-in, so checkout skips the address form and
        // goes straight to the confirm page.
        backend.shop.addAddress(me, "李四", "13800138001", "浙江省", "杭州市", "西湖路1号", true);
        signIn(me);
        MallDetailDelegate mall = open(MallDetailDelegate.create(new ShopEntity("1", "化解太岁")));
        RecyclerView newList = mall.getView().findViewById(R.id.rv_new_list);
        waitUntil(() -> newList.getAdapter() != null && newList.getAdapter().getItemCount() > 0);
        Object first = ((BaseQuickAdapter<?, ?>) newList.getAdapter()).getData().get(0);
        // The first row's id is read from the adapter's model, so the expected prices come from
        // the same catalogue entry the screen shows.
        String id = ((com.seltador.bear.ec.main.user.shop.ItemListBean) first).getId();
        Shop.Item item = backend.shop.catalogue.get(id);
        // Nine taps on add: eight are accepted and the ninth is refused with the max-quantity
        // toast, leaving the count at "8".
        for (int i = 0; i < 9; i++) click(row(newList, 0).findViewById(R.id.add));
        assertEquals("不能再加了，最大数量为8", toast());
        assertEquals("8", field(mall, "num").getText().toString());
        // The rows have price views with the same ids: the cart's totals are the screen's own.
        assertEquals("¥" + 8 * item.price + ".00", field(mall, "old_price").getText().toString());
        assertEquals("¥" + 8 * item.vipPrice + ".00", field(mall, "new_price").getText().toString());

        // One-key checkout with an existing address opens `ProductDetailsFragment3` directly.
        click(mall.getView(), R.id.onekey);
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment3);
        SupportFragment page = top(activity);
        View confirm = page.getView();
        // The confirm page joins province, city and street with no separators.
        assertEquals("浙江省杭州市西湖路1号", text(confirm, R.id.adress));
        // An address edited from the confirm page is redrawn there, as the order will use it.
        click(confirm, R.id.user_adress);
        UserAddressDelegate book = (UserAddressDelegate) top(activity);
        waitUntil(() -> rows(book.getView(), R.id.recyclerview).size() == 1);
        // Editing the only row of the address book opens the edit form, where just the street is
        // changed and submitted.
        click(row(book.getView().findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_edit));
        type(top(activity).getView(), R.id.et_full_text, "西湖路11号");
        click(top(activity).getView(), R.id.btn_submit);
        waitUntil(() -> top(activity) == book);
        drainLooper(); // the book reloads the edited address
        // Back leaves the book. The wait then requires both that the confirm page is on top and
        // that its address line shows the new street.
        activity.onBackPressed();
        waitUntil(() -> top(activity) == page && text(confirm, R.id.adress).endsWith("西湖路11号"));
        click(confirm, R.id.submit);
        waitUntil(() -> orderOf(me) != null);
        // The order keeps all 8 units and charges the regular price, not the VIP price, for each
        // of them.
        assertEquals(8, orderOf(me).lines.get(0).qty);
        assertEquals(8 * item.price, orderOf(me).allPay, 0.001);
    }

    @Test
    public void cartWithoutAddressAddsOneThenConfirms() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        MallDetailDelegate mall = open(MallDetailDelegate.create(new ShopEntity("3", "家居风水")));
        RecyclerView newList = mall.getView().findViewById(R.id.rv_new_list);
        waitUntil(() -> newList.getAdapter() != null && newList.getAdapter().getItemCount() > 0);
        // One unit is added before checkout; with no stored address, one-key checkout opens the
        // `EditUserAddressDelegate3` form.
        click(row(newList, 0).findViewById(R.id.add));
        click(mall.getView(), R.id.onekey);
        waitUntil(() -> top(activity) instanceof EditUserAddressDelegate3);
        View form = top(activity).getView();
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_phone, "13800138002");
        pickRegion(form, R.id.rl_select_location);
        type(form, R.id.et_full_text, "人民路2号");
        click(form, R.id.btn_submit);
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment3);
        // The address picked in the form is the one stored, and the flow moves on to the confirm
        // page instead of staying on the form.
        assertEquals("北京市", backend.shop.addressesOf(me.id).get(0).province);
        assertTrue(top(activity) != null && !(top(activity) instanceof EditUserAddressDelegate3));
    }

    @Test
    public void vipPaysTheVipPriceAndQuantityStaysAtLeastOne() {
        BackendServer.Account me = newAccount("pw1234");
        // The VIP flag is set on the account before sign-in, so the goods page must show
        // `vipPrice`.
        me.vip = true;
        backend.shop.addAddress(me, "赵六", "13800138003", "广东省", "广州市", "天河路3号", true);
        signIn(me);
        Shop.Item item = backend.shop.catalogue.get("11");
        BuyGoodsDelegate goods = open(BuyGoodsDelegate.create(new GoodsItemEntity("11")));
        waitUntil(() -> text(goods.getView(), R.id.tv_price).contains(String.valueOf(item.vipPrice)));
        click(goods.getView(), R.id.tv_buy);
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment);
        View confirm = top(activity).getView();
        waitUntil(() -> text(confirm, R.id.name).equals("赵六"));
        // Reduce at quantity 1 leaves it at "1", so the order is placed for exactly one unit at
        // the VIP price.
        click(confirm, R.id.reduce);
        assertEquals("1", text(confirm, R.id.num));
        click(confirm, R.id.submit);
        waitUntil(() -> orderOf(me) != null);
        assertEquals(1, orderOf(me).lines.get(0).qty);
        assertEquals(item.vipPrice, orderOf(me).allPay, 0.001);
    }

    @Test
    public void addressBookAddsEditsAndDeletes() {
        BackendServer.Account me = newAccount("pw1234");
        backend.shop.addAddress(me, "甲", "13800138004", "江苏省", "南京市", "中山路4号", true);
        signIn(me);
        UserAddressDelegate book = open(new UserAddressDelegate());
        waitUntil(() -> rows(book.getView(), R.id.recyclerview).size() == 1);

        // `iv_help` on the address book opens the add form.
        click(book.getView(), R.id.iv_help);
        View form = top(activity).getView();
        type(form, R.id.et_name, "乙");
        // A five-digit phone number is refused with the phone-error toast, and the form stays open
        // for correction.
        type(form, R.id.et_phone, "12345");
        pickRegion(form, R.id.rl_select_location);
        type(form, R.id.et_full_text, "长江路5号");
        click(form, R.id.btn_submit);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_phone_error), toast());
        type(form, R.id.et_phone, "13800138005");
        click(form, R.id.btn_submit);
        waitUntil(() -> rows(book.getView(), R.id.recyclerview).size() == 2);
        // The new address is the second one stored. Its city is the picker's first city under the
        // first province, which begins with "市辖区".
        assertTrue(backend.shop.addressesOf(me.id).get(1).city.startsWith("市辖区"));

        // After returning from the form, the book's list view is awaited again before its rows are
        // tapped.
        waitUntil(() -> book.getView().findViewById(R.id.recyclerview) != null);
        click(row(book.getView().findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_edit));
        assertTrue(top(activity) instanceof EditUserAddressDelegate);
        View edit = top(activity).getView();
        type(edit, R.id.et_full_text, "中山路44号");
        click(edit, R.id.btn_submit);
        // The backend must hold the new street for the first address before the book is expected
        // back on top.
        waitUntil(() -> backend.shop.addressesOf(me.id).get(0).adr.equals("中山路44号"));
        waitUntil(() -> top(activity) == book);

        waitUntil(() -> book.getView().findViewById(R.id.recyclerview) != null);
        click(row(book.getView().findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_edit));
        // `tv_finish` on the edit form of the second address opens a confirm dialog; its positive
        // button deletes that address, leaving one both in the backend and in the list.
        click(top(activity).getView(), R.id.tv_finish);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        waitUntil(() -> backend.shop.addressesOf(me.id).size() == 1);
        waitUntil(() -> rows(book.getView(), R.id.recyclerview).size() == 1);
    }

    /**
     * Unlike `rows`, this has no guard for a missing view, so it is used only on lists that are
     * already laid out.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The order tab now showing: its list, once loaded. */
    private RecyclerView orderTab(OrderDelegate orders, int tab) {
        MagicIndicator titles = orders.getView().findViewById(R.id.magic_indicator);
        // Taps the tab's title in the indicator's `CommonNavigator`, and the next assertion checks
        // that the view pager followed.
        click((View) ((CommonNavigator) titles.getNavigator()).getPagerTitleView(tab));
        androidx.viewpager.widget.ViewPager pager = orders.getView().findViewById(R.id.view_pager);
        assertEquals(tab, pager.getCurrentItem());
        // Takes the tab's page from the pager adapter and waits until that page's view has its
        // `rv_list`.
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView().findViewById(R.id.rv_list) != null);
        return page.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void myOrdersFilterDeleteAndStayUnpaid() {
        BackendServer.Account me = newAccount("pw1234");
        // Two orders are seeded and only the second is marked paid, so the to-pay and to-review
        // tabs each list exactly one of them.
        Shop.ShopOrder unpaid = backend.shop.addOrder(me, "2", 1);
        Shop.ShopOrder paid = backend.shop.addOrder(me, "11", 2);
        backend.masters.markPaid(paid);
        signIn(me);
        OrderDelegate orders = open(new OrderDelegate());

        RecyclerView all = orderTab(orders, 0);
        waitUntil(() -> data(all).size() == 2);
        RecyclerView toPay = orderTab(orders, 1);
        waitUntil(() -> data(toPay).size() == 1);
        // Paying from the to-pay row opens the payment dialog. Cancelling there must leave the
        // order at status "1".
        click(row(toPay, 0).findViewById(R.id.pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.text_pay_cancel).equals(toast()));
        assertEquals("1", backend.shop.order(unpaid.id).status);

        RecyclerView toReview = orderTab(orders, 2);
        waitUntil(() -> data(toReview).size() == 1);
        // Deleting the paid order from the to-review tab is refused with a toast, and the order
        // stays in the backend.
        click(row(toReview, 0).findViewById(R.id.delete));
        waitUntil(() -> "订单已支付，暂不能删除".equals(toast()));
        RecyclerView again = orderTab(orders, 1);
        waitUntil(() -> data(again).size() == 1);
        click(row(again, 0).findViewById(R.id.delete));
        // The unpaid order can be deleted, while the paid one keeps status "3".
        waitUntil(() -> backend.shop.order(unpaid.id) == null);
        assertEquals("3", backend.shop.order(paid.id).status);
    }

    @Test
    public void reviewOfAPaidOrderIsStoredAndAnUnpaidOneRefused() {
        BackendServer.Account me = newAccount("pw1234");
        Shop.ShopOrder paid = backend.shop.addOrder(me, "2", 1);
        backend.masters.markPaid(paid);
        Shop.ShopOrder unpaid = backend.shop.addOrder(me, "11", 1);
        signIn(me);
        OrderDelegate orders = open(new OrderDelegate());
        RecyclerView toReview = orderTab(orders, 2);
        waitUntil(() -> data(toReview).size() == 1);
        click(row(toReview, 0).findViewById(R.id.evaluation));
        assertTrue(top(activity) instanceof PostEvaluationFragment);
        View form = top(activity).getView();
        // Commit with empty content is refused before anything is sent.
        click(form, R.id.commit);
        assertEquals("评论内容不能为空哦", toast());
        ((com.iarcuschin.simpleratingbar.SimpleRatingBar) form.findViewById(R.id.answer_quality_star)).setRating(4);
        click(form, R.id.answer_quality_star);
        // Toggling `niming_layout` makes the stored review anonymous.
        click(form, R.id.niming_layout);
        type(form, R.id.et_content, "很好的护身符");
        click(form, R.id.commit);
        // A stored review moves the paid order to status "4" and removes it from the to-review
        // tab.
        waitUntil(() -> "4".equals(backend.shop.order(paid.id).status));
        assertEquals("很好的护身符", backend.shop.order(paid.id).review.content);
        assertEquals(4, backend.shop.order(paid.id).review.quality, 0.001);
        assertTrue(backend.shop.order(paid.id).review.anonymous);
        waitUntil(() -> top(activity) == orders);
        waitUntil(() -> data(toReview).size() == 0);

        // The 待评价 tab lists paid orders only; a review sent for an unpaid one is refused.
        RecyclerView all = orderTab(orders, 0);
        waitUntil(() -> data(all).size() == 2);
        // The All tab does not fix the order of its rows, so the row index is chosen by matching
        // the unpaid order's id: 0 if it comes first, otherwise 1.
        int row = ((com.seltador.bear.ec.main.user.order.MyOrderListData.ResultBean)
                ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0)).getOrderId().equals(String.valueOf(unpaid.id)) ? 0 : 1;
        click(row(all, row).findViewById(R.id.evaluation));
        View unpaidForm = top(activity).getView();
        type(unpaidForm, R.id.et_content, "还没付款");
        click(unpaidForm, R.id.commit);
        // The review form opens for the unpaid order too, but sending is refused with a toast and
        // no review is stored.
        waitUntil(() -> "订单未支付，暂不能评价".equals(toast()));
        assertNull(backend.shop.order(unpaid.id).review);
    }

    @Test
    public void buySuccessShowsThePaymentAndOpensTheOrders() {
        signIn(newAccount("pw1234"));
        // The pay type and amount passed to `create` are shown with their "支付方式：" and "订单金额：¥ "
        // prefixes.
        BuySuccessFragment done = open(BuySuccessFragment.create("支付宝", "98"));
        assertEquals("支付方式：支付宝", text(done.getView(), R.id.pay_type));
        assertEquals("订单金额：¥ 98", text(done.getView(), R.id.pay_price));
        click(done.getView(), R.id.to_orderlist);
        assertTrue(top(activity) instanceof OrderDelegate);
    }

    @Test
    public void mallItemWithoutAddressRefusesAnEmptyStreetThenConfirmsIt() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        MallDetailDelegate mall = open(MallDetailDelegate.create(new ShopEntity("5", "风水勘测")));
        RecyclerView newList = mall.getView().findViewById(R.id.rv_new_list);
        waitUntil(() -> newList.getAdapter() != null && data(newList).size() > 0);
        // Tapping the item row in this mall opens `BuyGoodsDelegate2` rather than
        // `BuyGoodsDelegate`.
        click(row(newList, 0).findViewById(R.id.ll_item));
        assertTrue(top(activity) instanceof BuyGoodsDelegate2);
        BuyGoodsDelegate2 goods = (BuyGoodsDelegate2) top(activity);
        waitUntil(() -> !text(goods.getView(), R.id.tv_price).isEmpty());
        click(goods.getView(), R.id.tv_buy);
        waitUntil(() -> top(activity) instanceof EditUserAddressDelegate3);
        View form = top(activity).getView();
        type(form, R.id.et_name, "孙七");
        type(form, R.id.et_phone, "13800138006");
        pickRegion(form, R.id.rl_select_location);
        // The street is still empty, so submit shows the full-address toast and stores nothing.
        // The complete form then leads to `ProductDetailsFragment2`, where the new recipient's
        // name appears.
        click(form, R.id.btn_submit);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_full_address), toast());
        assertTrue(backend.shop.addressesOf(me.id).isEmpty());
        type(form, R.id.et_full_text, "建国路7号");
        click(form, R.id.btn_submit);
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment2);
        View confirm = top(activity).getView();
        waitUntil(() -> text(confirm, R.id.name).equals("孙七"));
    }
}
