package com.lorlanex.android.platform.widgets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
}
