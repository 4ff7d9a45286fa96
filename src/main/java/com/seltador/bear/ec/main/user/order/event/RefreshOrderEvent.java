/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.seltador.bear.ec.main.user.order.event;

public class RefreshOrderEvent {
}
