/*
 * Edits the text layer currently selected on an injected paste-pic board, using an EditText, two
 * color bars, a network-loaded hot text list and three tabs. After injection in onCreate,
 * onCreateContentView wires the data binding ViewModel, the color bars, the keyboard listener and
 * a subscription to the board. Each layer the board emits is cast to ITextPastePic and bound by
 * bindPastePic. User changes are written straight into that layer and followed by
 * notifyPropertyChanged calls, so bound getters re-read it. Tab state, keyboard visibility and a
 * floating color swatch placed from ColorBar cursor callbacks live in the inner ViewModel, which
 * reads the fragment's fields.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.TextEditComponent;
import com.torbelor.psmaster.databinding.FragmentTextEditBinding;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TextEditFragment extends BaseFragment implements HotTextViewModel.HotTextClickListener,
    ColorBar.IColorCursorPositionCallback {

  @Inject
  IPastePicBoard pastePicBoard;
  @Inject
  ApiService apiService;
  @Inject
  KeyboardHeightCache keyboardHeightCache;

  private FragmentTextEditBinding binding;
  private JalvitiaRecyclerViewAdapter hotTextAdapter;
  private ViewModel viewModel;
  /**
   * Null until the board emits; every ViewModel getter and color callback checks it before use.
   */
  @Nullable
  private ITextPastePic pastePic;
  /**
   * Last color picked on either color bar, shown by the floating swatch; 0 selects the transparent
   * grid drawable instead.
   */
  private int textColor;
  /**
   * Window position of the fragment view and size of fontLayout, measured once after the first
   * layout and zero before it; used to center the swatch on the cursor point.
   */
  private int viewOffsetX;
  private int viewOffsetY;
  private int viewWidth;
  private int viewHeight;
  private int pointX;
  private int pointY;
  /**
   * Set while a color bar cursor is held and cleared on release; controls the swatch visibility.
   */
  private boolean pointSelected;
  private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
  /**
   * Kept so bindPastePic can detach the previous watcher before loading another layer.
   */
  private TextWatcher textWatcher;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TextEditComponent component = ComponentManager.getInstance().getTextEditComponent();
    if (component != null) {
      component.inject(this);
    }

    // The ViewModel must be created after injection, because its keyboardHeight initializer calls
    // keyboardHeightCache.getHeight().
    viewModel = new ViewModel();

    hotTextAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(getActivity()))
        .addType(R.layout.item_smear_hot_text, 132)
        .build();
  }

  /**
   * 绑定提供的文字图层数据。
   * The numbers passed to notifyPropertyChanged are generated data binding property ids.
   */
  private void bindPastePic() {
    // Bound getters are refreshed before the null check, so they also re-read when no layer is
    // present and fall back to their defaults.
    viewModel.notifyPropertyChanged(2);
    viewModel.notifyPropertyChanged(7);
    viewModel.notifyPropertyChanged(7);
    viewModel.notifyPropertyChanged(122);
    viewModel.notifyPropertyChanged(128);
    viewModel.notifyPropertyChanged(127);
    viewModel.notifyPropertyChanged(11);
    viewModel.notifyPropertyChanged(91);
    viewModel.notifyPropertyChanged(3);
    viewModel.notifyPropertyChanged(9);
    viewModel.notifyPropertyChanged(8);

    if (pastePic == null) return;

    // The watcher is attached after the initial text is set, so loading the layer does not
    // write its own text back into it.
    if (textWatcher != null) {
      binding.editText.removeTextChangedListener(textWatcher);
    }
    binding.editText.setText(pastePic.getText());
    // The cursor goes to the end of the loaded text; for "abc" it sits at index 3.
    binding.editText.setSelection(binding.editText.length());
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Reads the pastePic field at call time, so edits go to the layer currently held there;
        // clearing and hot text insertion also pass through here.
        pastePic.setText(s.toString());
        viewModel.notifyPropertyChanged(91);
      }
    };
    binding.editText.addTextChangedListener(textWatcher);
  }

  @Override
  protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
    // Inflates attached to the container, then hands the ViewModel to the layout so its @Bindable
    // getters drive the views.
    binding = FragmentTextEditBinding.inflate(inflater, container, true);
    binding.setViewModel(viewModel);

    binding.bgColorBar.setColors(ColorBarUtil.getColors());
    binding.bgColorBar.setPositionCallback(this);
    binding.bgColorBar.setColorCallback(new ColorBar.IColorCallback() {
      @Override
      public void onColorSelected(int color) {
        // Both bars write the shared textColor, so the swatch shows whichever bar was touched
        // last.
        textColor = color;
        viewModel.notifyPropertyChanged(47);

        viewModel.notifyPropertyChanged(2);
        viewModel.notifyPropertyChanged(7);
        viewModel.notifyPropertyChanged(3);
        viewModel.notifyPropertyChanged(9);
        viewModel.notifyPropertyChanged(8);

        if (pastePic != null) {
          // Sets only the layer's background color; the preview refresh is requested after the
          // layer has changed.
          pastePic.setBackgroundColor(color);
          viewModel.notifyPropertyChanged(91);
        }
      }
    });

    // The text bar offers the palette without its first entry.
    binding.txtColorBar.setColors(ColorBarUtil.getColorsExcludingFirst());
    binding.txtColorBar.setPositionCallback(this);
    binding.txtColorBar.setColorCallback(new ColorBar.IColorCallback() {
      @Override
      public void onColorSelected(int color) {
        textColor = color;
        viewModel.notifyPropertyChanged(47);

        viewModel.notifyPropertyChanged(122);
        viewModel.notifyPropertyChanged(128);
        viewModel.notifyPropertyChanged(127);

        if (pastePic != null) {
          // Text colors go through setColorWithAutoBorder rather than a plain setter.
          pastePic.setColorWithAutoBorder(color);
          viewModel.notifyPropertyChanged(91);
        }
      }
    });

    binding.colorList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.colorList.setAdapter(hotTextAdapter);
    binding.colorList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the last item gets extra bottom space; with 5 hot texts, the item at position 4
        // receives hot_text_margin_top below it.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
          outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.hot_text_margin_top);
        }
      }
    });

    keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, binding.getRoot(),
        new SizeUtil.OnKeyboardChangeListener() {
          @Override
          public void onKeyboardOpened(int originHeight, int keyboardHeight) {
            // The height is set before visibility so the scroll view is already sized to the
            // keyboard when the keyboard tab gets selected.
            viewModel.setKeyboardHeight(keyboardHeight);
            viewModel.setKeyboardVisible(true);
          }

          @Override
          public void onKeyboardClosed(int originHeight) {
            // Closing only reports visibility; the stored height keeps its last value.
            viewModel.setKeyboardVisible(false);
          }
        });
    // Removed again in onDestroy.
    binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

    // No schedulers are applied, so each layer is handled on whichever thread the board emits on;
    // each emission replaces the current layer and rebinds it.
    addSubscription(pastePicBoard.observePastePics()
        .subscribe(new Action1<IPastePic>() {
          @Override
          public void call(IPastePic iPastePic) {
            onPastePicSelected(iPastePic);
          }

          public void onPastePicSelected(IPastePic pastePic) {
            TextEditFragment.this.pastePic = (ITextPastePic) pastePic;
            bindPastePic();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onPastePicError(throwable);
          }

          public void onPastePicError(Throwable e) {
            Logger.e(e, "Get selected TextPastePic.");
          }
        }));

    // Hot texts load once each time the content view is created.
    loadHotTexts();
  }

  private void loadHotTexts() {
    addSubscription(apiService.createService(ITextService.class)
        .getHotTextResponse()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HotTextResponse>() {
          @Override
          public void call(HotTextResponse hotTextResponse) {
            onHotTextsLoaded(hotTextResponse);
          }

          public void onHotTextsLoaded(HotTextResponse hotTextResponse) {
            // An unsuccessful response throws here, and RxJava's subscriber wrapper passes the
            // exception to the error action below. It is therefore only logged, and the list keeps
            // its previous items.
            if (!hotTextResponse.isSuccess()) {
              throw new IllegalStateException(hotTextResponse.getMessage());
            }

            List<IJalvitiaListItem> hotTexts = new ArrayList<>();
            // Each keyword becomes an item that reports clicks back to onHotTextClick.
            for (String keyword : hotTextResponse.getTexts()) {
              hotTexts.add(new HotTextViewModel(keyword, TextEditFragment.this));
            }
            hotTextAdapter.replaceItems(hotTexts);
            hotTextAdapter.notifyDataSetChanged();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            onHotTextsError(throwable);
          }

          public void onHotTextsError(Throwable e) {
            Logger.t("TextEditFragment").e(e, "Get hot text.");
          }
        }));
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removes itself after the first layout so the measurements are taken once.
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        viewOffsetX = location[0];
        viewOffsetY = location[1];
        // Uses fontLayout's own size, which is available even while it is invisible, so the
        // centering works before the swatch is first shown.
        viewWidth = binding.fontLayout.getWidth();
        viewHeight = binding.fontLayout.getHeight();
      }
    });
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreateContentView.
    binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    super.onDestroy();
  }

  enum TabType {
    KEYBOARD, HOT_TEXT, STYLE
  }

  /**
   * Acts on the currently focused view; without an activity or a focused view the call does
   * nothing.
   */
  private void toggleKeyboard(boolean show) {
    Activity activity = getActivity();
    if (activity == null) return;
    View view = activity.getCurrentFocus();
    if (view == null) return;

    InputMethodManager mgr =
        (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

    if (show) {
      mgr.showSoftInput(view, 0);
    } else {
      mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * An inner class, so its getters read the fragment's fields and resources directly and recompute
   * from that state when notified.
   */
  public class ViewModel extends BaseObservable {

    private TabType tabType;
    /**
     * Starts from the cached keyboard height so the panel can be sized before the keyboard first
     * opens.
     */
    private int keyboardHeight = keyboardHeightCache.getHeight();
    private boolean keyboardVisible;

    public void setKeyboardVisible(boolean visible) {
      // Opening always selects the keyboard tab. Closing falls back to STYLE only if the keyboard
      // tab was active, so after tapping the hot text tab, which hides the keyboard, that tab
      // stays selected.
      if (keyboardVisible != visible) {
        keyboardVisible = visible;
        if (visible) {
          setTab(TabType.KEYBOARD);
        } else if (tabType == TabType.KEYBOARD) {
          setTab(TabType.STYLE);
        }
      }
    }

    public void setTab(TabType tabType) {
      // tabType starts null, so the first call always applies. Selecting KEYBOARD shows the soft
      // input; the keyboard listener then calls setKeyboardVisible(true), which arrives here with
      // an unchanged tab and stops.
      if (this.tabType != tabType) {
        this.tabType = tabType;

        if (tabType == TabType.KEYBOARD) {
          toggleKeyboard(true);
        } else {
          toggleKeyboard(false);
        }

        notifyPropertyChanged(72);
        notifyPropertyChanged(70);
        notifyPropertyChanged(58);
        notifyPropertyChanged(59);
        notifyPropertyChanged(111);
        notifyPropertyChanged(110);
        notifyPropertyChanged(61);
        notifyPropertyChanged(112);
      }
    }

    public void setKeyboardHeight(int keyboardHeight) {
      if (this.keyboardHeight != keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        notifyPropertyChanged(71);
      }
    }

    public void onKeyboardClick(View view) {
      setTab(TabType.KEYBOARD);
    }

    public void onHotTextTabClick(View view) {
      setTab(TabType.HOT_TEXT);
    }

    public void onStyleTabClick(View view) {
      setTab(TabType.STYLE);
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (pastePic != null) {
        pastePic.setBorder(isChecked);
        notifyPropertyChanged(91);
        notifyPropertyChanged(11);
      }
    }

    @Bindable
    public boolean isSwitchChecked() {
      return pastePic != null && pastePic.hasBorder();
    }

    public void onCloseClick(View view) {
      getActivity().finish();
    }

    public void onClearClick(View view) {
      // Goes through the text watcher, so the layer's text is emptied as well.
      binding.editText.setText("");
    }

    @Bindable
    public int getScrollViewHeight() {
      return keyboardHeight;
    }

    /**
     * The Align, Size and Color getter pairs follow the KEYBOARD, HOT_TEXT and STYLE tabs in that
     * order, each switching between a selected and a normal resource.
     */
    @Bindable
    public int getAlignTextColor() {
      return tabType == TabType.KEYBOARD ? R.color.colorTextSelected : R.color.colorTextNormal;
    }

    @Bindable
    public int getAlignIcon() {
      return tabType == TabType.KEYBOARD ? R.drawable.btn_keyboard_selected :
          R.drawable.btn_keyboard_normal;
    }

    @Bindable
    public int getSizeTextColor() {
      return tabType == TabType.HOT_TEXT ? R.color.colorTextSelected : R.color.colorTextNormal;
    }

    @Bindable
    public int getSizeIcon() {
      return tabType == TabType.HOT_TEXT ? R.drawable.btn_hot_text_selected :
          R.drawable.btn_hot_text_normal;
    }

    @Bindable
    public int getColorTextColor() {
      return tabType == TabType.STYLE ? R.color.colorTextSelected : R.color.colorTextNormal;
    }

    @Bindable
    public int getColorIcon() {
      return tabType == TabType.STYLE ? R.drawable.btn_style_selected : R.drawable.btn_style_normal;
    }

    /**
     * The hot text list shows only on the HOT_TEXT tab and the style options only on STYLE; hidden
     * ones use GONE and take no space.
     */
    @Bindable
    public int getColorListVisibility() {
      return tabType == TabType.HOT_TEXT ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getOptionsVisibility() {
      return tabType == TabType.STYLE ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getLeftIconColor() {
      // Returns the raw background color, or 0 when no layer is bound.
      return pastePic != null ? pastePic.getBackgroundColor() : 0;
    }

    @Bindable
    public int getLeftIconRes() {
      // The transparent icon is chosen when the background is exactly 0 or 0xffffffff; other
      // colors, such as 0x80ffffff, get the plain transparent drawable.
      return pastePic != null && isDefaultAlpha(pastePic.getBackgroundColor()) ? R.drawable.icon_transparent :
          R.drawable.transparent;
    }

    /**
     * 获得透明度面板的可见性。
     */
    @Bindable
    public int getRightIconVisibility() {
      return pastePic != null && isDefaultAlpha(pastePic.getBackgroundColor()) ? View.INVISIBLE :
          View.VISIBLE;
    }

    /**
     * Shows the round-corner control in exactly the cases where the right icon is hidden.
     */
    @Bindable
    public int getRoundCornerVisibility() {
      return pastePic != null && isDefaultAlpha(pastePic.getBackgroundColor()) ? View.VISIBLE :
          View.INVISIBLE;
    }

    @Bindable
    public int getCenterIconVisibility() {
      // Applies the same test to the text color instead of the background.
      return pastePic != null && isDefaultAlpha(pastePic.getColor()) ? View.VISIBLE :
          View.INVISIBLE;
    }

    /**
     * Compares the whole color value, not only its alpha byte: 0 and 0xffffffff match, 0xff000000
     * does not.
     */
    private boolean isDefaultAlpha(int alpha) {
      return alpha == 0 || alpha == 0xffffffff;
    }

    @Bindable
    public int getRightIconRes() {
      // Only a background of exactly 0 gets the transparent icon; 0xffffffff and any other color
      // get the white one.
      return pastePic != null && pastePic.getBackgroundColor() == 0x00000000 ? R.drawable.icon_transparent :
          R.drawable.icon_white;
    }

    @Bindable
    public int getCenterIconRes() {
      return pastePic != null && pastePic.getColor() == 0x00000000 ? R.drawable.icon_transparent :
          R.drawable.icon_white;
    }

    @Bindable
    public int getStrokeColor() {
      // Opaque white when no layer is bound.
      return pastePic != null ? pastePic.getColor() : 0xffffffff;
    }

    @Bindable
    public Bitmap getPreviewBitmap() {
      // Renders into a fixed text_paste_width by text_paste_height box using the layer's paint,
      // background and border; an empty text is replaced by the tap_to_modify_text string. Without
      // a layer the getter returns null.
      if (pastePic != null) {
        int width = getResources().getDimensionPixelOffset(R.dimen.text_paste_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.text_paste_height);
        if (TextUtils.isEmpty(pastePic.getText())) {
          return ImageFileUtil.renderTextBitmap(width, height,
              getString(R.string.tap_to_modify_text), pastePic.getPaint(), pastePic.getBackgroundColor(),
              pastePic.hasBorder(), pastePic.getBorderColor(), pastePic.getBorderWidth(),
              getResources().getDimensionPixelSize(R.dimen.text_paste_max_size)).getBitmap();
        } else {
          return ImageFileUtil.renderTextBitmap(width, height, pastePic.getText(),
              pastePic.getPaint(), pastePic.getBackgroundColor(), pastePic.hasBorder(), pastePic.getBorderColor(),
              pastePic.getBorderWidth(),
              getResources().getDimensionPixelSize(R.dimen.text_paste_max_size)).getBitmap();
        }
      }
      return null;
    }

    @Bindable
    public int getFontLayoutVisibility() {
      return pointSelected ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getFontLayoutPadding() {
      // Centers the swatch horizontally on the cursor: with pointX 300, viewOffsetX 20 and
      // viewWidth 100, the padding is 300 - 20 - 50 = 230.
      return pointX - viewOffsetX - viewWidth / 2;
    }

    @Bindable
    public int getFontLayoutMargin() {
      // Applies the same centering vertically, using pointY, viewOffsetY and viewHeight.
      return pointY - viewOffsetY - viewHeight / 2;
    }

    @Bindable
    public Drawable getFontIconDrawable() {
      Activity activity = getActivity();
      // Null when detached; a textColor of 0 shows the transparent grid instead of a color.
      return activity != null ? textColor == 0 ? activity.getResources()
          .getDrawable(R.drawable.transparent_grid_bg) : new ColorDrawable(textColor) : null;
    }
  }

  @Override
  public void onCursorPositionChanged(JalvitiaPoint point) {
    // The point is stored before notifying so the swatch position getters read the new
    // coordinates.
    this.pointSelected = true;
    this.pointX = point.getX();
    this.pointY = point.getY();

    viewModel.notifyPropertyChanged(47);
    viewModel.notifyPropertyChanged(45);
    viewModel.notifyPropertyChanged(46);
    viewModel.notifyPropertyChanged(48);
  }

  @Override
  public void onCursorReleased() {
    // Only visibility is refreshed; the last position stays stored.
    pointSelected = false;
    viewModel.notifyPropertyChanged(48);
  }

  @Override
  public void onHotTextClick(String keyword) {
    // Clearing and then appending leaves the cursor after the keyword. The watcher fires for both
    // steps, so the layer briefly gets an empty text before the keyword.
    binding.editText.setText("");
    binding.editText.append(keyword);
  }
}
