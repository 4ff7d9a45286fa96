package com.seltador.bear.ec.main.index.bazi.event;

/**
 * Asks the bazi pages to reload, e.g. after a purchase unlocked them; -1 means every page.
 */
public class RefreshBaZiEvent {
    private final int position;

    public RefreshBaZiEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
