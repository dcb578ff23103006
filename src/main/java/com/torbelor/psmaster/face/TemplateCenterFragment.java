/*
 * Shows template categories as a horizontal row of titles above a pager that has one page fragment
 * per template id. onCreate injects the presenter and attaches this view, and onViewCreated sets
 * up the title row and calls presenter.start. The presenter answers through showTemplates, which
 * fills the title row, builds one TemplateCenterItemFragment per id and installs the pager
 * adapter. The title list, the id list and the page fragment list are indexed in parallel: page i
 * belongs to id i, and the page listener reads title i. selectTemplate and the optional tabId
 * argument both move the pager by looking up the index of an id.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnapType;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnappyLinearLayoutManager;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class TemplateCenterFragment extends BaseFragment implements TemplateCenterContract.View {
    /**
     * Id of the template whose page opens first. When it is null or not among the presenter's ids,
     * the pager stays on page 0.
     */
    @Arg
    Integer tabId;
    /**
     * When true, the top bar and its divider are hidden after inflation; null counts as false.
     */
    @Arg
    Boolean hideTopBar;

    @Inject
    TemplateCenterContract.Presenter presenter;

    @Bind(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @Bind(R.id.templatesViewpager)
    ViewPager templatesViewpager;

    private JalvitiaRecyclerViewAdapter titleAdapter;
    /**
     * Ids in page order, as last passed to showTemplates. It is null until then, which makes the
     * pager adapter report zero pages.
     */
    private List<Long> templateIds;
    /**
     * Page fragments parallel to templateIds; instantiateItem swaps in any fragment the manager
     * restored instead.
     */
    private List<Fragment> fragments;
    /**
     * Index of the last selected page, used to choose whether the title row scrolls on the next
     * selection; starts at 0.
     */
    private int currentPosition;
    /**
     * Title items parallel to the pages; the page listener casts entry i when it is a
     * TemplateCenterTitleViewModel.
     */
    private List<IJalvitiaListItem> titleItems;

    @OnClick(R.id.btnBack)
    public void backClick(View view) {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, since presenter is null until the component
        // fills it.
        ComponentManager.getInstance().getTemplateCenterComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built here, before the layout is inflated, so it already exists when
        // onViewCreated attaches it to the title row.
        titleAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.id.vm_template_center_title, R.layout.item_template_center_tag, 132)
                .build();
        inflater.inflate(R.layout.fragment_template_center, container, true);
        // hideTopBar is a Boolean argument, so the null check avoids unboxing an absent value.
        if (hideTopBar != null && hideTopBar) {
            // The views are looked up through container because the layout was inflated with
            // attachToRoot true, which makes them its descendants.
            container.findViewById(R.id.topBar).setVisibility(View.GONE);
            container.findViewById(R.id.topDivider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title row scrolls horizontally, and its snap type is set to CENTER before the
        // manager is attached.
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSnapType(SnapType.CENTER);
        titleRecyclerView.setLayoutManager(layoutManager);
        titleRecyclerView.setAdapter(titleAdapter);
        // Started only after the views are set up, since the presenter's reply through
        // showTemplates writes into the title row and the pager.
        presenter.start();
    }


    @Override
    public void showTemplates(List<IJalvitiaListItem> titleItems, List<Long> templateIds) {
        // Both lists are kept: templateIds backs the page count and selectTemplate, and titleItems
        // backs the page listener.
        this.templateIds = templateIds;
        this.titleItems = titleItems;
        titleAdapter.replaceItems(titleItems);
        titleAdapter.notifyDataSetChanged();
        // A fresh fragment list is built on every call, one page per id in id order, with the id
        // passed through the builder's bundle.
        fragments = new ArrayList<>();
        for (Long templateId : this.templateIds) {
            TemplateCenterItemFragment fragment = new TemplateCenterItemFragmentBuilder(templateId).build();
            fragments.add(fragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        TemplatesItemAdapter adapter = new TemplatesItemAdapter(getChildFragmentManager());
        templatesViewpager.setAdapter(adapter);

        templatesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (TemplateCenterFragment.this.titleItems.get(position) instanceof TemplateCenterTitleViewModel) {
                    TemplateCenterTitleViewModel viewModel = (TemplateCenterTitleViewModel) (TemplateCenterFragment.this.titleItems.get(position));
                    viewModel.select();
                    // Moving forward scrolls the row only for targets from 2 up to the second
                    // last; every other selection scrolls. With 5 titles: going from 0 to 1 does
                    // not scroll, going from 1 to 2 scrolls to 2, going forward to 4 falls to the
                    // last branch and scrolls, and going back to 0 also reaches the last branch
                    // and scrolls.
                    if (position > currentPosition && position < (TemplateCenterFragment.this.titleItems.size() - 1)) {
                        if (position > 1) {
                            TemplateCenterFragment.this.titleRecyclerView.smoothScrollToPosition(position);
                        }
                    } else if (position < currentPosition && position > 0) {
                        TemplateCenterFragment.this.titleRecyclerView.smoothScrollToPosition(position);
                    } else {
                        TemplateCenterFragment.this.titleRecyclerView.smoothScrollToPosition(position);
                    }
                    // Recorded only for title items, so a page whose title is of another type
                    // leaves the previous position in place.
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (tabId != null) {
            // The Integer is widened to long so that indexOf boxes it as a Long, matching the Long
            // ids; an Integer would never equal a Long.
            long id = tabId;
            int tabPosition = this.templateIds.indexOf(id);
            if (tabPosition != -1) {
                templatesViewpager.setCurrentItem(tabPosition);
            }
        }
    }

    @Override
    public void selectTemplate(long id) {
        int position = -1;
        // Linear scan for the first matching id; == compares unboxed long values here because id
        // is a primitive.
        for (int i = 0; i < templateIds.size(); i++) {
            if (templateIds.get(i) == id) {
                position = i;
                break;
            }
        }

        // The pager null check covers calls after unbind has cleared the field, and the
        // current-item check avoids re-selecting the page already shown.
        if (position > -1 && templatesViewpager != null && templatesViewpager.getCurrentItem() != position) {
            templatesViewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with attachView in onCreate; unbind then sets titleRecyclerView and
        // templatesViewpager to null.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    /**
     * Serves pages from the fragments list and keeps that list in step with fragments the manager
     * restores from saved state.
     */
    private class TemplatesItemAdapter extends FragmentStatePagerAdapter {
        TemplatesItemAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Used for pages that have no fragment in the manager yet; the entry comes from the
            // list built in showTemplates.
            Fragment fragment = fragments.get(position);
            Logger.t("TemplateCenterFragment").d("Position: %d, Fragment: %s", position, fragment.toString());

            return fragment;
        }

        @Override
        public int getCount() {
            // Zero before showTemplates has supplied ids.
            return templateIds == null ? 0 : templateIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back a restored fragment without calling getItem. Storing it at
            // its index keeps the fragments list pointing at the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (!fragments.contains(fragment)) {
                fragments.set(position, fragment);
            }
            return fragment;
        }
    }
}
