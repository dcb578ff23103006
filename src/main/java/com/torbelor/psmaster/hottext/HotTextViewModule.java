package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.FragmentScope;
import com.torbelor.model.hottext.HotTextContract;

import dagger.Provides;

/**
 * Supplies the externally created click listener and binds the item-adapter interface to
 * HotTextJalvitiaItemAdapter.
 */
@dagger.Module
public class HotTextViewModule {
    private final HotTextViewModel.ITextClickListener clickListener;

    public HotTextViewModule(HotTextViewModel.ITextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the constructor argument unchanged; if it is null, the generated factory throws when
     * it is requested.
     */
    @FragmentScope
    @Provides
    public HotTextViewModel.ITextClickListener provideClickListener() {
        return clickListener;
    }

    /**
     * Interface binding only: consumers of IJalvitiaListItemAdapter receive the injected
     * HotTextJalvitiaItemAdapter itself.
     */
    @FragmentScope
    @Provides
    public IJalvitiaListItemAdapter<String, HotTextContract.Presenter> provideItemAdapter(HotTextJalvitiaItemAdapter adapter) {
        return adapter;
    }

}
