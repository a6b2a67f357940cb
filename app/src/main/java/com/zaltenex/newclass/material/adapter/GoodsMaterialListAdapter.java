/*
 * Supplies the rows of a goods' material list: every row, whatever its view type, gets a
 * GoodsMaterialViewHolder built over an inflated material_goods_material_item layout.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.material.model.GoodsMaterialModel;
import com.zaltenex.newclass.material.viewholder.GoodsMaterialViewHolder;

/** The rows of a goods' material groups (GoodsMaterialListFragment): one GoodsMaterialViewHolder a GoodsMaterialModel. */
public class GoodsMaterialListAdapter extends AbstractMultiRecycleViewAdapter<GoodsMaterialModel> {

    public GoodsMaterialListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves RecyclerView to add it, since the view must not already have a parent
        // when RecyclerView attaches it.
        return new GoodsMaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_goods_material_item, parent, false));
    }
}
