/*
 * Shows a result image with a horizontal strip of templates, plus a three-column grid of more
 * templates that fades in and out, and forwards the user's choices to an injected presenter. The
 * presenter is injected and attached in onCreate, and the layout and both adapters are built in
 * onCreateContentView. onViewCreated sets the layout managers and spacing; on the first global
 * layout it passes a 90dp item size to the presenter, attaches the adapters and calls
 * presenter.start. The presenter answers through showTemplates, showFile and showFileWithTemplate,
 * and scrolling either list to its end asks it to reload templates.
 */
package com.torbelor.psmaster.face;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.LocalFaceTemplateContract;
import com.torbelor.model.template.LocalFaceTemplateItemViewModel;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import java.util.List;

import javax.inject.Inject;

public class LocalFaceTemplateFragment extends BaseFragment
        implements LocalFaceTemplateContract.View {
    @Bind(R.id.rvMoreTemplates)
    RecyclerView moreTemplatesRecyclerView;

    @Bind(R.id.moreTemplates)
    View moreTemplates; // 更多模板的总容器

    @Bind(R.id.templates)
    RecyclerView recyclerView;

    @Bind(R.id.result)
    SimpleDraweeView resultView;

    @Inject
    LocalFaceTemplateContract.Presenter presenter;

    private Animation showMoreAnimation;
    private Animation hideMoreAnimation;

    /**
     * Adapter for the horizontal strip; its item count also decides which strip item gets the
     * wider end margin.
     */
    JalvitiaRecyclerViewAdapter templateAdapter;
    JalvitiaRecyclerViewAdapter moreTemplatesAdapter;

    /**
     * Horizontal gap in pixels used by the grid decoration; it stays 0 until the first global
     * layout computes it, so grid items laid out before then get no left offset.
     */
    private int moreTemplateSpacing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, since the presenter field is null until the
        // component fills it.
        ComponentManager.getInstance().getLocalFaceTemplateComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is true, so the layout is added to container directly and the returned view
        // is not needed.
        inflater.inflate(R.layout.fragment_local_face_template, container, true);

        // Both adapters register the same view type and item layout, so one view model class
        // serves both the strip and the grid.
        templateAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(LocalFaceTemplateItemViewModel.viewType,
                        R.layout.item_local_face_template, 132)
                .build();

        moreTemplatesAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(LocalFaceTemplateItemViewModel.viewType,
                        R.layout.item_local_face_template, 132)
                .build();
    }

    @OnClick(value = {R.id.btnCloseMoreTemplates, R.id.btnShowMoreTemplates })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCloseMoreTemplates:
                hideMoreTemplates();

                break;
            case R.id.btnShowMoreTemplates:
                showMoreTemplates();

                break;
        }
    }

    /**
     * 点击 moreTemplatesTitle 时触发。这里空着，只为消费掉点击。
     */
    @OnClick(R.id.moreTemplatesTitle)
    void onClick() {
    }

    private void showMoreTemplates() {
        // The fade-in animation is loaded on first use and reused on every later opening.
        if (showMoreAnimation == null) {
            showMoreAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        }

        moreTemplates.setVisibility(View.VISIBLE);
        moreTemplates.startAnimation(showMoreAnimation);
        // The grid's items are rebound each time the panel opens.
        moreTemplatesAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏更多模板
     *
     * @return  如果之前可见并隐藏，则返回 true，否则返回 false
     */
    private boolean hideMoreTemplates() {
        // Doing nothing when the panel is already hidden lets showFile call this whether or not
        // the panel is open.
        if (moreTemplates.getVisibility() == View.VISIBLE) {
            if (hideMoreAnimation == null) {
                hideMoreAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
            }

            moreTemplates.startAnimation(hideMoreAnimation);
            moreTemplates.setVisibility(View.GONE);
            // On closing, the strip is rebound, not the grid.
            templateAdapter.notifyDataSetChanged();

            return true;
        }

        return false;
    }

    @OnClick(R.id.btnNext)
    public void onNextClick(View view) {
        // Next only asks the presenter to redisplay; this fragment does nothing more here.
        presenter.redisplay();
    }

    @OnClick(R.id.btnBack)
    public void backClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three columns; both the grid decoration and the spacing formula below assume this count.
        final GridLayoutManager gridManager =
                new GridLayoutManager(getActivity(), 3);
        moreTemplatesRecyclerView.setLayoutManager(gridManager);

        final LinearLayoutManager linearManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Margins for the strip with 5 items: position 0 gets 14dp left and 12dp right,
                // positions 1 to 3 get 12dp right, and position 4 gets 14dp right. A strip of one
                // item takes the first branch.
                if (childAdapterPosition == 0) {
                    outRect.left = SizeUtil.dpToPx(14.0F, getContext());
                    outRect.right = SizeUtil.dpToPx(12.0F, getContext());
                } else if (childAdapterPosition < templateAdapter.getItems().size() - 1) {
                    outRect.right = SizeUtil.dpToPx(12.0F, getContext());
                } else {
                    outRect.right = SizeUtil.dpToPx(14.0F, getContext());
                }
            }
        });

        // Sizing and attaching the adapters wait for the first global layout, and the listener
        // removes itself so this block runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Items are requested as a square of 90dp, converted to pixels by
                        // SizeUtil.
                        int size = SizeUtil.dpToPx(90.0F, getContext());
                        presenter.setSize(new JalvitiaSize(size, size));

                        recyclerView.setAdapter(templateAdapter);
                        moreTemplatesRecyclerView.setAdapter(moreTemplatesAdapter);

                        // 更多模板中每一项的尺寸
                        int templateItemSize = getContext()
                                .getResources().getDimensionPixelOffset(R.dimen.more_template_item_size);

                        // 按屏幕宽度计算横向间距
                        int width = getResources().getDisplayMetrics().widthPixels;
                        // The screen width minus three item widths is split into four gaps. For
                        // example, a width of 1080 with items of 300 gives (1080 - 900) / 4 = 45.
                        moreTemplateSpacing = (width - 3 * templateItemSize) / 4;

                        // start comes last, so the adapters are attached and the spacing is set
                        // before any templates the presenter delivers are shown.
                        presenter.start();
                    }
                });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                // Reload is requested when the value from linearManager.findLastVisibleItemPosition() equals the last
                // adapter index. This runs on every scroll callback, so reloadTemplates can be
                // called many times while that index holds.
                if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    presenter.reloadTemplates();
                }
            }
        });

        moreTemplatesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
                // The grid runs the same end-of-list test through its own manager, so it too can
                // request reloads on many successive scroll callbacks.
                if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    presenter.reloadTemplates();
                }
            }
        });

        moreTemplatesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                FragmentActivity context = getActivity();
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                // Positions 0 to 2 make up the first row and get extra space above it.
                if (childAdapterPosition < 3) {
                    outRect.top = SizeUtil.dpToPx(10.0F, context);
                }

                outRect.bottom = SizeUtil.dpToPx(12.0F, context);

                // With a spacing of 45, column 0 gets 3 * 45 / 3 = 45 on the left, column 1 gets
                // 30 and column 2 gets 15. The right offset is never set.
                int spacing = 3 - childAdapterPosition % 3;
                outRect.left = spacing * moreTemplateSpacing / 3;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed with the fragment rather than with its view, matching
        // attachView in onCreate.
        presenter.destroy();
    }

    @Override
    public void showTemplates(List<LocalFaceTemplateItemViewModel> templates,
            List<LocalFaceTemplateItemViewModel> moreTemplates) {
        // Both lists are replaced as a whole and fully rebound.
        templateAdapter.replaceItems(templates);
        templateAdapter.notifyDataSetChanged();
        moreTemplatesAdapter.replaceItems(moreTemplates);
        moreTemplatesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFile(JalvitiaFile file) {
        // setAutoPlayAnimations makes an animated result image start playing once it has loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(file.getFile()))
                .setAutoPlayAnimations(true)
                .build();

        resultView.setController(controller);
        // Closes the grid panel, if it is open, after each new result.
        hideMoreTemplates();
    }

    @Override
    public void showFileWithTemplate(JalvitiaFile file, Template template) {
        boolean hasText = false;
        // The loop keeps scanning after a match; the outcome depends only on whether any item has
        // type 1.
        for (TemplateItem item : template.getItems()) {
            if (item.getType() == 1) {
                hasText = true;
            }
        }

        // Request codes 1 and 2 tell onActivityResult which screen returned. Because both go
        // through the activity, the result arrives at the activity and not at this fragment.
        if (hasText) {
            getActivity().startActivityForResult(new AddTextActivityIntentBuilder(file, template)
                    .createIntent(getActivity()), 1);
        } else {
            getActivity().startActivityForResult(new ResultActivityIntentBuilder(file)
                    .createIntent(getActivity()), 2);
        }
    }
}
