package com.lorlanex.android.platform.widgets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsSectionAdapter<S, T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
