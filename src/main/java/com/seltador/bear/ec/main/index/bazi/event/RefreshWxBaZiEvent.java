/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.seltador.bear.ec.main.index.bazi.event;

public class RefreshWxBaZiEvent {
}
