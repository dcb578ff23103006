/*
 * Drives the text-paste screen. start shows the target bitmap and follows the paste board's stream
 * of pics, updateTargetSize fits the bitmap into the measured canvas and adds a new text pic, and
 * applyPaste renders the board into the target and then closes the view. attachView must come
 * before start, which throws without a view, and start must come before the other calls because it
 * creates the subscription set they add to. Target loads run on the io scheduler and deliver on
 * the main thread, and destroy cancels everything in the set.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TextPastePresenter implements TextPasteContract.Presenter {
  private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>
      targetObservable;
  private final IPastePicBoard pasteBoard;
  private final PastePicFactory picFactory;
  private CompositeSubscription subscriptions;
  private TextPasteContract.View<BitmapCacheFileTarget.BitmapCache> view;
  /**
   * The fitted size of the target bitmap; it stays null until updateTargetSize has loaded the
   * bitmap.
   */
  @Nullable private JalvitiaSize targetSize;
  /**
   * The latest pic from the paste board, read by the fragment through getPic.
   */
  @Nullable private ITextPastePic pic;
  private Application application;

  public TextPastePresenter(Application application,
      Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable,
      IPastePicBoard pasteBoard, PastePicFactory picFactory) {
    this.application = application;
    this.targetObservable = targetObservable;
    this.pasteBoard = pasteBoard;
    this.picFactory = picFactory;
  }

  @Override public void attachView(TextPasteContract.View<BitmapCacheFileTarget.BitmapCache> view) {
    this.view = view;
  }

  @Override public void start() {
    if (view == null) {
      throw new IllegalStateException("View cannot be null.");
    }

    // A new set is made on each start so that destroy can cancel every load with one call.
    subscriptions = new CompositeSubscription();

    Subscription disposable = targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
      @Override
      public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
        return target.getFile();
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
          @Override public void call(BitmapCacheFileTarget.BitmapCache t) {
            view.showTarget(t);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable t) {
            Logger.e(t, "Load target bitmap.");
          }
        });
    subscriptions.add(disposable);

    // This subscription sets no schedulers, so its callback runs on whatever thread the board
    // emits on.
    disposable = pasteBoard.observePastePics()
        .subscribe(new Action1<IPastePic>() {

          @Override
          public void call(IPastePic pastePic) {
            // Each emitted pic is cast to the text type and replaces the previous one.
            pic = (ITextPastePic) pastePic;
            view.refreshBindings();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            Logger.e(e, "Get current TextPastePic.");
          }
        });
    subscriptions.add(disposable);
  }

  @Override public void destroy() {
    subscriptions.unsubscribe();
    // After this, start must run again before any call that adds a subscription.
    subscriptions = null;
  }

  @Override public void updateTargetSize(@NonNull final JalvitiaSize canvasSize) {
    // This load is added to subscriptions, so destroy cancels it.
    Subscription disposable = targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
      @Override
      public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
        return target.getFile();
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
          @Override
          public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
            // Only the cache's first bitmap sets the size. fitSize scales it into the canvas, and
            // the same fitted size goes to both the board model and the board view so the two
            // agree.
            Bitmap bitmap = bitmapCache.getFirstBitmap();
            JalvitiaSize targetSize = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
            TextPastePresenter.this.targetSize = SizeUtil
                .fitSize(targetSize, canvasSize);
            pasteBoard.setCanvasSize(TextPastePresenter.this.targetSize);
            view.updateBoardSize(TextPastePresenter.this.targetSize);
            // Each successful load adds one more pic to the board.
            createPic();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            Logger.e(e, "Get target size.");
          }
        });
    subscriptions.add(disposable);
  }

  /**
   * Builds a text pic from two dimension resources with the border flag off, then selects it, adds
   * it to the board and asks the view to redraw.
   */
  public void createPic() {
    Resources resources = application.getResources();
    int defaultSize = resources.getDimensionPixelSize(R.dimen.text_paste_size);
    int borderWidth = resources.getDimensionPixelSize(R.dimen.text_stroke_width);

    ITextPastePic pic = picFactory.createTextPastePic(pasteBoard, defaultSize, borderWidth, false);
    if (targetSize != null) {
      // Shifts the pic by half the fitted size, so 800x600 moves it by 400, 300. Before a size is
      // known it is not moved.
      pic.moveBy(targetSize.getWidth() / 2, targetSize.getHeight() / 2);
    }
    pic.setSelected(true);
    pasteBoard.add(pic);
    view.showPaste();
  }

  @Override
  public void applyPaste() {
    // Both the success path and the error path hide this loading indicator again.
    view.showLoading(false);

    Observable<Void> renderBoard = targetObservable
        .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
          @Override
          public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
            // The board's pics are rendered into the target on the io thread, and only the
            // completion comes back to the main thread.
            return target.renderBoard(pasteBoard);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    subscriptions.add(renderBoard.subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        onApplySuccess(aVoid);
      }

      public void onApplySuccess(Void bitmap) {

        // The view closes only after rendering succeeds. On error the screen stays open and shows
        // the message in a toast.
        view.hideLoading();
        view.closeView();
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable e) {
        onApplyError(e);
      }

      public void onApplyError(Throwable throwable) {
        view.hideLoading();
        view.showToast(throwable.getMessage());

        Logger.t("TextPastePresenter").e(throwable, "Apply paste board");
      }
    }));
  }

  @Override @Nullable public ITextPastePic getPic() {
    return pic;
  }
}
