/*
 * Holds the stickers in draw order and tracks which one is selected. It publishes changes through
 * a `BehaviorSubject`, so new observers immediately get the last selection or removal event.
 * Selecting a sticker moves it to the end of the list, so renderers that draw in list order paint
 * it on top.
 */
package com.torbelor.model.ps;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class PastePicBoard implements IPastePicBoard {
  private final List<IPastePic> pastePics;
  private IPastePic selectedPic;
  @Nullable
  private JalvitiaSize canvasSize;

  /**
   * Emits the selected sticker on selection and null on removal, and replays the latest value to
   * each new subscriber.
   */
  private Subject<IPastePic, IPastePic> subject = BehaviorSubject.create();

  @Inject
  public PastePicBoard() {
    this.pastePics = new ArrayList<>();
  }

  @Override
  public void add(IPastePic pastePic) {
    pastePics.add(pastePic);

    // A sticker added while already selected goes through `select`, so the other stickers are
    // deselected and it is moved to the top.
    if (pastePic.isSelected()) {
      select(pastePic);
    }
  }

  @Override
  public void remove(IPastePic pastePic) {
    pastePics.remove(pastePic);

    // Null signals a list change with no selected sticker.
    subject.onNext(null);
  }

  @Override
  public void select(IPastePic selectedPastePic) {
    this.selectedPic = selectedPastePic;

    // Iterating backwards lets the selected item be removed and appended without shifting the
    // indices still to be visited.
    for (int i = pastePics.size() - 1; i >= 0; i--) {
      IPastePic pastePic = pastePics.get(i);
      boolean isSelected = (pastePic == selectedPastePic);
      pastePic.setSelected(isSelected);

      // move the selected pic to the end of the list
      if (isSelected) {
        pastePics.remove(selectedPastePic);
        pastePics.add(selectedPastePic);
      }
    }

    subject.onNext(selectedPastePic);
  }

  @Override
  public Observable<IPastePic> observePastePics() {
    return subject;
  }

  @Override
  public List<IPastePic> getPastePics() {
    return pastePics;
  }

  @Override
  public void setCanvasSize(JalvitiaSize canvasSize) {
    this.canvasSize = canvasSize;
  }

  @Override
  @Nullable
  public JalvitiaSize getCanvasSize() {
    return canvasSize;
  }

  @Override
  public String toString() {
    return "PastePicBoard{" +
        "pastePics=" + pastePics +
        ", selectedPastePic=" + selectedPic +
        '}';
  }
}
