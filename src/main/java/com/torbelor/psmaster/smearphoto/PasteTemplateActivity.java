/*
 * Lets the user pick one photo, lays the chosen template's pastes over it and hands the result on
 * to SmearPhotoActivity. The photo path comes either from saved state or from ImagePicker, under
 * request 1. initComponent then builds the Dagger component, injects the presenter, render and
 * factory, attaches this view and has the render draw into board. The presenter calls back through
 * the show methods to size the board, show the bitmap, fill the list and report each item's
 * download progress by URL. List items call startDownload and pasteImage. Once pasting is
 * finished, SmearPhotoActivity is opened under request 2.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPastePic;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.template.PasteTemplateContract;
import com.torbelor.model.template.PasteTemplateModule;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * 贴纸模板界面
 */
@IntentBuilder
public class PasteTemplateActivity extends BaseNoFragmentActivity implements
    PasteTemplateContract.View, PasteItemViewModel.IPasteItemCallback,
    PastePicBaseRender.IItemClick {
  /**
   * These views are filled by the ViewBinder in bind and set to null again in unbind.
   */
  @Bind(R.id.imagePreview) ImageView imagePreview;
  @Bind(R.id.board) FrameLayout board;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;

  /**
   * The three injected fields stay null until initComponent runs, and that happens only once a
   * photo path is known.
   */
  @Inject PasteTemplateContract.Presenter presenter;
  @Inject IPastePicRender render;
  @Inject PastePicFactory pastePicFactory;
  /**
   * Kept so onItemClick can create the text edit component from it. releaseResources drops it.
   */
  private PasteTemplateComponent component;

  @Bind(R.id.btnCancel) ImageView btnCancel;
  @Bind(R.id.btnApply) ImageView btnApply;

  /**
   * Read from the launching Intent in handleArguments and passed to PasteTemplateModule. It is
   * null when the extra was absent.
   */
  @Extra Long templateId;

  private JalvitiaRecyclerViewAdapter adapter;

  /**
   * Path of the chosen photo. It is saved under "initImagePath", so a recreated activity reuses it
   * instead of opening the picker again.
   */
  private String imagePath;
  /**
   * Kept so that onPasteFinished can build the smear target component over the same photo.
   */
  private SmearTargetModule targetModule;

  /**
   * Key 为贴图的地址，值为该贴图的 ViewModel
   */
  private Map<String, PasteItemViewModel> itemViewModels = new HashMap<>();

  @Override
  protected void createContent(LayoutInflater inflater, ViewGroup myLayout,
                               Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_paste_template, myLayout, true);
    // The adapter is built here, before onViewsReady attaches it to the list. Both item layouts
    // are registered under a single addType call.
    adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
        .addType(R.layout.item_paste_image_item, R.layout.item_paste_image_template_item,
            132)
        .build();
  }

  @Override
  protected void handleArguments(Bundle savedInstanceState) {
    PasteTemplateActivityIntentBuilder.readExtras(getIntent(), this);

    // Only a recreated activity has saved state. On a first launch imagePath stays null, and
    // onViewsReady then opens the picker.
    if (null != savedInstanceState)
      imagePath = savedInstanceState.getString("initImagePath");
  }

  @Override
  protected void preCreate() {

  }

  @Override
  protected void releaseResources() {
    component = null;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("initImagePath", imagePath);
  }

  @Override
  public void onViewsReady() {
    super.onViewsReady();

    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Spacing rule: the first item gets 14dp on the left and 12dp on the right, middle items get
    // 12dp on the right, and the last item gets 14dp on the right. With 3 items, position 0 gets
    // left 14 and right 12, position 1 gets right 12 because 1 < 2, and position 2 gets right 14.
    // A single item takes the first branch, so it gets 12dp on the right, not 14.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
          outRect.left = SizeUtil.dpToPx(14.0F, PasteTemplateActivity.this);
          outRect.right = SizeUtil.dpToPx(12.0F, PasteTemplateActivity.this);
        } else if (position < adapter.getItems().size() - 1) {
          outRect.right = SizeUtil.dpToPx(12.0F, PasteTemplateActivity.this);
        } else {
          outRect.right = SizeUtil.dpToPx(14.0F, PasteTemplateActivity.this);
        }
      }
    });

    // A restored path skips the picker. Otherwise a single image is chosen from the camera folder,
    // and it comes back through onActivityResult under request 1.
    if (null != imagePath) {
      initComponent(imagePath);
    } else {
      ImagePicker.create(this)
          .folderMode(true)
          .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
          .showHistory(false)
          .single()
          .start(1);
    }

    // The preview's width and height are zero until its first layout, so the size is read from
    // this listener. The listener removes itself, so it runs once. If the presenter has not been
    // injected by then, no size is sent from here.
    imagePreview.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            imagePreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            updatePreviewSize();
          }
        }
    );
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 1:
        // A cancelled pick or an empty result leaves no photo to work on, so the screen closes.
        if (resultCode == RESULT_OK) {
          List<Image> images = ImagePicker.getImages(data);
          if (images != null && images.size() > 0) {
            imagePath = images.get(0).getPath();
            initComponent(imagePath);
          } else {
            finish();
          }
        } else {
          finish();
        }
        break;
      case 2:
        // A non-OK return from SmearPhotoActivity stays here. The picture, which now holds the
        // pastes, is shown again and the board is cleared, so no paste is rendered twice.
        if (resultCode == RESULT_OK) {
          // Success from SmearPhotoActivity is passed on to this activity's caller.
          setResult(RESULT_OK);
          finish();
        } else {
          presenter.start();
        }
        break;
      // After TextEditActivity returns, whatever its result code, the render redraws every paste.
      case textEditRequestCode:
        clearItems();
        break;
    }
  }

  /**
   * 更新预览大小
   */
  private void updatePreviewSize() {
    // The presenter is null before initComponent. A layout pass that happens earlier sends no
    // size.
    if (null != presenter) {
      presenter.setSize(new JalvitiaSize(imagePreview.getWidth(), imagePreview.getHeight()));
    }
  }

  /**
   * 根据原图的文件路径初始化 Component，并注入依赖
   *
   * @param imagePath 原图的文件路径
   */
  private void initComponent(String imagePath) {
    targetModule = new SmearTargetModule(imagePath);
    // A new component is built on each call, so each chosen photo gets a fresh presenter and
    // render. Injection must come first, because attachView, start and print all use the injected
    // fields. attachView comes before start, so the presenter's callbacks reach this view.
    component = ComponentManager.getInstance().getApplicationComponent().pasteTemplateComponent(
        new PasteTemplateModule(templateId),
        targetModule,
        new PasteTemplateViewModule(this)
    );
    component.inject(this);
    presenter.attachView(this);
    presenter.start();

    render.print(board);
  }

  @Override
  public void showSize(JalvitiaSize size) {
    // The board takes the exact pixel size that the presenter computed.
    ViewGroup.LayoutParams params = board.getLayoutParams();
    params.width = size.getWidth();
    params.height = size.getHeight();

    board.setLayoutParams(params);
  }

  @Override
  public void showBitmap(BitmapCacheFileTarget.BitmapCache bitmapCache) {
    bitmapCache.showIn(imagePreview);
  }

  @Override
  public void showItems(List<PasteItem> pasteItems) {
    // This local list shadows the field of the same name. Both are filled in the same loop.
    List<IJalvitiaListItem> itemViewModels = new ArrayList<>();

    for (PasteItem item : pasteItems) {
      PasteItemViewModel viewModel = new PasteItemViewModel(item, this);
      // Keyed by the item's selected URL. If two items share a URL, the later one replaces the
      // earlier one in the map, so progress reaches only the later one, though both stay in the
      // list.
      this.itemViewModels.put(item.getSelectedUrl(), viewModel);

      itemViewModels.add(viewModel);
    }

    // The whole list is replaced and redrawn, not updated item by item.
    adapter.replaceItems(itemViewModels);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void clearItems() {
    // Delegates to the render's renderAll. It is also called after text editing returns.
    render.renderAll();
  }

  @Override
  public void showProgress(String url, float progress) {
    // Progress for a URL that has no view model in the map is ignored.
    if (itemViewModels.containsKey(url)) {
      itemViewModels.get(url).setProgress(progress);
    }
  }

  @Override
  public void showFile(String url, File originFile) {
    if (itemViewModels.containsKey(url)) {
      itemViewModels.get(url).setFile(originFile);
    }
  }

  @Override
  public void showPasteProgress() {
    // Passes false to the base class's showLoading.
    showLoading(false);
  }

  @Override
  public void onPasteFinished() {
    // SmearPhotoActivity gets the photo through this component in ComponentManager. It is built
    // from the same targetModule and has to be installed before the activity starts.
    ComponentManager.getInstance().setSmearTargetComponent(
        ComponentManager.getInstance().getApplicationComponent().smearTargetComponent(targetModule));

    Intent intent = new Intent(this, SmearPhotoActivity.class);
    startActivityForResult(intent, 2);
  }

  @OnClick({R.id.btnCancel, R.id.btnApply})
  public void onClick(View view) {
    // Apply asks the presenter to reloadItems, and Cancel asks it to loadItems.
    switch (view.getId()) {
      case R.id.btnApply:
        presenter.reloadItems();
        break;
      case R.id.btnCancel:
        presenter.loadItems();
        break;
    }
  }

  @Override
  public void startDownload(PasteItem pasteItem) {
    // Called from a PasteItemViewModel through IPasteItemCallback, and forwarded to the presenter.
    presenter.selectItem(pasteItem);
  }

  @Override
  public void pasteImage(PasteItem pasteItem, File file) {
    presenter.pasteItem(pasteItem, file);
  }

  /**
   * Request code for TextEditActivity. It differs from 1, used for the picker, and 2, used for
   * SmearPhotoActivity.
   */
  private static final int textEditRequestCode = 3;

  @Override
  public void onItemClick(IPastePic pastePic) {
    // Only text pastes open an editor, and taps on any other paste do nothing. The text edit
    // component is created from this activity's component before TextEditActivity starts.
    if (pastePic instanceof TextPastePic) {
      ComponentManager.getInstance().createTextEditComponent(component);
      Intent intent = new Intent(this, TextEditActivity.class);
      startActivityForResult(intent, textEditRequestCode);
    }
  }
}
