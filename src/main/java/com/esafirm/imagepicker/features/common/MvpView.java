package com.esafirm.imagepicker.features.common;

/**
 * Marker for the views a BasePresenter drives.
 */
public interface MvpView {
}
