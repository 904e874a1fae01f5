/*
 * Lists report items as a checklist for choosing what to share. Each item's isSelected flag holds
 * its state. Row clicks toggle that flag and the row's check image, and getSelectedData or
 * getUnSelectedData split the current list by the flag. The checked image is made once in the
 * constructor by recoloring a drawable to the theme color, and every selected row shares it.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareChoseAdapter extends RecyclerView.Adapter<ShareChoseAdapter.MyViewHolder> {
    private Context context;
    /*配图，用于点击选中时配色*/
    Bitmap bitmap;

    private List<ReportItemData> datas;

    public ShareChoseAdapter(Context context, List<ReportItemData> data, int themeColor, int mode) {
        this.context = context;
        // Only mode 0 filters. In that mode, items named with either of the two fixed weight names
        // are removed from the caller's own list, not from a copy.
        if (mode == 0) {
            //去除理想视觉体重和标准体重
            for (int i = 0; i < data.size(); i++) {
                ReportItemData itemData = data.get(i);
                if (itemData.name.equalsIgnoreCase("理想视觉体重") || itemData.name.equalsIgnoreCase("标准体重")) {
                    data.remove(itemData);
                    // Steps back after a removal because the following items shift left. For [A,
                    // X, B] with X removed at i = 1, i goes to 0 and then back to 1, so B is still
                    // checked.
                    i--;
                }
            }
        }
        this.datas = data;

        Resources resources = context.getResources();
        Bitmap bmFromRes = BitmapFactory.decodeResource(resources, R.drawable.choose_blue_background);
        //将bmFromRes中除白色外的像素用主题色替换
        bitmap = ImageUtils.replaceColorPixExceptWhite(bmFromRes, themeColor);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<ReportItemData> getSelectedData() {
        // Keeps list order. The result is a new list, but it holds the same item objects.
        List<ReportItemData> selectedData = new ArrayList<>();
        for (ReportItemData data : datas) {
            if (data.isSelected) {
                selectedData.add(data);
            }
        }
        return selectedData;
    }

    public List<ReportItemData> getUnSelectedData() {
        List<ReportItemData> unSelectedData = new ArrayList<>();
        for (ReportItemData data : datas) {
            if (!data.isSelected) {
                unSelectedData.add(data);
            }
        }
        return unSelectedData;
    }

    /**
     * Replaces the list as given. The mode 0 name filter from the constructor is not applied here.
     */
    public void setData(List<ReportItemData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReportItemData itemData = datas.get(position);
        holder.shareChoseName.setText(itemData.name);
        // The view's selected flag is set to match isSelected on every bind, because the click
        // handler decides by the view flag and not by the item.
        if (itemData.isSelected) {
            holder.shareChoseCheckBox.setImageBitmap(bitmap);
            holder.shareChoseCheckBox.setSelected(true);
        } else {
            holder.shareChoseCheckBox.setSelected(false);
            holder.shareChoseCheckBox.setImageResource(R.drawable.common_icon_checkbox_none);
        }
        // A new listener is attached on each bind and replaces the one from this holder's previous
        // item. The click updates the item and the view in place without notifying the adapter.
        holder.shareChoseLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.shareChoseCheckBox.isSelected()) {
                    itemData.isSelected = false;
                    holder.shareChoseCheckBox.setSelected(false);
                    holder.shareChoseCheckBox.setImageResource(R.drawable.common_icon_checkbox_none);
                } else {
                    itemData.isSelected = true;
                    holder.shareChoseCheckBox.setSelected(true);
                    holder.shareChoseCheckBox.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View shareView = LayoutInflater.from(context).inflate(R.layout.share_chose_item, parent, false);
        return new MyViewHolder(shareView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.share_chose_checkBox)
        ImageView shareChoseCheckBox;
        @BindView(R.id.divideLine)
        View divideLine;
        @BindView(R.id.share_chose_name)
        TextView shareChoseName;
        @BindView(R.id.share_chose_Lay)
        LinearLayout shareChoseLay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
