/*
 * An empty event type, posted on the activity-scoped bus after the card order is saved.
 */
package com.seltador.bear.ec.main.personindex;

public class RefreshPersonIndex {
}
