package com.torbelor.buguabase.ui.snappysmoothscroller;

/**
 * Where an item scrolled to comes to rest.
 */
public enum SnapType {
    /**
     * In the middle of the list.
     */
    CENTER
}
