/*
 * Lists theme colors as circles with names and marks the one saved under the theme_color
 * preference. Tapping a row saves that color, has the application and the hosting SetThemeActivity
 * run initThemeColor, and broadcasts theme_color_change inside the app. It then redraws all rows
 * so the mark moves. The saved preference is the only selection state; the adapter itself keeps no
 * record of the pick.
 */
package com.torravel.health.system.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.torravel.health.system.view.activity.SetThemeActivity;

import java.util.List;

public class SetThemeAdapter extends RecyclerView.Adapter<SetThemeAdapter.MyHolderView> {

    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    private List<IndividualColorModel> colorModels;
    private SpHelper spHelper;

    public SetThemeAdapter(Context context, List<IndividualColorModel> colorModels) {
        this.context = context;
        this.colorModels = colorModels;
        spHelper = SpHelper.getInstance();
    }

    @Override
    public int getItemCount() {
        return colorModels.size();
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        final IndividualColorModel colorModel = colorModels.get(position);

        GradientDrawable circleDrawable = GradientDrawableUtils.getCircleDrawable(colorModel.colorInt);
        holder.setThemeIv.setBackground(circleDrawable);

        // Read on every bind, so the rows follow the stored value; with nothing stored, the
        // emerald green constant counts as current. Matching is by color value, so two entries
        // with the same color would both show the flag.
        int curThemeColor = spHelper.getInt("theme_color", ThemeColorPresenter.COLOR_VALUE_EMERALD_GREEN,true);

        if (curThemeColor == colorModel.colorInt) {
            holder.setThemeSelectFlag.setVisibility(View.VISIBLE);
        } else {
            holder.setThemeSelectFlag.setVisibility(View.GONE);
        }

        holder.setThemeTv.setText(colorModel.colorName);

        // The listener is replaced on every bind, so a reused row acts on the model it now shows.
        holder.setThemeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewThemeColor(colorModel);
                // Rebinding every row reads the preference again, which moves the flag to the
                // tapped color.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public SetThemeAdapter.MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.set_theme_item, parent, false);
        return new MyHolderView(itemView);
    }

    private void setNewThemeColor(IndividualColorModel colorModel) {
        // The color is stored before initThemeColor runs and before the broadcast is sent. apply
        // writes to disk in the background but updates the in-memory values at once.
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putInt("theme_color", colorModel.colorInt);
        editor.apply();

        // The cast requires that the adapter be built with a SetThemeActivity as its context; any
        // other context throws ClassCastException on the first tap.
        SetThemeActivity activity = (SetThemeActivity) context;
        ((BaseApplication)activity.getApplication()).initThemeColor();
        activity.initThemeColor();

        // LocalBroadcastManager delivers only to receivers registered within this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("theme_color_change"));
    }

    public class MyHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.set_theme_Iv)
        CircleImageView setThemeIv;
        @BindView(R.id.set_theme_selectFlag)
        ImageView setThemeSelectFlag;
        @BindView(R.id.set_theme_Tv)
        TextView setThemeTv;
        @BindView(R.id.set_theme_divider)
        View setThemeDivider;
        @BindView(R.id.set_theme_Lay)
        LinearLayout setThemeLay;

        public MyHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
