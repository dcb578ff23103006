/*
 * Declares an empty type with no state; an instance carries only its class.
 */
package com.torbelor.psmaster.eventbus;

public class MessageEvent {

}
