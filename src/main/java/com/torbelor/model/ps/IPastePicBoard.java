package com.torbelor.model.ps;

import android.support.annotation.Nullable;

import java.util.List;

import rx.Observable;

/**
 * A board containing pasted objects. All objects can be pasted on top of the
 * {@code Board}.
 */
public interface IPastePicBoard {

  /**
   * Observe the pasted pictures change like add, remove or select.
   */
  Observable<IPastePic> observePastePics();

  void setCanvasSize(JalvitiaSize canvasSize);

  /**
   * FileTarget draws in list order, so later entries appear on top. Selecting a pic moves it to
   * the end.
   */
  List<IPastePic> getPastePics();

  void add(IPastePic pastePic);

  void select(IPastePic pastePic);

  void remove(IPastePic pastePic);

  /**
   * Get the canvas size. A pastePic's center can't exceed the canvas size.
   */
  @Nullable
  JalvitiaSize getCanvasSize();
}
