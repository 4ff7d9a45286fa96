package com.seltador.bear.ec.main.index.bazi.event;

/**
 * Asks the bazi pages to reload, e.g. after a purchase unlocked them; -1 means every page.
 */
public class RefreshBaZiEvent {
    private final int position;

    /** An untargeted refresh: every page reloads (position -1). */
    public RefreshBaZiEvent() {
        this(-1);
    }

    public RefreshBaZiEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
