/*
 * Shows one image per drawable resource id, in array order, as the cells of a grid. Each cell's
 * view binding is inflated once and stored as the view's tag, so recycled cells are rebound
 * without inflating again.
 */
package com.torravel.health.mooddiary.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torravel.health.databinding.MoodPictureItemBinding;

/**
 * One icon a cell for the mood and weather grids of the diary editor.
 */
public class MoodPictureAdapter extends BaseAdapter {
    private final Context context;
    private final int[] drawableIds;

    public MoodPictureAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid asks for no items.
        return drawableIds == null ? 0 : drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        return drawableIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoodPictureItemBinding binding;
        if (convertView == null) {
            binding = MoodPictureItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // The else branch reads this tag back, so every recycled view must have been made
            // here.
            convertView.setTag(binding);
        } else {
            binding = (MoodPictureItemBinding) convertView.getTag();
        }
        binding.moodIv.setImageResource(drawableIds[position]);
        return convertView;
    }
}
