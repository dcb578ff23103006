/*
 * Factory contract that turns a data value and a position into a list item.
 */
package com.torbelor.buguabase.ui;

public interface IJalvitiaListItemAdapter<T, P> {

    IJalvitiaListItem createItem(T data, P position);
}
