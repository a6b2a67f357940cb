/*
 * Supplies the rows of the public material list: every row, whatever its view type, gets a
 * PublicMaterialViewHolder built over an inflated material_public_material_item layout.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.material.model.PublicMaterialModel;
import com.zaltenex.newclass.material.viewholder.PublicMaterialViewHolder;

/** The rows of public material groups (PublicMaterialListActivity): one PublicMaterialViewHolder a PublicMaterialModel. */
public class PublicMaterialListAdapter extends AbstractMultiRecycleViewAdapter<PublicMaterialModel> {

    public PublicMaterialListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves RecyclerView to add it, since the view must not already have a parent
        // when RecyclerView attaches it.
        return new PublicMaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_public_material_item, parent, false));
    }
}
