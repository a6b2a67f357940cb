package com.lorlanex.android.platform.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a SectionAdapter: bind gets the row's item (and its place in the list and its section). */
public class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object itemModel) {
    }

    public void bind(Object itemModel, int adapterPosition, int positionInSection) {
        bind(itemModel);
    }
}
