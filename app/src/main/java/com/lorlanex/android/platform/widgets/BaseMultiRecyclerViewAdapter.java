package com.lorlanex.android.platform.widgets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMultiRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
