/*
 * Hosts the text-paste screen. It gets its presenter and renderer injected, attaches to the
 * presenter and starts it, then measures the container after the first layout and passes the
 * canvas size to the presenter. Two colour bars set the background and text colour of the
 * presenter's current pic, and each change reprints that pic and refreshes the bindings. The inner
 * ViewModel turns the pic's colours, its border flag, the chosen colour tab and the colour-bar
 * cursor into data-binding values. refreshBindings and setColorType tell the layout which
 * properties to read again.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentTextPasteBinding;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import javax.inject.Inject;

public class TextPasteFragment extends BaseFragment implements
    TextPasteContract.View<BitmapCacheFileTarget.BitmapCache>,
    ColorBar.IColorCursorPositionCallback {
  @Inject
  TextPasteContract.Presenter presenter;
  @Inject
  IPastePicRender pasteRender;
  @Bind(R.id.target)
  ImageView targetImageView;
  @Bind(R.id.board)
  FrameLayout board;
  @Bind(R.id.targetContainer)
  FrameLayout targetContainer;
  /**
   * Created in onCreate before the presenter starts, because the presenter may call
   * refreshBindings, which uses it.
   */
  private ViewModel viewModel;
  private FragmentTextPasteBinding binding;
  /**
   * The window position of the fragment's root view, read once after the first layout. It is
   * subtracted from the cursor point to place the preview.
   */
  private int boardLeft;
  private int boardTop;
  /**
   * The size of the paste container; it is halved to centre the preview on the cursor.
   */
  private int targetWidth;
  private int targetHeight;
  /**
   * The last cursor point reported by either colour bar.
   */
  private int pointX;
  private int pointY;
  /**
   * Set while a colour-bar cursor is moving and cleared on release; it drives the preview's
   * visibility.
   */
  private boolean pointSelected = false;

  /**
   * The background colour is written with setBackgroundColor, and the view model reads it back
   * with getBackgroundColor, so both sides must keep using this same pair.
   */
  private ColorBar.IColorCallback bgColorCallback = new ColorBar.IColorCallback() {
    // Nothing happens until a pic has arrived. Otherwise the pic is reprinted, so the board shows
    // the new colour before the icons refresh.
    @Override public void onColorSelected(int color) {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        pic.setBackgroundColor(color);
        pasteRender.print(pic);
        refreshBindings();
      }
    }
  };
  private ColorBar.IColorCallback textColorCallback = new ColorBar.IColorCallback() {
    @Override public void onColorSelected(int color) {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        // The same flow as the background callback, but it sets the text colour.
        pic.setColor(color);
        pasteRender.print(pic);
        refreshBindings();
      }
    }
  };

  /**
   * The active colour tab. The ViewModel switches panels, button styles and the preview colour on
   * it.
   */
  private enum ColorType {
    BG_COLOR,
    TEXT_COLOR
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before attachView and start, since both use the injected presenter.
    ComponentManager.getInstance().getTextPastePicBoardComponent().inject(this);

    viewModel = new ViewModel();

    presenter.attachView(this);
    presenter.start();
  }

  @Override protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The binding attaches itself to the container. Each bar gets its own colour list and colour
    // callback, and both report cursor moves to this fragment.
    binding = FragmentTextPasteBinding.inflate(inflater, container, true);
    binding.colorBar.setColors(ColorBarUtil.getColors());
    binding.colorBar.setColorCallback(bgColorCallback);
    binding.colorBar.setPositionCallback(this);
    binding.textColorBar.setColors(ColorBarUtil.getColorsExcludingFirst());
    binding.textColorBar.setColorCallback(textColorCallback);
    binding.textColorBar.setPositionCallback(this);
    binding.setViewModel(viewModel);
  }

  @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // Removing the listener first makes this body run only once. The widths and heights read
        // below are real only after layout.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        JalvitiaSize canvasSize = new JalvitiaSize(targetContainer.getWidth(),
            targetContainer.getHeight());

        // The presenter loads the bitmap, fits it into this size and calls back updateBoardSize.
        presenter.updateTargetSize(canvasSize);
        // 获取贴图大小和截取预览点的位置偏移量。
        int[] location = new int[2];
        view.getLocationInWindow(location);
        boardLeft = location[0];
        boardTop = location[1];
        targetWidth = binding.pasteContainer.getWidth();
        targetHeight = binding.pasteContainer.getHeight();
      }
    });
    // This runs at once, before the layout listener fires.
    pasteRender.print(board);
  }

  @Override public void onResume() {
    super.onResume();
    // Renders every pic and refreshes the bindings each time the fragment resumes.
    showPaste();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cancels the presenter's pending loads so their callbacks no longer reach this fragment.
    presenter.destroy();
  }

  @Override public void showTarget(BitmapCacheFileTarget.BitmapCache res) {
    res.showIn(targetImageView);
  }

  @Override public void showPaste() {
    pasteRender.renderAll();
    refreshBindings();
  }

  @Override public void updateBoardSize(JalvitiaSize canvasSize) {
    // The cast requires the board's parent to be a FrameLayout. setLayoutParams is needed for the
    // new width and height to take effect in layout.
    FrameLayout.LayoutParams boardParams = (FrameLayout.LayoutParams) board.getLayoutParams();
    boardParams.width = canvasSize.getWidth();
    boardParams.height = canvasSize.getHeight();
    board.setLayoutParams(boardParams);
  }

  /**
   * Called after each pic change, both from this fragment and from the presenter, so the bindings
   * that depend on the pic are read again.
   */
  @Override public void refreshBindings() {
    // Property ids of the generated data binding BR class.
    viewModel.notifyPropertyChanged(41);
    viewModel.notifyPropertyChanged(42);
    viewModel.notifyPropertyChanged(44);
    viewModel.notifyPropertyChanged(47);
    viewModel.notifyPropertyChanged(3);
    viewModel.notifyPropertyChanged(9);
    viewModel.notifyPropertyChanged(8);
    viewModel.notifyPropertyChanged(123);
    viewModel.notifyPropertyChanged(128);
    viewModel.notifyPropertyChanged(127);
    viewModel.notifyPropertyChanged(11);
  }

  @Override public void closeView() {
    getActivity().finish();
  }

  @Override
  public void onCursorPositionChanged(JalvitiaPoint point) {
    // Stores the point and shows the preview, then notifies the view model so that bindings
    // reading the point are read again.
    pointSelected = true;
    pointX = point.getX();
    pointY = point.getY();
    viewModel.notifyPropertyChanged(47);
    viewModel.notifyPropertyChanged(45);
    viewModel.notifyPropertyChanged(46);
    viewModel.notifyPropertyChanged(48);
  }

  @Override
  public void onCursorReleased() {
    // The stored point is kept; only the preview flag changes.
    pointSelected = false;
    viewModel.notifyPropertyChanged(48);
  }

  /**
   * Each getter reads the presenter's pic or the fragment's fields at call time; the only state it
   * holds itself is the active colour tab.
   */
  public class ViewModel extends BaseObservable {
    /**
     * Starts on the text tab, so the colour panel is visible and the bottom bar is gone.
     */
    private ColorType colorType = ColorType.TEXT_COLOR;

    @Bindable
    public int getLeftIconForeground() {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        return pic.getBackgroundColor();
      }

      return 0;
    }

    @Bindable
    public int getSliderIconForeground() {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        return pic.getColor();
      }

      return Color.WHITE;
    }

    /**
     * True for 0 and for opaque white 0xFFFFFFFF; the frame and icon getters below use it to
     * choose which widgets show.
     */
    private boolean isTransparent(int color) {
      return color == 0 || color == 0xFFFFFFFF;
    }

    @Bindable
    public int getLeftIconBackground() {
      // Only a pic whose background is 0 gets icon_transparent. No pic, or any non-zero
      // background, gives the plain transparent drawable.
      ITextPastePic pic = presenter.getPic();

      if (pic == null || pic.getBackgroundColor() != 0) {
        return R.drawable.transparent;
      }

      return R.drawable.icon_transparent;
    }

    @Bindable
    public int getSliderFrameVisibility() {
      ITextPastePic pic = presenter.getPic();

      // With no pic the slider frame stays visible.
      if (pic != null && isTransparent(pic.getColor())) {
        return View.INVISIBLE;
      }

      return View.VISIBLE;
    }

    @Bindable
    public int getAlignIconVisibility() {
      // Visible in exactly the cases where the slider frame is hidden, so the two always show
      // opposite states.
      ITextPastePic pic = presenter.getPic();

      if (pic != null && isTransparent(pic.getColor())) {
        return View.VISIBLE;
      }

      return View.INVISIBLE;
    }

    @Bindable
    public int getAlignIconBackground() {
      ITextPastePic pic = presenter.getPic();

      // Only pure white gets icon_white; 0 and all other colours get icon_transparent.
      if (pic != null && pic.getColor() == Color.WHITE) {
        return R.drawable.icon_white;
      }

      return R.drawable.icon_transparent;
    }

    @Bindable
    public int getCornerFrameVisibility() {
      ITextPastePic pic = presenter.getPic();

      // The corner frame and the right icon follow the same opposite pairing, but on the
      // background colour.
      if (pic != null && isTransparent(pic.getBackgroundColor())) {
        return View.INVISIBLE;
      }

      return View.VISIBLE;
    }

    @Bindable
    public int getRightIconVisibility() {
      ITextPastePic pic = presenter.getPic();

      if (pic != null && isTransparent(pic.getBackgroundColor())) {
        return View.VISIBLE;
      }

      return View.INVISIBLE;
    }

    @Bindable
    public int getRightIconBackground() {
      ITextPastePic pic = presenter.getPic();

      if (pic != null && pic.getBackgroundColor() == Color.WHITE) {
        return R.drawable.icon_white;
      }

      return R.drawable.icon_transparent;
    }

    /**
     * Reports the pic's border flag, or false with no pic; onOpaqueChanged writes the flag back.
     */
    @Bindable
    public boolean isOpaque() {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        return pic.hasBorder();
      }

      return false;
    }

    /**
     * Besides the tab-dependent properties, this notifies several ids that refreshBindings also
     * notifies, so switching tabs rereads those values too.
     */
    void setColorType(ColorType colorType) {
      this.colorType = colorType;
      notifyPropertyChanged(4);
      notifyPropertyChanged(6);
      notifyPropertyChanged(124);
      notifyPropertyChanged(126);
      notifyPropertyChanged(5);
      notifyPropertyChanged(125);
      notifyPropertyChanged(47);
      notifyPropertyChanged(3);
      notifyPropertyChanged(9);
      notifyPropertyChanged(8);
      notifyPropertyChanged(123);
      notifyPropertyChanged(128);
      notifyPropertyChanged(127);
    }

    /**
     * Finishes the activity without rendering, unlike onApplyClick, which goes through the
     * presenter's render first.
     */
    public void onCloseClick(View view) {
      getActivity().finish();
    }

    public void onApplyClick(View view) {
      presenter.applyPaste();
    }

    public void onBgColorClick(View view) {
      setColorType(ColorType.BG_COLOR);
    }

    public void onTextColorClick(View view) {
      setColorType(ColorType.TEXT_COLOR);
    }

    /**
     * The toggle is ignored until a pic exists. Otherwise it sets the border, reprints the pic and
     * refreshes the bindings.
     */
    public void onOpaqueChanged(CompoundButton compoundButton, boolean isChecked) {
      ITextPastePic pic = presenter.getPic();

      if (pic != null) {
        pic.setBorder(isChecked);
        pasteRender.print(pic);
        refreshBindings();
      }
    }

    @Bindable
    public int getBottomBarVisibility() {
      // The bottom bar and the colour panel belong to opposite tabs, so exactly one of them is
      // shown.
      if (colorType == ColorType.BG_COLOR) {
        return View.VISIBLE;
      }

      return View.GONE;
    }

    @Bindable
    public int getColorPanelVisibility() {
      if (colorType == ColorType.TEXT_COLOR) {
        return View.VISIBLE;
      }

      return View.GONE;
    }

    @Bindable
    public int getActionTextBackground() {
      // Each tab button uses its selected drawable and colour only while its own tab is active.
      return colorType == ColorType.BG_COLOR ? R.drawable.btn_text_bgcolor_selected : R.drawable.btn_text_bgcolor_normal;
    }

    @Bindable
    public int getActionTextForeground() {
      return colorType == ColorType.BG_COLOR ? R.color.colorTextSelected : R.color.colorTextNormal;
    }

    @Bindable
    public int getTitleTextBackground() {
      return colorType == ColorType.TEXT_COLOR ? R.drawable.btn_text_color_selected : R.drawable.btn_text_color_normal;
    }

    @Bindable
    public int getTitleTextForeground() {
      return colorType == ColorType.TEXT_COLOR ? R.color.colorTextSelected : R.color.colorTextNormal;
    }

    @Bindable
    public int getPasteContainerVisibility() {
      return pointSelected ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getPasteContainerPadding() {
      // The left offset that centres the container on the cursor: pointX 500, boardLeft 20 and
      // width 200 give 500 - 20 - 100 = 380. The value can be negative near the edge, and an odd
      // width is halved down.
      return pointX - boardLeft - targetWidth / 2;
    }

    @Bindable
    public int getPasteContainerPaddingTop() {
      // The same rule for the top. Before the first layout the offsets and height are 0, so the
      // result equals pointY.
      return pointY - boardTop - targetHeight / 2;
    }

    @Bindable
    public Drawable getPreviewImageDrawable() {
      // Returns null while the fragment has no activity.
      Drawable drawable = null;
      Activity activity = getActivity();

      if (activity != null) {
        int color = 0;

        switch (colorType) {
          case BG_COLOR:
            color = getLeftIconForeground();
            break;
          case TEXT_COLOR:
            // With no pic the text tab yields Color.WHITE, so the preview shows white rather than
            // the grid.
            color = getSliderIconForeground();
            break;
          default:
            break;
        }

        // A colour of 0 shows the grid drawable instead of a ColorDrawable. On the background tab
        // this also covers the case where there is no pic.
        if (color == 0) {
          drawable = activity.getResources().getDrawable(R.drawable.transparent_grid_bg);
        } else {
          drawable = new ColorDrawable(color);
        }
      }

      return drawable;
    }
  }
}
