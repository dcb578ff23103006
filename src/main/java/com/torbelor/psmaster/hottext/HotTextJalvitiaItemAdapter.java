/*
 * Turns each text string into a HotTextViewModel list item that shares the one injected click
 * listener; the presenter argument of createItem is not used.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.FragmentScope;
import com.torbelor.model.hottext.HotTextContract;

import javax.inject.Inject;

@FragmentScope
public class HotTextJalvitiaItemAdapter implements IJalvitiaListItemAdapter<String, HotTextContract.Presenter> {
    private final HotTextViewModel.ITextClickListener clickListener;

    @Inject
    public HotTextJalvitiaItemAdapter(HotTextViewModel.ITextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public IJalvitiaListItem createItem(String text, HotTextContract.Presenter presenter) {
        // Every item gets the same listener, so a click reports only its own text.
        return new HotTextViewModel(text, clickListener);
    }
}
