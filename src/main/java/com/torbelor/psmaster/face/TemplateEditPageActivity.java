/*
 * Runs the template edit screen. Once the presenter loads a template, the activity fills the
 * bottom list with a sketch item, one image or text row per template item and a final apply row;
 * the top list gets hot-text suggestions fetched from the network. Tapping an image row starts a
 * picker, followed by a capture, history or crop screen. The file that comes back is decoded and
 * handed to the presenter for the position recorded at the tap. The nested ViewModel holds the
 * scroll, keyboard and sketch-visibility state the layout binds to, and the keyboard and scroll
 * listeners update it. Apply collects the typed texts and asks the presenter to build the picture,
 * whose file arrives through openResult.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.InterstitialAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityTemplateEditPageBinding;
import com.torbelor.psmaster.image.ImageCropActivityIntentBuilder;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;
import com.torbelor.psmaster.smearphoto.HotTextViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class TemplateEditPageActivity extends BaseNoFragmentActivity implements TemplateEditPageContract.View,
    SizeUtil.OnKeyboardChangeListener, TemplateEditPageItem.OnItemClick,
    HotTextViewModel.HotTextClickListener {
  /**
   * The members injector writes these fields from the component built in preCreate, so they are
   * null before preCreate runs.
   */
  @Inject TemplateEditPageContract.Presenter presenter;
  @Inject TemplateDBManager templateDBManager;
  @Inject KeyboardHeightCache keyboardHeightCache;
  @Inject ApiService apiService;
  @Inject InterstitialAdManager interstitialAdManager;

  /**
   * handleArguments reads this from the intent, and it stays null when the intent lacks the key.
   * It must be set before preCreate builds the component with it.
   */
  @SuppressWarnings("unused")
  @Extra
  Long templateId;

  private ActivityTemplateEditPageBinding binding;
  private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
  private JalvitiaRecyclerViewAdapter itemAdapter;
  private List<IJalvitiaListItem> items;
  private JalvitiaRecyclerViewAdapter hotTextAdapter;
  /**
   * Created in createContent before the binding is inflated, because the binding receives it at
   * once and the scroll listener and keyboard callbacks call into it.
   */
  private ViewModel viewModel;

  // 当用户触发热字列表时应该将点击的字填入此文本域
  @Nullable
  private TemplateEditPageTextItem focusedTextItem;

  // 发起请求的图片位置
  private int clickedPosition;

  // 发起请求的图片 item
  private TemplateEditPageItem clickedItem;

  /**
   * Null until setTemplateItems runs. setApplyState toggles its checked flag, which decides
   * whether a tap on it applies the template or shows a toast.
   */
  private TemplateEditPageApplyItem applyItem;

  private int paddingTop;   // 第一项距离容器顶部的距离
  private int paddingTopLast;   // 最后一项距离顶部的距离
  private int paddingBottom;    // 最后一项距离容器底部的距离
  private int paddingHorizontal;    // 内容离容器左右两侧的边距
  private int paddingSpace; // 内容之间的间距

  private LinearLayoutManager layoutManager;

  /**
   * Only gaining focus is recorded; losing focus leaves focusedTextItem on the last focused row,
   * which is why onHotTextClick checks the current focus again.
   */
  private TemplateEditPageTextItem.Callback textItemCallback
      = new TemplateEditPageTextItem.Callback() {

    @Override
    public void onFocusChange(TemplateEditPageTextItem item, boolean hasFocus) {
      if (hasFocus) {
        focusedTextItem = item;
      }
    }
  };

  @OnClick(R.id.btnBack)
  public void backClick(View v) {
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Everything below reads binding, so createContent must have inflated it by the time
    // super.onCreate returns.
    super.onCreate(savedInstanceState);

    interstitialAdManager = new InterstitialAdManager();

    Resources res = getResources();

    paddingTop = res.getDimensionPixelOffset(R.dimen.template_edit_page_padding_top);
    paddingTopLast = res.getDimensionPixelOffset(R.dimen.template_edit_page_padding_top2);
    paddingBottom = res.getDimensionPixelOffset(R.dimen.template_edit_page_padding_bottom);
    paddingHorizontal = res.getDimensionPixelOffset(R.dimen.template_edit_page_padding_left_right);
    paddingSpace = res.getDimensionPixelOffset(R.dimen.template_edit_page_padding_space);

    // Each row item picks its layout through its view type; the apply row, for example, reports
    // R.id.vm_template_edit_page_apply_item, which maps to item_template_apply.
    itemAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(this))
        .addType(R.layout.item_template_sketch, 132)
        .addType(R.id.vm_template_edit_page_item, R.layout.item_template_image, 132)
        .addType(R.id.vm_template_edit_page_text_item, R.layout.item_template_text, 132)
        .addType(R.id.vm_template_edit_page_apply_item, R.layout.item_template_apply, 132)
        .build();
    hotTextAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(this))
        .addType(R.layout.item_smear_hot_text, 132)
        .build();
    layoutManager = new LinearLayoutManager(this);
    binding.bottomRecycler.setLayoutManager(layoutManager);
    binding.bottomRecycler.setAdapter(itemAdapter);
    binding.bottomRecycler.addItemDecoration(
        new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                     RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // 底图没有间距
            if (itemAdapter.getItemViewType(position) == R.layout.item_template_sketch) {
              return;
            }

            // The first item after the sketch gets paddingTop, the last gets paddingTopLast above
            // and paddingBottom below, others get paddingSpace; all non-sketch items share the
            // side margins.
            if (position == 1) {
              outRect.top = paddingTop;
            } else if (position == parent.getAdapter().getItemCount() - 1) {
              outRect.top = paddingTopLast;
            } else {
              outRect.top = paddingSpace;
            }

            // If only one row follows the sketch, position 1 is both first and last: it keeps
            // paddingTop from the branch above and still gets paddingBottom here.
            if (position == parent.getAdapter().getItemCount() - 1) {
              outRect.bottom = paddingBottom;
            }

            outRect.left = paddingHorizontal;
            outRect.right = paddingHorizontal;
          }
        }
    );
    // 列表纵向滚动时收起键盘或隐藏底图
    binding.bottomRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Vertical movement in either direction takes the same path as the paste button. Passing
        // null works because onPasteClick never reads its view.
        if (dy != 0) {
          viewModel.onPasteClick(null);
        }
      }
    });

    binding.topRecycler.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    binding.topRecycler.setAdapter(hotTextAdapter);
    binding.topRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 最后一项底部留出边距
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
          outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.hot_text_margin_top);
        }
      }
    });

    // RecyclerView 设置完毕后再加载数据
    presenter.loadTemplate();
  }

  @Override
  protected void createContent(LayoutInflater layoutInflater, ViewGroup root,
                               Bundle savedInstanceState) {
    // The bar height is fixed for the activity's life, so the ViewModel receives it once and adds
    // it to every sketch scroll.
    int hotTextBarHeight = getResources().getDimensionPixelOffset(R.dimen.hot_text_bar_height);
    viewModel = new ViewModel(hotTextBarHeight);

    binding = ActivityTemplateEditPageBinding.inflate(layoutInflater, root, true);
    binding.setViewModel(viewModel);

    // This runs on the first layout pass, once rootFrame has a real height. Until then
    // sketchOffset keeps its starting value of 500.
    binding.rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself before doing any work, so later layout passes, such as those
        // caused by the keyboard, never recompute the offset.
        binding.rootFrame.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int rootFrameHeight = binding.rootFrame.getHeight();
        Resources res = getResources();
        int sketchHeight = res.getDimensionPixelOffset(R.dimen.template_edit_sketch_height);
        int sketchTopMargin = res.getDimensionPixelOffset(R.dimen.template_edit_top_margin);
        // Example: root 1600 px, top margin 40 and sketch 600 give 960; getBottomListState adds
        // the 600 back, giving 1560.
        int sketchTopOffset = rootFrameHeight - sketchTopMargin - sketchHeight;

        viewModel.setSketchOffset(sketchTopOffset);
      }
    });

    // Starts the hot-text request as soon as the views exist. Whenever the response arrives, its
    // texts replace the top list's items.
    loadHotText();
  }

  @Override
  public void onViewsReady() {
    super.onViewsReady();
    // Kept in a field so that onDestroy can remove this same instance. It reports keyboard changes
    // back through onKeyboardOpened and onKeyboardClosed.
    keyboardListener = new SizeUtil.KeyboardListener(
        keyboardHeightCache,
        binding.rootFrame,
        this);
    binding.rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(
        keyboardListener
    );
  }

  @Override
  protected void handleArguments(Bundle extras) {
    TemplateEditPageActivityIntentBuilder.injectExtras(getIntent(), this);
  }

  @Override
  protected void preCreate() {
    // attachView must follow inject, because presenter is null until the component has filled it.
    ComponentManager.getInstance()
        .createTemplateEditPageComponent(templateId)
        .inject(this);

    presenter.attachView(this);
  }

  @Override
  protected void releaseResources() {
    // Pairs with createTemplateEditPageComponent in preCreate.
    ComponentManager.getInstance().clearTemplateEditPageComponent();
  }

  @Override
  public void showSketch(String template) {
    // Starts a fresh list with the sketch at index 0. setTemplateItems appends to this list, so
    // showSketch must be called first, and ViewModel.setSketchVisible casts item 0 back to the
    // sketch item.
    items = new ArrayList<>();
    TemplateEditPageSketchItem sketchItem
        = new TemplateEditPageSketchItem(Uri.parse(template));
    items.add(sketchItem);
  }

  @Override
  public void setTemplateItems(List<TemplateItem> templateItems) {
    // imagePosition counts every template item, while itemActualPosition counts only the non-text
    // ones. For types [2, 1, 3] the rows are: an image row (0, 0), a text row (textPosition 0,
    // index 1), then an image row (1, 2).
    int imagePosition = 0;
    int textPosition = 0;
    int itemActualPosition = 0;

    for (int i = 0; i < templateItems.size(); i++) {
      TemplateItem templateItem = templateItems.get(i);

      if (templateItem.getType() == 1) {
        items.add(new TemplateEditPageTextItem(textPosition, i, this,
            textItemCallback));
        ++textPosition;
      } else {
        items.add(new TemplateEditPageItem(
            itemActualPosition,
            imagePosition,
            templateItem,
            this,
            this));

        ++itemActualPosition;
      }

      ++imagePosition;
    }

    // Added last, so it is the row that gets paddingTopLast and paddingBottom from the decoration.
    applyItem = new TemplateEditPageApplyItem(
        new TemplateEditPageApplyItem.Callback() {
          @Override
          public void onResult(boolean isMosaic) {
            if (isMosaic) {
              // Reads each text row's current text only at tap time, so the presenter receives the
              // latest edits right before applyTemplate.
              Map<Integer, String> textMap = new HashMap<>();

              for (IJalvitiaListItem item : items) {
                if (item instanceof TemplateEditPageTextItem) {
                  TemplateEditPageTextItem textItem
                      = (TemplateEditPageTextItem) item;
                  textMap.put(textItem.getMaxLength(), textItem.getText());
                }
              }

              presenter.setTexts(textMap);
              presenter.applyTemplate();
            } else {
              // checked stays false until setApplyState reports that all images are set.
              showToast(R.string.please_upload_image);
            }
          }
        }
    );
    items.add(applyItem);

    itemAdapter.replaceItems(items);
    itemAdapter.notifyDataSetChanged();
  }

  /**
   * 加载热字
   */
  private void loadHotText() {
    addSubscription(apiService.createService(ITextService.class)
        .getHotTextResponse()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HotTextResponse>() {
          @Override
          public void call(HotTextResponse hotTextResponse) {
            // The exception thrown here inside the success action is passed by RxJava's subscriber
            // wrapper to the error action below. That action only logs it, so the hot-text list
            // keeps its previous items.
            if (!hotTextResponse.isSuccess()) {
              throw new IllegalStateException(hotTextResponse.getMessage());
            }

            List<String> hotText = hotTextResponse.getTexts();
            // A local list, separate from the items field that feeds the bottom list.
            List<IJalvitiaListItem> items = new ArrayList<>();

            for (String text : hotText) {
              items.add(new HotTextViewModel(text, TemplateEditPageActivity.this));
            }

            hotTextAdapter.replaceItems(items);
            hotTextAdapter.notifyDataSetChanged();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Logger.t("TemplateActivity").e(throwable, "Get hot text.");
          }
        }));
  }

  @Override
  public void showLoading(boolean cancelable) {
    // An interstitial is shown when generation starts, and the next one is loaded when it ends.
    // The generating flag also switches the title text.
    super.showLoading(cancelable);
    interstitialAdManager.show(this);
    viewModel.setGenerating(true);
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    interstitialAdManager.load();

    viewModel.setGenerating(false);
  }

  @Override
  public void openResult(JalvitiaFile file) {
    // Request 7: if the result screen returns RESULT_OK, this activity finishes with RESULT_OK as
    // well.
    startActivityForResult(
        new ResultActivityIntentBuilder(file).createIntent(this),
        7
    );
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the listener added in onViewsReady. It must be the same instance, so it is taken
    // from keyboardListener.
    presenter.detachView();

    ButterKnife.unbind(this);

    binding.rootFrame.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
  }

  @Override
  public void onItemClick(TemplateEditPageItem item, int position) {
    // Saved for onActivityResult. Whatever image comes back through the chain of screens is
    // applied to this position and item, so a second tap made before returning redirects it.
    clickedPosition = position;
    clickedItem = item;

    // Type 2 opens the picker with request 1 and type 3 with request 5. Any other type does
    // nothing, although the tap is still recorded above.
    switch (item.getTemplateItem().getType()) {
      case 2:
        // The picker offers history only if the database holds stored images. If the query fails,
        // the picker opens with history shown anyway.
        templateDBManager.hasImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Boolean>() {
              @Override
              public void call(Boolean hasHistoryImage) {
                ImagePicker.create(TemplateEditPageActivity.this)
                    .folderMode(true)
                    .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                    .showHistory(hasHistoryImage)
                    .single()
                    .start(1);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                ImagePicker.create(TemplateEditPageActivity.this)
                    .folderMode(true)
                    .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                    .showHistory(true)
                    .single()
                    .start(1);
              }
            });
        break;
      case 3:
        ImagePicker.create(this)
            .folderMode(true)
            .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
            .showHistory(false)
            .single()
            .start(5);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request flow: 1 picker then 3 face capture; 2 face history; 5 picker then 6 crop; 7 result
    // screen.
    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          List<Image> images = ImagePicker.getImages(data);
          if (images != null) {
            if (images.size() > 0) {
              Image image = images.get(0);
              File original = new File(image.getPath());
              Intent intent = new FaceCaptureActivityIntentBuilder(original).build(this);
              startActivityForResult(intent, 3);
            }
          }
        } else {
          // A picker result that is not OK can still carry a history flag; that flag opens the
          // local face history screen under request 2.
          if (data != null) {
            boolean open = data.getBooleanExtra("history", false);
            if (open) {
              startActivityForResult(
                  new Intent(this, LocalFaceHistoryActivity.class),
                  2);
            }
          }
        }

        break;
      case 3:
        if (resultCode == RESULT_OK) {
          File file = (File) data.getSerializableExtra("faceFile");
          setFaceImage(file);
        }
        break;

      case 2:
        if (resultCode == RESULT_OK) {
          File faceFile = (File) data.getSerializableExtra("historyFace");
          setFaceImage(faceFile);
        }

        break;

      case 5:
        if (resultCode == RESULT_OK) {
          List<Image> images = ImagePicker.getImages(data);
          if (images != null && images.size() > 0) {
            Image image = images.get(0);
            File original = new File(image.getPath());
            // The crop size comes from the presenter for the tapped position, so the cropped file
            // matches that slot's width and height.
            JalvitiaSize size = presenter.getImageSize(clickedPosition);
            Intent intent = new ImageCropActivityIntentBuilder(original,
                size.getWidth(), size.getHeight()).createIntent(this);
            startActivityForResult(intent, 6);
          }
        }
        break;

      case 6:
        if (resultCode == RESULT_OK) {
          File croppedFile = (File) data.getSerializableExtra("file");
          setFaceImage(croppedFile);
        }
        break;

      case 7:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
    }
  }

  @Override
  public void setApplyState(boolean allImagesSet) {
    // Needs applyItem, so it may only be called after setTemplateItems. It only stores the flag,
    // which takes effect on the next tap on the apply row.
    applyItem.setChecked(allImagesSet);
  }

  @Override
  public boolean isInterstitialReady() {
    return InterstitialAdManager.isAvailable();
  }

  private void setFaceImage(File croppedFile) {
    // Uses clickedPosition and clickedItem from the latest onItemClick. The presenter gets the
    // decoded bitmap, while the row keeps the file itself.
    Bitmap faceBmp = BitmapFactory.decodeFile(croppedFile.getAbsolutePath());
    presenter.setImage(
        clickedPosition,
        faceBmp
    );
    clickedItem.setImageFile(croppedFile);
  }

  /**
   * 键盘被弹出，调整界面
   *
   * @param oldHeight 之前的高度
   * @param newHeight 之后的高度
   */
  @Override
  public void onKeyboardOpened(int oldHeight, int newHeight) {
    // The keyboard height becomes the scroll offset that setSketchVisible adds to the hot-text bar
    // height. It is set before setKeyboardVisible so that the sketch scroll triggered there uses
    // the new height.
    viewModel.setScrollOffset(newHeight);
    viewModel.setKeyboardVisible(true);
  }

  @Override
  public void onKeyboardClosed(int newHeight) {
    // The sketch is hidden only if a paste click is waiting for the keyboard to close.
    viewModel.setKeyboardVisible(false);
  }

  /**
   * 热字被点击时
   *
   * @param text 点击的热字
   */
  @Override
  public void onHotTextClick(String text) {
    // 如果有聚焦，那么将这个字设置进去
    if (focusedTextItem != null
        && focusedTextItem.getEditText() == getCurrentFocus()) {
      focusedTextItem.setText(text);
    }
  }

  private void hideKeyboard() {
    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(binding.rootFrame.getWindowToken(), 0);
  }

  private void showKeyboardForFocusedText() {
    // 显示键盘
    if (focusedTextItem != null) {
      // Scrolls only when the row lies past the last fully visible one. The focus and keyboard
      // request are posted so they run after the scroll has been handled.
      int focusedPosition = itemAdapter.getItems().indexOf(focusedTextItem);

      if (layoutManager.findLastCompletelyVisibleItemPosition() < focusedPosition) {
        binding.bottomRecycler.scrollToPosition(focusedPosition);
      }

      binding.bottomRecycler.post(new Runnable() {
        @Override
        public void run() {
          focusedTextItem.getEditText().requestFocus();
          ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
              .showSoftInput(focusedTextItem.getEditText(), 0);
        }
      });
    }

  }

  /**
   * 界面数据和事件处理中心
   */
  public class ViewModel extends BaseObservable {
    /**
     * Replaced by the measured value on the first layout pass in createContent.
     */
    private int sketchOffset = 500;
    /**
     * Starts from the cached keyboard height, so a sketch scroll made before any keyboard event
     * uses the last known height. This initializer needs keyboardHeightCache injected before
     * createContent builds the ViewModel.
     */
    private int scrollOffset = keyboardHeightCache.getHeight();
    private boolean sketchVisible = true;
    private boolean keyboardVisible;

    // 点击预览时键盘正在显示，底图在键盘收起后再隐藏
    private boolean pendingKeyboardHide;
    private boolean generating = false;
    private final int hotTextBarHeight;

    public ViewModel(int hotTextBarHeight) {
      this.hotTextBarHeight = hotTextBarHeight;
    }

    public void setSketchOffset(int sketchOffset) {
      this.sketchOffset = sketchOffset;
      // The number is a data-binding property id; after the notification, bound views re-read the
      // matching getter.
      notifyPropertyChanged(69);
    }

    public void setScrollOffset(int scrollOffset) {
      this.scrollOffset = scrollOffset;
      notifyPropertyChanged(60);
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
      this.keyboardVisible = keyboardVisible;

      // Opening the keyboard always brings the sketch back. Closing it hides the sketch only when
      // onPasteClick asked for that.
      if (keyboardVisible) {
        setSketchVisible(true);
      } else {
        // 如果已请求关闭判定为有效
        if (pendingKeyboardHide) {
          setSketchVisible(false);
        }
      }

      notifyPropertyChanged(26);
      notifyPropertyChanged(25);
      notifyPropertyChanged(28);
      notifyPropertyChanged(27);
    }

    public void setSketchVisible(boolean sketchVisible) {
      this.sketchVisible = sketchVisible;

      // Example: a 120 px bar and a scrollOffset of 700 scroll the content to 820 and give the
      // sketch item index 820. Hiding resets both to 0.
      if (sketchVisible) {
        // 按热字栏和键盘高度滚动内容
        binding.contentView.scrollTo(0, hotTextBarHeight + scrollOffset);
        TemplateEditPageSketchItem sketchItem
            = (TemplateEditPageSketchItem) itemAdapter.getItem(0);
        sketchItem.setIndex(hotTextBarHeight + scrollOffset);

        // Showing the sketch clears a pending hide, so a keyboard that reopens before it closes
        // does not hide the sketch later.
        pendingKeyboardHide = false;
      } else {
        binding.contentView.scrollTo(0, 0);
        TemplateEditPageSketchItem sketchItem
            = (TemplateEditPageSketchItem) itemAdapter.getItem(0);
        sketchItem.setIndex(0);
      }

      notifyPropertyChanged(61);
    }

    /**
     * 模板是否正在生成
     *
     * @param generating 模板是否正在生成
     */
    public void setGenerating(boolean generating) {
      this.generating = generating;
      notifyPropertyChanged(118);
    }

    @Bindable
    public int getBottomListState() {
      return sketchOffset
          + getResources().getDimensionPixelSize(R.dimen.template_edit_sketch_height);
    }

    @Bindable
    public int getTopListState() {
      return scrollOffset;
    }

    @Bindable
    public int getTopVisibility() {
      return sketchVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * The two buttons swap styles. With the keyboard up, the second button gets the filled
     * background and white text; otherwise the first one does.
     */
    @Bindable
    public int getFirstButtonTextColor() {
      return keyboardVisible ? R.color.colorTextNormal : android.R.color.white;
    }

    @Bindable
    public int getFirstButtonBackground() {
      return keyboardVisible
          ? R.drawable.btn_image_paste_transparent_bg
          : R.drawable.btn_image_paste_bg;
    }

    @Bindable
    public int getSecondButtonTextColor() {
      return keyboardVisible ? android.R.color.white : R.color.colorTextNormal;
    }

    @Bindable
    public int getSecondButtonBackground() {
      return keyboardVisible
          ? R.drawable.btn_image_paste_bg
          : R.drawable.btn_image_paste_transparent_bg;
    }

    @Bindable
    public String getTitle() {
      return this.generating ? "正在生成图片..." : "";
    }

    public void onHideKeyboardClick(View view) {
      hideKeyboard();
    }

    public void onShowKeyboardClick(View view) {
      showKeyboardForFocusedText();
    }

    /**
     * Reached both from the paste button and from any vertical scroll of the bottom list.
     */
    public void onPasteClick(@Nullable View view) {
      // 键盘显示时先收起键盘，底图在键盘收起后隐藏
      if (keyboardVisible) {
        // The sketch is hidden later, inside setKeyboardVisible(false), once the keyboard listener
        // reports the close.
        pendingKeyboardHide = true;
        hideKeyboard();
      } else {
        setSketchVisible(false);
      }
    }
  }
}
