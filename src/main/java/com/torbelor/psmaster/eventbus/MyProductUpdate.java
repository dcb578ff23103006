/*
 * Declares an empty type with no fields; an instance carries only its class.
 */
package com.torbelor.psmaster.eventbus;

public class MyProductUpdate {
}
