/*
 * Builds the main bottom-tab container, whose tab set and tab bar visibility depend on the
 * android_on string passed through create. That value travels in the fragment arguments. onCreate
 * copies it into a field and stores it with Preferences, and setItems and onActivityCreated then
 * read it. When it equals "1" there are two tabs and View.GONE goes to setVisible; any other
 * value, null included, gives five tabs and View.VISIBLE.
 */
package com.seltador.bear.ec.main.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.index.NewIndexDelegate;
import com.seltador.bear.ec.main.personindex.PersonIndexDelegate;
import com.seltador.bear.ec.main.qifu.QiFuDelegate;
import com.seltador.bear.ec.main.user.UserDelegate;
import com.seltador.bear.ec.main.vow.MakeAVowDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.bottom.BaseBottomDelegates;
import com.seltador.bears.delegates.bottom.BottomItemDelegates;
import com.seltador.bears.delegates.bottom.BottomTabBean;
import com.seltador.bears.delegates.bottom.ItemBuilder;

import java.util.LinkedHashMap;

public class EcBottomDelegate extends BaseBottomDelegates {

    private String android_on;
    public final static String PARAMS_ANDROID_ON = "android_on";

    public static EcBottomDelegate create(String android_on) {
        Bundle args = new Bundle();
        args.putString(PARAMS_ANDROID_ON, android_on);
        EcBottomDelegate delegate = new EcBottomDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is set before any base-class work in that call;
        // the arguments must be present, as create ensures.
        android_on = getArguments().getString(PARAMS_ANDROID_ON);
        Preferences.saveString(PARAMS_ANDROID_ON, android_on);
        super.onCreate(savedInstanceState);

    }

    @Override
    public LinkedHashMap<BottomTabBean, BottomItemDelegates> setItems(ItemBuilder builder) {
        // A LinkedHashMap keeps insertion order, so the tab order is the order of the put calls
        // below.
        final LinkedHashMap<BottomTabBean, BottomItemDelegates> items = new LinkedHashMap<>();
        if ("1".equals(android_on)) {
            items.put(new BottomTabBean(R.drawable.button_menu_xu_yuan, "许愿"), new MakeAVowDelegate());
            items.put(new BottomTabBean(R.drawable.button_menu_my, "个人中心"), new UserDelegate());
        } else {
            items.put(new BottomTabBean(R.drawable.button_menu_fortune, "个人运势"), new PersonIndexDelegate());
            items.put(new BottomTabBean(R.drawable.button_menu_index, "命理推算"), new NewIndexDelegate());
            items.put(new BottomTabBean(R.drawable.button_menu_xu_yuan, "许愿"), new MakeAVowDelegate());
            items.put(new BottomTabBean(R.drawable.button_menu_qi_fu, "祈福还愿"), new QiFuDelegate());
            items.put(new BottomTabBean(R.drawable.button_menu_my, "个人中心"), new UserDelegate());
        }

        return builder.addItems(items).build();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if ("1".equals(android_on)) {
            setVisible(View.GONE);
        } else {
            setVisible(View.VISIBLE);
        }

    }

    @Override
    public int setIndexDelegate() {
        // Index 0 is the first entry put in setItems: MakeAVowDelegate when android_on is "1",
        // otherwise PersonIndexDelegate.
        return 0;
    }

    @Override
    public int setClickedColor() {
        return ContextCompat.getColor(Bears.getApplication(), com.seltador.bears.R.color.colorPrimaryDark);
    }

    /**
     * Sign-in starts from the parent delegate, so this container must have one.
     */
    public void startLogin() {
        getParentDelegate().start(SignInDelegate.create());

    }

    @Override
    public int getMainView() {
        return 0;
    }
}
