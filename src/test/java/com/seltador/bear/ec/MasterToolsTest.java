/*
 * Tests a master's own screens and the message centre against the backend object held by
 * AppTestBase. Each test makes accounts, turns one into a master through master(), which files and
 * approves an application and then signs in, and opens a screen with open. It then waits for
 * replies with waitUntil or drainLooper and checks both the views and the backend's stored state.
 * Small helpers read an adapter's data list, lay out a RecyclerView so its rows have view holders,
 * and read the resource an ImageView's drawable came from. The last test checks the attachment
 * parser registered with the NIM message service, without any screen.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.seltador.bear.ec.chat.fragment.ClientListFragment;
import com.seltador.bear.ec.chat.fragment.MessageDelegate;
import com.seltador.bear.ec.chat.fragment.MessageFragment;
import com.seltador.bear.ec.chat.fragment.RobotFragment;
import com.seltador.bear.ec.chat.session.extension.CustomAttachParser;
import com.seltador.bear.ec.chat.session.extension.DefaultCustomAttachment;
import com.seltador.bear.ec.chat.session.extension.StickerAttachment;
import com.seltador.bear.ec.main.user.entering.fragment.IncomeFragment;
import com.seltador.bear.ec.main.user.entering.fragment.OnlineStatusFragment;
import com.seltador.bear.ec.main.user.entering.fragment.UpdateMasterDetailFragment;
import com.seltador.bear.ec.main.user.entering.fragment.UpdateServiceFragment;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Masters;
import backend.Shop;
import me.yokeyword.fragmentation.SupportFragment;

/** A master's own screens (income, online status, profile, services) and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MasterToolsTest extends AppTestBase {

    /** A signed-in account whose application (intro, speciality 八字) the admin step approved. */
    private Masters.Master master(BackendServer.Account a) {
        // Only the fields the screens read are filled; types holds the single category "1", which
        // is why cb_bazi loads ticked in the profile tests.
        Masters.Application app = new Masters.Application();
        app.userId = a.id;
        app.name = "测试大师";
        app.intro = "原来的介绍";
        app.types.add("1");
        backend.masters.applications.add(app);
        // signIn runs after approve, so the signed-in user is already a master when a screen first
        // loads.
        Masters.Master m = backend.masters.approve(app);
        signIn(a);
        return m;
    }

    private static List<?> rows(View root, int id) {
        // Reads the adapter's backing list rather than the views, so it counts rows that have not
        // been laid out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    private static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        // A RecyclerView has no view holders until it is measured and laid out. An exact 1080 ×
        // 100000 px box leaves room for every row, so findViewHolderForAdapterPosition returns a
        // holder for any loaded position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks or unticks a box (performClick reports no listener for it). */
    private static void tick(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static int icon(View root, int id) {
        // Robolectric's shadow drawable remembers the resource id it was made from, which the
        // tests compare with R.mipmap.btn_select.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private boolean showing(Class<? extends SupportFragment> screen) {
        // True when the activity's topmost screen is of the given type; used to see whether a
        // screen has closed itself.
        return screen.isInstance(top(activity));
    }

    @Test
    public void incomeShowsPaidConsultationsOnlyOrEmptyText() {
        BackendServer.Account me = newAccount("pw1234");
        Masters.Master m = master(me);
        // The master offers a service but has no paid orders yet, so the first visit shows the
        // empty view and a balance of "0".
        backend.masters.setService(m, "事业财运", 68);
        IncomeFragment none = open(new IncomeFragment());
        waitUntil(() -> none.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("0", text(none.getView(), R.id.tv_balance));
        // Going back closes this screen, so the next open builds a fresh IncomeFragment that loads
        // again.
        activity.onBackPressed();
        idle();

        BackendServer.Account buyer = newAccount("pw1234");
        Shop.ShopOrder paid = backend.shop.addConsultation(buyer, String.valueOf(m.id), "事业财运", 68);
        // Of the two orders, only the first is marked paid. The list then has one row and the
        // balance is 68, not 136, so unpaid orders count in neither.
        backend.shop.addConsultation(buyer, String.valueOf(m.id), "事业财运", 68); // stays unpaid
        backend.masters.markPaid(paid);
        IncomeFragment income = open(new IncomeFragment());
        waitUntil(() -> rows(income.getView(), R.id.list).size() == 1);
        assertEquals("68", text(income.getView(), R.id.tv_balance));
        View line = row(income.getView(), R.id.list, 0);
        assertEquals("事业财运", text(line, R.id.title));
        assertEquals("68", text(line, R.id.price));
        assertEquals(View.GONE, income.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void onlineStatusReadsSetsAndClosesButNotForOthers() {
        BackendServer.Account other = newAccount("pw1234");
        // This account is signed in but never approved as a master.
        signIn(other);
        OnlineStatusFragment refused = open(new OnlineStatusFragment());
        click(refused.getView(), R.id.online);
        click(refused.getView(), R.id.submit);
        // After all pending work has run, the screen is still open and no toast has appeared, so a
        // non-master's submit changes nothing visible.
        drainLooper();
        assertTrue(showing(OnlineStatusFragment.class));
        assertNull(toast());
        activity.onBackPressed();
        idle();

        Masters.Master m = master(newAccount("pw1234"));
        OnlineStatusFragment status = open(new OnlineStatusFragment());
        // A newly approved master loads as online: the online icon shows btn_select.
        waitUntil(() -> icon(status.getView(), R.id.online_img) == R.mipmap.btn_select);
        click(status.getView(), R.id.busy);
        click(status.getView(), R.id.submit);
        // Choosing busy and submitting closes the screen with the success toast and stores online
        // as false.
        waitUntil(() -> !showing(OnlineStatusFragment.class));
        assertEquals(string(R.string.text_update_success), toast());
        assertFalse(m.online);

        // Left before the reply: the change is sent, and the screen beneath stays.
        SupportFragment beneath = top(activity);
        // beneath is captured before this screen opens, so the identity check at the end shows
        // that the late success reply did not pop the screen below as well.
        OnlineStatusFragment left = open(new OnlineStatusFragment());
        drainLooper();
        click(left.getView(), R.id.online);
        allowNextTap();
        left.getView().findViewById(R.id.submit).performClick();
        leave();
        drainLooper();
        assertTrue(m.online);
        assertSame(beneath, top(activity));
    }

    @Test
    public void profileLoadsRefusesEmptyIntroOrNoCategoryAndSaves() {
        Masters.Master m = master(newAccount("pw1234"));
        backend.masters.setService(m, "八字详批", 88);
        UpdateMasterDetailFragment profile = open(new UpdateMasterDetailFragment());
        View v = profile.getView();
        // The profile waits for its one service row and opens read-only: detail stays disabled
        // until edit is clicked.
        waitUntil(() -> rows(v, R.id.isSelected).size() == 1);
        assertEquals("原来的介绍", text(v, R.id.detail));
        assertTrue(((CheckBox) v.findViewById(R.id.cb_bazi)).isChecked());
        assertFalse(v.findViewById(R.id.detail).isEnabled());
        click(v, R.id.edit);
        assertTrue(v.findViewById(R.id.detail).isEnabled());

        // An intro of spaces only is refused like an empty one, so the check ignores surrounding
        // whitespace.
        type(v, R.id.detail, "  ");
        click(v, R.id.tv_finish);
        assertEquals("自我介绍不能为空哦", toast());
        type(v, R.id.detail, "新的介绍");
        // cb_bazi started ticked because of the master's type "1", so ticking it again leaves no
        // category and brings the category toast.
        tick(v, R.id.cb_bazi);
        click(v, R.id.tv_finish);
        assertEquals("请选择相关服务分类", toast());
        // Neither refusal sends anything: after all pending work has run, the stored intro is
        // still the original.
        drainLooper();
        assertEquals("原来的介绍", m.intro);

        // With cb_fengshui and cb_meihua ticked, saving stores the new intro and types ["2", "7"]
        // in that order, replacing "1", and then closes the screen.
        tick(v, R.id.cb_fengshui);
        tick(v, R.id.cb_meihua);
        click(v, R.id.tv_finish);
        waitUntil(() -> !showing(UpdateMasterDetailFragment.class));
        assertEquals("新的介绍", m.intro);
        assertEquals(List.of("2", "7"), m.types);
    }

    @Test
    public void servicesAddRepriceAndRemoveEachStoredOnceAndProfileReloads() {
        Masters.Master m = master(newAccount("pw1234"));
        backend.masters.setService(m, "八字详批", 88);
        UpdateMasterDetailFragment profile = open(new UpdateMasterDetailFragment());
        // The services screen is reached from to_all on the profile, which stays beneath it and is
        // checked again later.
        waitUntil(() -> rows(profile.getView(), R.id.isSelected).size() == 1);
        click(profile.getView(), R.id.to_all);
        assertTrue(showing(UpdateServiceFragment.class));
        View v = top(activity).getView();
        // normal shows the catalogue size (10 services) and isSelected the master's own count (1).
        waitUntil(() -> "（共10项）".equals(text(v, R.id.normal)));
        assertEquals("（共1项）", text(v, R.id.isSelected));
        click(v, R.id.top);
        click(v, R.id.all);
        // The catalogue entry the master already offers is shown disabled, while row 1 is still
        // enabled.
        assertFalse(row(v, R.id.recycler_un_add, 0).isEnabled()); // already offered

        View add = row(v, R.id.recycler_un_add, 1);
        assertEquals("八字合婚", text(add, R.id.tv_title));
        assertTrue(add.isEnabled());
        // Adding stores the service and raises the count to 2, and the profile beneath reloads to
        // two rows as well.
        click(add);
        drainLooper();
        assertTrue(m.services.containsKey("八字合婚"));
        assertEquals("（共2项）", text(v, R.id.isSelected));
        waitUntil(() -> rows(profile.getView(), R.id.isSelected).size() == 2); // "update" reloads the profile

        // update_price on row 1 opens an edit dialog. Confirming with an empty number shows
        // alert_input_empty and keeps the dialog open; confirming with 99 closes it.
        click(row(v, R.id.recycler, 1).findViewById(R.id.update_price));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_editdialog_ensure));
        assertEquals(string(R.string.alert_input_empty), toast());
        assertTrue(dialog.isShowing());
        type(dialog.getWindow().getDecorView(), R.id.et_num, "99");
        click(dialog.findViewById(R.id.btn_editdialog_ensure));
        assertFalse(dialog.isShowing());
        drainLooper();
        // Repricing changes only that entry. The keys keep their order and the other service stays
        // at 88, so a reprice updates an entry rather than adding one.
        assertEquals(99, m.services.get("八字合婚").price, 0.001);
        assertEquals(List.of("八字详批", "八字合婚"), List.copyOf(m.services.keySet()));
        assertEquals(88, m.services.get("八字详批").price, 0.001);

        // Tapping row 0 of the offered list removes that service: first 八字详批, then 八字合婚, leaving
        // none and a count of 0.
        click(row(v, R.id.recycler, 0));
        drainLooper();
        assertEquals(List.of("八字合婚"), List.copyOf(m.services.keySet()));
        click(row(v, R.id.recycler, 0));
        drainLooper();
        assertTrue(m.services.isEmpty());
        assertEquals("（共0项）", text(v, R.id.isSelected));
        // With nothing offered, the first catalogue entry is enabled again, and adding it stores
        // 八字详批 once more.
        assertTrue(row(v, R.id.recycler_un_add, 0).isEnabled());
        click(row(v, R.id.recycler_un_add, 0));
        drainLooper();
        assertEquals(List.of("八字详批"), List.copyOf(m.services.keySet()));
    }

    @Test
    public void messageCentreMakesTheImTokenOnceAndOpensRobotsAndConsultations() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        MessageDelegate centre = open(new MessageDelegate());
        // Even though the IM login fails, the centre has already had the backend create an IM
        // token and stored it with the user, next to the unchanged account token.
        waitUntil(() -> "Failed".equals(toast())); // the IM server can't be reached
        String token = backend.masters.imTokens.get(me.id);
        assertNotNull(token);
        assertEquals(token, SPUtil.getUser().getUserImToKen());
        assertEquals(me.token, SPUtil.getUser().getToKen());
        // The creation count is kept so that a later visit can be shown not to create another
        // token.
        int creates = backend.masters.imCreates;

        // qa opens RobotFragment with the title 问答回复, and consulting opens MessageFragment with
        // the title 咨询回复.
        click(centre.getView(), R.id.qa);
        assertTrue(showing(RobotFragment.class));
        View robots = top(activity).getView();
        assertEquals("问答回复", text(robots, R.id.tv_title));
        waitUntil(() -> rows(robots, R.id.rv_list).isEmpty()); // the IM knows no robots
        activity.onBackPressed();
        idle();
        click(centre.getView(), R.id.consulting);
        assertTrue(showing(MessageFragment.class));
        assertEquals("咨询回复", text(top(activity).getView(), R.id.tv_title));

        // The old toast is cleared so the next wait sees the second visit's "Failed" and not the
        // first one.
        ShadowToast.reset();
        open(new MessageDelegate()); // a later visit signs in with the stored token
        waitUntil(() -> "Failed".equals(toast()));
        // The count is unchanged and the token is the same, so the stored token was reused.
        assertEquals(creates, backend.masters.imCreates);
        assertEquals(token, SPUtil.getUser().getUserImToKen());
    }

    @Test
    public void clientListSignsIntoImWhenTheStoredTokenIsNullText() {
        BackendServer.Account me = newAccount("pw1234");
        master(me);
        var user = SPUtil.getUser();
        // The literal text "null" is stored as the IM token. The client list treats it as having
        // no token, gets one from the backend and writes it back to SPUtil.
        user.setUserImToKen("null");
        SPUtil.putUser(activity, user);
        ClientListFragment clients = open(new ClientListFragment());
        assertEquals(string(R.string.kehu_list), text(clients.getView(), R.id.tv_title));
        waitUntil(() -> "Failed".equals(toast()));
        assertEquals(backend.masters.imTokens.get(me.id), SPUtil.getUser().getUserImToKen());
    }

    @Test
    public void registeredAttachmentParserReadsStickersOthersAndBadJson() {
        // The parser registered with NIM's MsgService must be a CustomAttachParser.
        MsgAttachmentParser parser = NIMClient.getService(MsgService.class).getCustomAttachmentParser();
        assertTrue(parser instanceof CustomAttachParser);
        JSONObject data = new JSONObject();
        data.put("catalog", "ajmd");
        data.put("chartlet", "ajmd001");
        // packData(3, data) is read back as a StickerAttachment with the same catalog and
        // chartlet, and its own toJson(false) output parses back to the same chartlet.
        StickerAttachment sticker = (StickerAttachment) parser.parse(CustomAttachParser.packData(3, data));
        assertEquals("ajmd", sticker.getCatalog());
        assertEquals("ajmd001", sticker.getChartlet());
        StickerAttachment again = (StickerAttachment) parser.parse(sticker.toJson(false));
        assertEquals("ajmd001", again.getChartlet());

        // Type 5 gives a DefaultCustomAttachment whose content is JSON equal to the data that was
        // packed.
        DefaultCustomAttachment other = (DefaultCustomAttachment) parser.parse(CustomAttachParser.packData(5, data));
        assertEquals(data, JSONObject.parseObject(other.getContent()));
        // Text that is not JSON, and JSON with only a data object, both parse to null.
        assertNull(parser.parse("not json"));
        assertNull(parser.parse("{\"data\":{}}"));
    }
}
