/*
 * Shows locally saved faces in a four-column grid and hands the tapped face to the hosting
 * activity. A presenter injected from the activity's component loads the faces and calls back
 * showFaces, onFaceSelected and closeScreen. The three button view models are shared between the
 * layout binding and the presenter. The adapter is created with the view but attached to the list
 * only after the first layout, when the cell size can be derived from the list width.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryContract;
import com.torbelor.model.template.LocalFaceHistoryItemViewModel;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentLocalFaceHistoryBinding;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class LocalFaceHistoryFragment extends BaseFragment implements LocalFaceHistoryContract.View {
  @Inject LocalFaceHistoryContract.Presenter presenter;
  @Inject LocalFaceHistoryBtnEditViewModel editViewModel;
  @Inject LocalFaceHistoryBtnCancelViewModel cancelViewModel;
  @Inject LocalFaceHistoryBtnDeleteViewModel deleteViewModel;

  private FragmentLocalFaceHistoryBinding binding;

  private JalvitiaRecyclerViewAdapter adapter;
  /**
   * This stays null when the host activity does not implement IReturnResult, and selections are
   * then ignored.
   */
  private IReturnResult returnResultListener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof IReturnResult) {
      returnResultListener = (IReturnResult) context;
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * Both the adapter and the binding are created here, before onViewCreated uses them.
   */
  @Override protected void onCreateContentView(LayoutInflater inflater, ViewGroup parent,
    Bundle savedInstanceState) {
    // 132: data binding variable id of the item layout
    adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
      LocalFaceHistoryItemViewModel.TYPE, R.layout.item_face_history_item,
      132).build();

    // Passing true attaches the inflated layout to parent immediately.
    binding = FragmentLocalFaceHistoryBinding.inflate(inflater, parent, true);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Injection happens here rather than in onAttach, so the activity's component must already
    // exist when the view is created.
    ComponentManager.getInstance().getLocalFaceHistoryComponent().inject(this);

    binding.setCancelViewModel(cancelViewModel);
    binding.setEditViewModel(editViewModel);
    binding.setDeleteViewModel(deleteViewModel);

    // 每行显示4个人脸
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // The first row (indices 0 to 3) gets top space and the last row gets bottom space. With
        // 10 items there are 10/4 + 1 = 3 rows, so the last row starts at (3 - 1) * 4 = 8, and
        // items 8 and 9 get bottom space. With 4 or fewer items the first branch always wins, so a
        // single row gets only top space.
        if (index < 4) {
          outRect.top = getResources().getDimensionPixelOffset(R.dimen.history_face_top_padding);
        } else if (index >= ((parent.getAdapter().getItemCount() / 4) + (parent.getAdapter().getItemCount() % 4 > 0 ? 1 : 0) - 1) * 4) {
          outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.history_face_top_padding);
        }
      }
    });
    binding.recyclerView.getViewTreeObserver()
      .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          // The listener is removed on its first call, so the width is read and the adapter
          // attached only once.
          binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

          // 根据列表宽度设置每个item的大小
          LocalFaceHistoryItemViewModel.itemWidth =
            LocalFaceHistoryItemViewModel.itemHeight = binding.recyclerView.getWidth() / 4;
          // A 1080 px wide list gives square cells of 270 px, stored in static fields shared by
          // every item view model. The adapter is attached only after this, so no cell binds
          // before its size is set. Faces already passed to showFaces are waiting in the adapter.
          binding.recyclerView.setAdapter(adapter);
        }
      });

    // The view and the view models are handed over before loadFaces, so the presenter can call
    // showFaces or change button state as soon as loading finishes.
    presenter.attachView(this);
    presenter.setCancelViewModel(cancelViewModel);
    presenter.setDeleteViewModel(deleteViewModel);
    presenter.setEditViewModel(editViewModel);

    presenter.loadFaces();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // attachView runs in onViewCreated but detachView runs only here. If the view is recreated,
    // the presenter is attached again without a detach in between.
    presenter.detachView();
  }

  @Override public void showFaces(List<? extends IJalvitiaListItem> face) {
    // The whole list is replaced and every row refreshed; there are no per-item change
    // notifications.
    adapter.replaceItems(face);
    adapter.notifyDataSetChanged();
  }

  @Override public void onFaceSelected(File face) {
    if (returnResultListener != null) {
      returnResultListener.onFaceSelected(face);
    }
  }

  @Override public void closeScreen() {
    // This closes the hosting activity, not just this fragment.
    getActivity().finish();
  }

  /**
   * The host activity implements this to receive the selected face file.
   */
  public interface IReturnResult {
    void onFaceSelected(File face);
  }
}
