package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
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

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_list);
    }

    private static List<?> rows(View root) {
        RecyclerView list = list(root);
        return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopEntryListsShopsAndAnItemOpensItsBuyPage() {
        ShopDelegate shop = open(new ShopDelegate());
        waitUntil(() -> rows(shop.getView()).size() == 4);
        RecyclerView items = row(list(shop.getView()), 0).findViewById(R.id.rv_sub_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        click(row(items, 0).findViewById(R.id.ll_item));
        assertTrue(top(activity) instanceof BuyGoodsDelegate);
    }

    @Test
    public void firstAddressThenOrderStaysUnpaidInMyOrders() {
        Shop.Item item = backend.shop.catalogue.get("2");
        BuyGoodsDelegate goods = open(BuyGoodsDelegate.create(new GoodsItemEntity("2")));
        waitUntil(() -> text(goods.getView(), R.id.tv_price).contains(String.valueOf(item.price)));
        click(goods.getView(), R.id.tv_buy);
        assertTrue(top(activity) instanceof SignInDelegate);
        activity.onBackPressed();
        idle();

        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        click(goods.getView(), R.id.tv_buy);
        waitUntil(() -> top(activity) instanceof EditUserAddressDelegate2);
        View form = top(activity).getView();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800138000");
        click(form, R.id.rl_select_location);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView provinces = picker.getWindow().getDecorView().findViewWithTag(AddressPicker.TAG_PROVINCE);
        provinces.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(text(form, R.id.tv_location).startsWith("北京市"));

        click(form, R.id.btn_submit);
        assertTrue(backend.shop.addressesOf(me.id).isEmpty());
        type(form, R.id.et_full_text, "东长安街1号");
        click(form, R.id.btn_submit);
        waitUntil(() -> top(activity) instanceof ProductDetailsFragment);
        assertEquals("北京市", backend.shop.addressesOf(me.id).get(0).province);

        View confirm = top(activity).getView();
        waitUntil(() -> text(confirm, R.id.name).equals("张三"));
        click(confirm, R.id.add);
        click(confirm, R.id.submit);
        waitUntil(() -> !backend.shop.orders.isEmpty() && backend.shop.orders.stream().anyMatch(o -> o.userId == me.id));
        Shop.ShopOrder order = backend.shop.orders.stream().filter(o -> o.userId == me.id).findFirst().get();
        assertEquals("1", order.status);
        assertEquals(2 * item.price, order.allPay, 0.001);

        waitUntil(() -> ShadowDialog.getLatestDialog() != picker);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        waitUntil(() -> top(activity) instanceof OrderDelegate);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_pay_cancel), toast());
        assertEquals("1", backend.shop.order(order.id).status);
    }
}
