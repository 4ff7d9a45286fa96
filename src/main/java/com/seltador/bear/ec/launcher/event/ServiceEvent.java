/*
 * Declares an empty class; instances carry no data, only their type.
 */
package com.seltador.bear.ec.launcher.event;

public class ServiceEvent {
}
