package com.torravel.health.main.slide.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.databinding.MenuRecycleItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The side menu's rows (menu_recycle_item: a label and a red dot). MainActivity keeps a field of
 * this type; no screen of this version shows the side menu.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private final List<String> items = new ArrayList<>();

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(MenuRecycleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.binding.menuRyTv.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final MenuRecycleItemBinding binding;

        MenuViewHolder(MenuRecycleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
