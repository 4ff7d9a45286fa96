package com.seltador.bears.delegates.bottom;

/** One tab of the bottom bar: its icon (a state-list drawable, selected when the tab is) and its title. */
public final class BottomTabBean {
    private final int ICON;
    private final String TITLE;

    public BottomTabBean(int icon, String title) {
        this.ICON = icon;
        this.TITLE = title;
    }

    public int getIcon() {
        return ICON;
    }

    public String getTitle() {
        return TITLE;
    }
}
