/*
 * Row holder that keeps the data binding it was created from, so the adapter can set variables
 * when rebinding the row.
 */
package com.torbelor.buguabase.ui;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class JalvitiaViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public JalvitiaViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
