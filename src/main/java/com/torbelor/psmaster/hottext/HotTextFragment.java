/*
 * Lists hot texts in a RecyclerView filled by an injected presenter. onCreate injects the fragment
 * and attaches it to the presenter, and onCreateContentView builds the adapter and inflates the
 * layout. onViewCreated then wires the adapter and starts the presenter, which pushes lists back
 * through showHotTexts. The presenter is destroyed before the fragment's own teardown.
 */
package com.torbelor.psmaster.hottext;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.hottext.HotTextContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.List;

import javax.inject.Inject;

public class HotTextFragment extends BaseFragment implements HotTextContract.View {
    @Inject HotTextContract.Presenter presenter;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    private JalvitiaRecyclerViewAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentManager.getInstance()
                .getHotTextComponent()
                .inject(this);

        presenter.attachView(this);
    }

    /**
     * The adapter must be built here, because onViewCreated attaches it to the RecyclerView.
     */
    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 132 is the data binding variable id of the item layout
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_hot_text, 132)
                .build();

        inflater.inflate(R.layout.fragment_hot_text, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Started only after the adapter is attached, so a list delivered to showHotTexts has an
        // adapter to fill.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();

        super.onDestroy();
    }

    /**
     * Replaces the whole list and redraws every row rather than computing individual changes.
     */
    @Override
    public void showHotTexts(List<IJalvitiaListItem> items) {
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }
}
