/*
 * Fragment that lets the user pick a frame filter and passes each choice to an injected presenter,
 * which answers through showFilter. onCreate injects the presenter, creates the ViewModel and
 * attaches itself, and onViewCreated then starts the presenter, so the view is attached before
 * start. The inner ViewModel holds the current BitmapCache and filter type and drives the filter
 * icons through data binding. onDestroy destroys the presenter and stops the animation of any
 * cache still shown.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.imagefilter.ImageFilterType;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentImageFilterBinding;

import javax.inject.Inject;

/**
 * 滤镜：原图、绿色、时光、3D，应用到每一帧
 */
public class ImageFilterFragment extends BaseFragment implements
    ImageFilterContract.View<BitmapCacheFileTarget.BitmapCache> {
  @Inject
  ImageFilterContract.Presenter presenter;
  private FragmentImageFilterBinding binding;
  private ViewModel viewModel;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ComponentManager manager = ComponentManager.getInstance();
    // Injection has to happen here because presenter is used a few lines below; the filter
    // component is built as a child of the smear-target component that ComponentManager holds.
    manager.createImageFilterPicBoardComponent(manager.getSmearTargetComponent()).inject(this);

    viewModel = new ViewModel();

    presenter.attachView(this);
  }

  @Override protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates directly into container and binds the ViewModel made in onCreate, so viewModel must
    // already exist when this runs.
    binding = FragmentImageFilterBinding.inflate(inflater, container, true);
    binding.setViewModel(viewModel);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.start();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
    // cache stays null until the presenter first calls showFilter, so the check covers a fragment
    // destroyed before any filter was shown.
    if (viewModel.cache != null) {
      viewModel.cache.stopAnimation();
    }
  }

  @Override public void showFilter(BitmapCacheFileTarget.BitmapCache cache, ImageFilterType type) {
    viewModel.setFilter(cache, type);
  }

  @Override public void onApplied() {
    getActivity().finish();
  }

  public class ViewModel extends BaseObservable {
    private BitmapCacheFileTarget.BitmapCache cache;
    private ImageFilterType type = ImageFilterType.ORIGIN;

    public void setFilter(BitmapCacheFileTarget.BitmapCache cache, ImageFilterType type) {
      // Only a different, earlier cache is stopped, so passing the same cache again keeps its
      // animation running. The five notifications then refresh the bound properties for the new
      // cache and type.
      if (this.cache != null && this.cache != cache) {
        this.cache.stopAnimation();
      }
      this.cache = cache;
      this.type = type;
      notifyPropertyChanged(37);
      notifyPropertyChanged(87);
      notifyPropertyChanged(116);
      notifyPropertyChanged(55);
      notifyPropertyChanged(117);
    }

    /**
     * Returns the selected icon when filterType equals the current type and the normal icon
     * otherwise. With type ORIGIN, getIcon1 returns selected and getIcon2 to getIcon4 return
     * normal.
     */
    private int iconOf(ImageFilterType filterType) {
      return type == filterType ? R.drawable.smear_icon_selected : R.drawable.smear_icon_normal;
    }

    @Bindable
    public BitmapCacheFileTarget.BitmapCache getCache() {
      return cache;
    }

    @Bindable
    public int getIcon1() {
      return iconOf(ImageFilterType.ORIGIN);
    }

    @Bindable
    public int getIcon2() {
      return iconOf(ImageFilterType.THREE_D);
    }

    @Bindable
    public int getIcon3() {
      return iconOf(ImageFilterType.GREEN_MULTIPLY);
    }

    @Bindable
    public int getIcon4() {
      return iconOf(ImageFilterType.TIME_FLIES);
    }

    public void onFilter1Click(View view) {
      presenter.changeFilter(ImageFilterType.ORIGIN);
    }

    public void onFilter3Click(View view) {
      presenter.changeFilter(ImageFilterType.THREE_D);
    }

    public void onFilterClick(View view) {
      presenter.changeFilter(ImageFilterType.GREEN_MULTIPLY);
    }

    public void onFilter4Click(View view) {
      presenter.changeFilter(ImageFilterType.TIME_FLIES);
    }

    public void onFilter2Click(View view) {
      getActivity().finish();
    }

    public void onFilter5Click(View view) {
      presenter.applyPasteBoard();
    }
  }
}
