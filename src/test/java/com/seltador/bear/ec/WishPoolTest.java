/*
 * Drives the app's wish-pool screens under Robolectric against the in-process backend, seeding
 * WishPool state directly and then checking both what the screens draw and what the server
 * recorded. Each test starts from an empty pool. It reaches a screen through the tab host and a
 * feed button, or by opening a delegate, then waits for asynchronous replies with waitUntil before
 * comparing adapter rows or server fields. Shared helpers find a child fragment by type, read a
 * BaseQuickAdapter's data, and force a RecyclerView layout so a row's views exist before they are
 * tapped. Reads of server lists that a request handler may still be filling synchronize on the
 * backend, the same lock the server's handlers run under.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltador.bear.ec.main.vow.newest.NewestDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.seltador.bear.ec.main.user.fans.FansListDelegate;
import com.seltador.bear.ec.main.user.like.LikeListDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.vow.MakeAVowDelegate;
import com.seltador.bear.ec.main.vow.PublishVowDelegate;
import com.seltador.bear.ec.main.vow.newest.HotDelegate;
import com.seltador.bear.ec.main.vow.newest.LianHuaDelegate;
import com.seltador.bear.ec.main.vow.newest.LocationDelegate;
import com.seltador.bear.ec.main.vow.publish.kongming.PublishKongMingDelegate;
import com.seltador.bear.ec.main.vow.publish.lianhua.PayLianHuaDelegate;
import com.seltador.bear.ec.main.vow.publish.lianhua.PublishLianHuaDelegate;
import com.seltador.bear.ec.main.vow.publish.qiyuan.PublishQiYuanDelegate;
import com.seltador.bear.ec.main.vow.publish.qiyuan.SelectorLocationDelegate;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.storage.SPUtil;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import android.widget.PopupWindow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.WishPool;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WishPoolTest extends AppTestBase {

    /**
     * Posts and follows are cleared before every test so the row counts the tests wait for, such
     * as 10, 12 or 1, start from an empty pool.
     */
    @Before
    public void emptyPool() {
        backend.wishPool.posts.clear();
        backend.wishPool.follows.clear();
    }

    /** The child screen of this type (the pool tab's feeds, the publish screen's tabs). */
    private static <T> T child(me.yokeyword.fragmentation.SupportFragment parent, Class<T> type) {
        // Only fragments currently held by the parent's child manager are searched, and the first
        // instance of the type wins, so with two children of one type the earlier one is returned.
        for (Object f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing with an AssertionError turns a missing screen into a test failure with its
        // type's name, rather than a null dereference later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The wish-pool tab (许愿), shown from the tab host. */
    private MakeAVowDelegate poolTab() {
        // The cast requires the tab host to be the topmost screen; if another screen has been
        // pushed on top, this throws ClassCastException.
        EcBottomDelegate tabs = (EcBottomDelegate) top(activity);
        // These tests treat the tab at index 2 as the wish-pool tab.
        tabs.clickItem(2);
        // Idling lets the tab switch finish, so the pool fragment is among the host's children
        // before the lookup.
        idle();
        return child(tabs, MakeAVowDelegate.class);
    }

    /** A feed of the wish-pool tab, shown with its button there. */
    private <T extends me.yokeyword.fragmentation.SupportFragment> T feed(Class<T> type, int button) {
        MakeAVowDelegate pool = poolTab();
        // The click lands on a button inside the pool tab's own view, and the chosen feed is then
        // found among the pool's children.
        click(pool.getView(), button);
        return child(pool, type);
    }

    /** The publish screen, as the pool tab's 发愿 starts it. */
    private PublishVowDelegate publish() {
        // Going through poolTab first switches back to the pool tab, so this works from whichever
        // tab was showing.
        click(poolTab().getView(), R.id.ll_sub_vow);
        // The publish screen is pushed over the tab host rather than added as a child, hence the
        // lookup through top.
        return (PublishVowDelegate) top(activity);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    private static List<MultipleItemEntity> rows(View root) {
        RecyclerView.Adapter<?> adapter = list(root).getAdapter();
        // A list with no adapter yet gives an empty list, so size conditions inside waitUntil keep
        // polling instead of throwing; the cast through List<?> is needed because getData's
        // element type is a wildcard.
        return adapter == null ? List.of()
                : (List<MultipleItemEntity>) (List<?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData();
    }

    @Test
    public void newestFeedDrawsEachKindAndPagesOnLoadMore() {
        BackendServer.Account poster = newAccount("pw1234");
        WishPool pool = backend.wishPool;
        // Twelve posts go in: four of different kinds, then eight plain wishes, the last of which,
        // 愿望7, is the newest.
        pool.addPost(poster, "许愿", 0, "愿家人平安");
        pool.addPost(poster, "许愿", 30, "树上的愿望");
        pool.addPost(poster, "孔明灯", 3, "孔明灯的愿望");
        pool.addPost(poster, "莲花灯", 16, "莲花灯的愿望");
        for (int i = 0; i < 8; i++) pool.addPost(poster, "许愿", 0, "愿望" + i);

        NewestDelegate feed = feed(NewestDelegate.class, R.id.ll_newest);
        // With twelve posts, the first page stops at 10 rows, leaving the two oldest posts for
        // load more.
        waitUntil(() -> rows(feed.getView()).size() == 10);
        List<MultipleItemEntity> rows = rows(feed.getView());
        // Row 0 is 愿望7, the last post added, so the feed lists newest first.
        assertEquals("愿望7", rows.get(0).getField(com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields.XU_YUAN_MSG));
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (MultipleItemEntity row : rows) types.add(row.getItemType());
        assertTrue(types.containsAll(List.of(7)));

        // Load more is triggered by calling the listener directly rather than by scrolling; time
        // is then moved on by 1100 ms before waiting for the page.
        feed.onLoadMoreRequested();
        later(1100);
        waitUntil(() -> rows(feed.getView()).size() == 12);
        types.clear();
        for (MultipleItemEntity row : rows(feed.getView())) types.add(row.getItemType());
        // Once all twelve rows are shown, the four seeded kinds give exactly the four item types 7
        // to 10.
        assertEquals(java.util.Set.of(7, 8, 9, 10), types);
    }

    @After
    public void noPictures() {
        // Clears the pictures one test registers for the picker and resets android_on, so no later
        // test inherits them.
        PictureSelector.devicePictures.clear();
        Preferences.saveString("android_on", null);
    }

    private static List<?> rowsOf(me.yokeyword.fragmentation.SupportFragment screen) {
        // While a page loads, its loading view stands in for the list.
        RecyclerView list = list(screen.getView());
        // Unlike rows, this returns empty when the list view itself is absent; once the list
        // exists, it expects an adapter to be set.
        return list == null ? List.of() : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(View root, int position) {
        RecyclerView rv = list(root);
        // A 1080-wide, 100000-tall exact measure lets the RecyclerView lay out every row of these
        // short lists; without it, findViewHolderForAdapterPosition returns null for rows off
        // screen and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first post, once its request is done (handlers run under the server's lock). */
    private static WishPool.Post firstPost() {
        // Waiting for a post only shows that the handler has added it; taking the server lock
        // afterwards makes sure the handler has also finished setting its fields before they are
        // read.
        waitUntil(() -> !backend.wishPool.posts.isEmpty());
        synchronized (backend) {
            return backend.wishPool.posts.get(0);
        }
    }

    private static void submit(View button) {
        // allowNextTap is always called right before the click, including the second submit that
        // follows a refused one.
        allowNextTap();
        click(button);
    }

    @Test
    public void hotLotusAndNearbyTabsSortAndFilter() {
        BackendServer.Account poster = newAccount("pw1234");
        BackendServer.Account fan = newAccount("pw1234");
        // The older post gets one liker, so the hot feed must put it above 最新的 even though that
        // one is newer.
        WishPool.Post liked = backend.wishPool.addPost(poster, "许愿", 0, "被喜欢的");
        backend.wishPool.addPost(poster, "许愿", 0, "最新的");
        WishPool.Post lotus = backend.wishPool.addPost(poster, "莲花灯", 17, "莲花");
        // Only the lotus post carries a province and city matching the saved location, so it alone
        // passes the nearby filter.
        lotus.province = "浙江省";
        lotus.city = "杭州市";
        liked.likers.add(fan.id);
        // The nearby feed takes the place saved when the pool tab first shows.
        SPUtil.setUserLocation(new UserLocationEntity("浙江省", "杭州市", "西湖区"));

        HotDelegate hot = feed(HotDelegate.class, R.id.ll_hot);
        // The hot feed shows all three posts and orders them without filtering.
        waitUntil(() -> rows(hot.getView()).size() == 3);
        assertEquals("被喜欢的", rows(hot.getView()).get(0).getField(MultipleQiYUanFields.XU_YUAN_MSG));

        LianHuaDelegate lianHua = feed(LianHuaDelegate.class, R.id.ll_lian_hua);
        waitUntil(() -> rows(lianHua.getView()).size() == 1);
        // The lotus feed keeps only the single lotus post, drawn as item type 9.
        assertEquals(9, rows(lianHua.getView()).get(0).getItemType());

        LocationDelegate nearby = feed(LocationDelegate.class, R.id.ll_location);
        waitUntil(() -> rows(nearby.getView()).size() == 1);
        assertEquals("莲花", rows(nearby.getView()).get(0).getField(MultipleQiYUanFields.XU_YUAN_MSG));
    }

    @Test
    public void publishSuccessReloadsAndAPictureOpensTheViewer() throws Exception {
        BackendServer.Account poster = newAccount("pw1234");
        WishPool.Post post = backend.wishPool.addPost(poster, "许愿", 0, "带图的愿望");
        // The stored upload name is added to the post, so its card gets a picture grid.
        post.images.add(backend.saveUpload("a.png", png()));
        NewestDelegate feed = feed(NewestDelegate.class, R.id.ll_newest);
        waitUntil(() -> rows(feed.getView()).size() == 1);

        // This post is added after the feed has loaded, so only a reload can show it.
        backend.wishPool.addPost(poster, "许愿", 0, "刚发布的");
        // The activity-scoped bus event publishSuccess makes the feed load again.
        EventBusActivityScope.getDefault(activity).post("publishSuccess");
        later(1100);
        waitUntil(() -> rows(feed.getView()).size() == 2);

        // Row 1 is the post with the picture, because newest-first ordering puts the post just
        // added at row 0.
        RecyclerView pictures = row(feed.getView(), 1).findViewById(R.id.rv_img);
        // Unspecified measure specs let the inner grid size and lay out its picture cell so its
        // view holder exists.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 1000);
        click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item));
        // The viewer is the latest dialog shown after tapping the picture.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull(viewer);
        assertTrue(viewer.isShowing());
    }

    private static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A 4×4 bitmap compressed to PNG gives real image bytes for uploads and device pictures.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void likeCountsOnceAndNeedsSignIn() {
        BackendServer.Account poster = newAccount("pw1234");
        WishPool.Post post = backend.wishPool.addPost(poster, "许愿", 0, "求加持");
        NewestDelegate feed = feed(NewestDelegate.class, R.id.ll_newest);
        waitUntil(() -> rows(feed.getView()).size() == 1);

        // Without a signed-in user, liking opens sign-in and stores nothing on the server.
        click(row(feed.getView(), 0).findViewById(R.id.iv_like));
        assertTrue(top(activity) instanceof SignInDelegate);
        assertTrue(post.likers.isEmpty());

        activity.onBackPressed();
        idle();
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // END_TIME is read before liking so the optimistic update can be checked against it.
        String endTime = rows(feed.getView()).get(0).getField(MultipleQiYUanFields.END_TIME);
        click(row(feed.getView(), 0).findViewById(R.id.iv_like));
        // The card updates before the server replies: the count becomes 1 and END_TIME goes up one
        // day, so a card showing 5天 must then show 6天.
        assertEquals(1, (int) rows(feed.getView()).get(0).getField(MultipleQiYUanFields.VIEW));
        assertEquals(Integer.parseInt(endTime.replace("天", "")) + 1 + "天",
                rows(feed.getView()).get(0).getField(MultipleQiYUanFields.END_TIME));
        waitUntil(() -> post.likers.size() == 1);
        assertEquals(me.id, (int) post.likers.get(0));
        // The server stores the like before its reply reaches the card, which then toasts.
        waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.text_like_success).equals(toast()));

        // A second tap by the same user adds no second liker and leaves the count at 1.
        click(row(feed.getView(), 0).findViewById(R.id.iv_like));
        later(300);
        assertEquals(1, post.likers.size());
        assertEquals(1, (int) rows(feed.getView()).get(0).getField(MultipleQiYUanFields.VIEW));
    }

    @Test
    public void wishWithAPictureIsPostedAndEmptyTextRefused() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wish.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png());
        }
        PictureSelector.devicePictures.add(picture.getPath());
        PublishVowDelegate publish = publish();
        View root = child(publish, PublishQiYuanDelegate.class).getView();

        // Submitting with empty text is refused with a toast and posts nothing.
        submit(root.findViewById(R.id.iv_submit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_qi_fu_content_empty), toast());
        assertTrue(backend.wishPool.posts.isEmpty());

        RecyclerView grid = root.findViewById(R.id.recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Tapping the first grid cell opens the picker, which picks the file registered above; the
        // grid then holds two items.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        // Toggling anonymity here is why the stored post has anonymous set.
        click(root, R.id.linear_anonymity);
        type(root, R.id.et_content, "愿考试顺利");
        submit(root.findViewById(R.id.iv_submit));
        WishPool.Post post = firstPost();
        assertEquals("许愿", post.type);
        assertEquals("愿考试顺利", post.content);
        assertTrue(post.anonymous);
        assertEquals(1, post.images.size());
        // The publish screen closes after success, and the toast that follows mentions experience
        // (经验).
        waitUntil(() -> publish.isRemoving() || !publish.isAdded());
        assertTrue(toast().contains("经验"));
    }

    @Test
    public void pickedPlaceIsSentWithTheWish() {
        signIn(newAccount("pw1234"));
        PublishQiYuanDelegate wish = child(publish(), PublishQiYuanDelegate.class);
        click(wish.getView(), R.id.tv_location);
        assertTrue(top(activity) instanceof SelectorLocationDelegate);
        SelectorLocationDelegate picker = (SelectorLocationDelegate) top(activity);

        // Finishing without a chosen place is refused with the select-address toast and keeps the
        // picker open.
        click(picker.getView(), R.id.tv_finish);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_select_address), toast());

        // Time is moved on 3000 ms before waiting for the place list to hold more than one row.
        later(3000);
        waitUntil(() -> list(picker.getView()).getAdapter().getItemCount() > 1);
        click(row(picker.getView(), 0).findViewById(R.id.ll_item_middle));
        click(picker.getView(), R.id.tv_finish);
        assertFalse(top(activity) instanceof SelectorLocationDelegate);
        // Choosing the first row and finishing fills the location field with a place starting with
        // 北京市.
        assertTrue(text(wish.getView(), R.id.tv_location).startsWith("北京市"));

        type(wish.getView(), R.id.et_content, "愿这里的人都好");
        submit(wish.getView().findViewById(R.id.iv_submit));
        assertEquals("北京市", firstPost().province);
        // The post's address joins province, city and district, which is why it starts with
        // 北京市北京市东城区.
        assertTrue(backend.wishPool.posts.get(0).address.startsWith("北京市北京市东城区"));
    }

    @Test
    public void skyLanternSendsTheChosenLantern() {
        signIn(newAccount("pw1234"));
        PublishVowDelegate publish = publish();
        click(publish.getView(), R.id.iv_kong_ming);
        PublishKongMingDelegate lantern = child(publish, PublishKongMingDelegate.class);
        View root = lantern.getView();
        submit(root.findViewById(R.id.iv_submit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_qi_fu_content_empty), toast());

        // With the lantern at adapter position 4 chosen, the stored stype is 5.
        click(row(root, 4));
        type(root, R.id.et_content, "孔明灯带走烦恼");
        submit(root.findViewById(R.id.iv_submit));
        assertEquals("孔明灯", firstPost().type);
        assertEquals(5, backend.wishPool.posts.get(0).stype);
    }

    @Test
    public void lotusLampIsPaidFromTheBalance() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // The lotus lamp tab is there on a normal install (android_on "0").
        PublishVowDelegate publish = publish();
        click(publish.getView(), R.id.iv_lian_hua);
        PublishLianHuaDelegate kinds = child(publish, PublishLianHuaDelegate.class);
        // The lamp kind at position 2 leads to the stype 18 and 30 days checked below.
        click(row(kinds.getView(), 2));
        click(kinds.getView(), R.id.tv_submit_lianhua);
        PayLianHuaDelegate pay = (PayLianHuaDelegate) top(activity);
        View root = pay.getView();

        submit(root.findViewById(R.id.iv_submit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_qi_fu_content_empty), toast());
        type(root, R.id.et_content, "点一盏莲花灯");
        submit(root.findViewById(R.id.iv_submit));
        // With a zero balance, submitting shows a top-up dialog instead of posting.
        Dialog topUp = ShadowDialog.getLatestDialog();
        assertTrue(topUp.isShowing());
        topUp.dismiss();
        later(300);
        assertTrue(backend.wishPool.posts.isEmpty());

        // The balance is changed on the server, and the user is signed in again before the retry.
        me.balance = 10;
        signIn(me);
        SPUtil.setUserLocation(new UserLocationEntity("浙江省", "杭州市", "西湖区"));
        submit(root.findViewById(R.id.iv_submit));
        WishPool.Post post = firstPost();
        assertEquals("莲花灯", post.type);
        assertEquals(18, post.stype);
        assertEquals(30, post.addDays);
        // Paying takes 2 yuan from the balance of 10, leaving 8.
        assertEquals(8, me.balance, 0.001);
        waitUntil(() -> !pay.isAdded() && !publish.isAdded());

        NewestDelegate feed = child(poolTab(), NewestDelegate.class);
        waitUntil(() -> rows(feed.getView()).size() == 1);
        // The new lamp shows its 30 added days on its card in the newest feed.
        assertEquals("30天", rows(feed.getView()).get(0).getField(MultipleQiYUanFields.END_TIME));
    }

    @Test
    public void likersListFollowsAndRevertsAFailedFollow() {
        BackendServer.Account poster = newAccount("pw1234");
        BackendServer.Account liker = newAccount("pw1234");
        WishPool.Post post = backend.wishPool.addPost(poster, "许愿", 0, "愿望");
        post.likers.add(liker.id);
        // The likers screen needs only the post's ID field from the entity.
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(MultipleQiYUanFields.ID, String.valueOf(post.id)).build();

        LikeListDelegate likers = open(LikeListDelegate.create(entity));
        later(300);
        waitUntil(() -> rowsOf(likers).size() == 1);
        click(row(likers.getView(), 0).findViewById(R.id.tv_follow));
        assertTrue(top(activity) instanceof SignInDelegate);
        activity.onBackPressed();
        idle();

        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // Followed already on the server, so the follow is refused and the row goes back.
        WishPool.Follow earlier = backend.wishPool.follow(me, liker);
        click(row(likers.getView(), 0).findViewById(R.id.tv_follow));
        later(300);
        // The server refuses a duplicate follow, and the row's isFocus goes back to "0".
        waitUntil(() -> "0".equals(((com.seltador.bear.ec.main.user.like.LikeListEntity)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(likers.getView()).getAdapter()).getData().get(0)).getIsFocus()));
        // Removing the earlier follow lets the next tap succeed on the server.
        backend.wishPool.follows.remove(earlier);
        click(row(likers.getView(), 0).findViewById(R.id.tv_follow));
        waitUntil(() -> backend.wishPool.followOf(me.id, liker.id) != null);
        click(row(likers.getView(), 0).findViewById(R.id.tv_follow));
        // Tapping an already-followed row only toasts and sends nothing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_already_follow), toast());
        // Tapping the row itself opens that user's publisher page.
        click(row(likers.getView(), 0).findViewById(R.id.ll_item));
        assertTrue(top(activity) instanceof UserPublishDelegate);
    }

    @Test
    public void publisherPageFollowsUnfollowsAndListsPosts() {
        BackendServer.Account poster = newAccount("pw1234");
        backend.wishPool.addPost(poster, "许愿", 0, "他的愿望");
        BackendServer.Account me = newAccount("pw1234");

        UserPublishDelegate page = open(UserPublishDelegate.create(String.valueOf(poster.id)));
        waitUntil(() -> text(page.getView(), R.id.tv_nickname).equals(poster.name));
        click(page.getView(), R.id.tv_follow_btn);
        assertTrue(top(activity) instanceof SignInDelegate);
        activity.onBackPressed();
        idle();

        signIn(me);
        click(page.getView(), R.id.tv_follow_btn);
        // A successful follow raises the fans count to 1 and relabels the button 已关注.
        waitUntil(() -> text(page.getView(), R.id.tv_fans_num).equals("1"));
        assertNotNull(backend.wishPool.followOf(me.id, poster.id));
        assertEquals("已关注", text(page.getView(), R.id.tv_follow_btn));
        // A second tap unfollows, bringing the fans count back to 0 and removing the server
        // record.
        click(page.getView(), R.id.tv_follow_btn);
        waitUntil(() -> text(page.getView(), R.id.tv_fans_num).equals("0"));
        assertNull(backend.wishPool.followOf(me.id, poster.id));

        waitUntil(() -> {
            // The posts list lives inside the cfl_container tab and may not exist yet, hence the
            // null checks.
            View tab = page.getView().findViewById(R.id.cfl_container);
            RecyclerView posts = tab == null ? null : tab.findViewById(R.id.rv_list);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1;
        });

        // Taps on the picture, on follow and on a tab before the profile has loaded do nothing.
        UserPublishDelegate early = open(UserPublishDelegate.create(String.valueOf(poster.id)));
        click(early.getView(), R.id.iv_cover);
        click(early.getView(), R.id.tv_follow_btn);
        click(early.getView(), R.id.rl_hot);
        waitUntil(() -> text(early.getView(), R.id.tv_nickname).equals(poster.name));
        // The early taps opened nothing, so this page is still on top and no follow was made.
        assertSame(early, top(activity));
        assertNull(backend.wishPool.followOf(me.id, poster.id));

        // Left before the profile's reply, and left right after a follow: the follow still counts.
        synchronized (backend) {
            open(UserPublishDelegate.create(String.valueOf(poster.id)));
            later(300);
            leave();
            early.getView().findViewById(R.id.tv_follow_btn).performClick();
            leave();
        }
        // Once the lock is released, draining the looper lets the queued replies be handled, and
        // the follow made just before leaving is found on the server.
        drainLooper();
        assertNotNull(backend.wishPool.followOf(me.id, poster.id));
    }

    @Test
    public void ownPageHidesFollowAndOpensFans() {
        BackendServer.Account me = newAccount("pw1234");
        BackendServer.Account fan = newAccount("pw1234");
        // The other account already follows this user, so the own page shows one fan.
        backend.wishPool.follow(fan, me);
        signIn(me);
        UserPublishDelegate page = open(UserPublishDelegate.create(String.valueOf(me.id)));
        waitUntil(() -> text(page.getView(), R.id.tv_fans_num).equals("1"));
        // On the user's own page, the follow button is not visible.
        assertTrue(page.getView().findViewById(R.id.tv_follow_btn).getVisibility() != View.VISIBLE);
        click(page.getView(), R.id.ll_fans);
        assertTrue(top(activity) instanceof FansListDelegate);
        FansListDelegate fans = (FansListDelegate) top(activity);
        waitUntil(() -> rowsOf(fans).size() == 1);
    }

    @Test
    public void followListPagesUnfollowRemovesTheRowAndEmptyShowsTheEmptyView() {
        BackendServer.Account me = newAccount("pw1234");
        // Twelve followed accounts fill a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) backend.wishPool.follow(me, newAccount("pw1234"));
        signIn(me);
        FansListDelegate follows = open(FansListDelegate.create("focus_select"));
        waitUntil(() -> rowsOf(follows).size() == 10);
        follows.onLoadMoreRequested();
        later(1100);
        waitUntil(() -> rowsOf(follows).size() == 12);
        follows.onRefresh();
        later(1100);
        // Refreshing drops back to the first page of 10 rows.
        waitUntil(() -> rowsOf(follows).size() == 10);

        Object first = rowsOf(follows).get(0);
        click(row(follows.getView(), 0).findViewById(R.id.btn_delete));
        // After an unfollow, the list reloads its first page from the 11 that remain, so it again
        // holds 10 rows, without the removed one.
        waitUntil(() -> rowsOf(follows).size() == 10 && !rowsOf(follows).contains(first));
        assertEquals(11, backend.wishPool.focusCount(me.id));
        follows.onLoadMoreRequested();
        later(1100);
        // Load more now brings in the one remaining follow, for 11 rows in all.
        waitUntil(() -> rowsOf(follows).size() == 11);

        FansListDelegate fans = open(FansListDelegate.create("friend_select"));
        // A user with no fans sees the empty view and the data-empty toast.
        waitUntil(() -> fans.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_data_empty), toast());
    }

    @Test
    public void firstRunHintShowsOnThePoolTabUntilClosed() {
        // An empty hint flag makes the pool tab show its first-run popup.
        com.seltador.bear.ec.utils.storage.SPUtil.setMakeVowHint("");
        poolTab();
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        click(hint.getContentView().findViewById(R.id.tv_info));
        assertFalse(hint.isShowing());
        // Closing the popup stores "1", which stops it from showing again.
        assertEquals("1", com.seltador.bear.ec.utils.storage.SPUtil.getMakeVowHint());

        // A later start shows the tab without it.
        activity = org.robolectric.Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
        poolTab();
        // The latest popup is still the old one, which shows that no new hint appeared.
        assertSame(hint, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
