/*
 * Turns a list of chapter beans into rows of a RecyclerView. onCreateViewHolder inflates one
 * chapter-row binding per holder. onBindViewHolder writes the chapter name and attaches a click
 * handler that hands the bean and the row's current position to the listener kept by the base
 * adapter.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.databinding.CsproItemIntensiveTeachChapterBinding;

/**
 * The chapters of the self path's intensive teaching (精讲) tab, one row each; a tap on a row goes to
 * the item click listener (the fragment opens the chapter's sections and points).
 */
public class CSProIntensiveTeachAdapter extends AbstractBaseRecycleViewAdapter<CSProStudyLogChapterRes.ChapterBean> {

    public CSProIntensiveTeachAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // the RecyclerView attaches it itself.
        CsproItemIntensiveTeachChapterBinding binding =
                CsproItemIntensiveTeachChapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CSProStudyLogChapterRes.ChapterBean chapter = getItem(position);
        // The cast holds because onCreateViewHolder returns a ChapterViewHolder for every view
        // type.
        ChapterViewHolder chapterHolder = (ChapterViewHolder) holder;
        chapterHolder.binding.tvChapterName.setText(chapter.getName());
        // A new listener is set on every bind, replacing the one left on a recycled row, so a tap
        // always reports the chapter bound last.
        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up at tap time, so one set after binding still receives taps.
            if (mOnItemClickListener != null) {
                // The position is read when the tap happens, not at bind time, so it follows later
                // moves of the row.
                mOnItemClickListener.onItemClick(chapter, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Keeps the binding so that binding a row needs no view lookups.
     */
    static class ChapterViewHolder extends RecyclerView.ViewHolder {
        final CsproItemIntensiveTeachChapterBinding binding;

        ChapterViewHolder(CsproItemIntensiveTeachChapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
