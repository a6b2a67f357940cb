/*
 * Supplies the rows of the material group list: every row, whatever its view type, gets a
 * MaterialGroupViewHolder built over an inflated material_group_item layout.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.material.model.MaterialGroupModel;
import com.zaltenex.newclass.material.viewholder.MaterialGroupViewHolder;

/** The rows of material groups (MaterialListActivity): one MaterialGroupViewHolder a MaterialGroupModel. */
public class MaterialListAdapter extends AbstractMultiRecycleViewAdapter<MaterialGroupModel> {

    public MaterialListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView,
        // not the inflater, adds it to the list.
        return new MaterialGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_group_item, parent, false));
    }
}
