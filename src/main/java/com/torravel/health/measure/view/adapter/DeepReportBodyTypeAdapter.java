/*
 * Lays out nine body-type cells for a BaseAdapter-backed view, one per entry in shapeRes, and
 * highlights the cell whose index equals the item's level. The highlighted cell gets its image
 * recolored from 0xffcccccc to the theme color, with its label in the theme color; the others show
 * the stock drawable with a 0xffcccccc label. Labels come from the item's levelNames by cell
 * index.
 */
package com.torravel.health.measure.view.adapter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.image.ImageUtils;

public class DeepReportBodyTypeAdapter extends BaseAdapter {
    /**
     * The array index is the body-type level, so cell i matches level i.
     */
    private final int[] shapeRes = new int[]{
            R.drawable.deep_report_body_type_first,
            R.drawable.deep_report_body_type_second,
            R.drawable.deep_report_body_type_third,
            R.drawable.deep_report_body_type_fourth,
            R.drawable.deep_report_body_type_fiftth,
            R.drawable.deep_report_body_type_sixth,
            R.drawable.deep_report_body_type_seventh,
            R.drawable.deep_report_body_type_eigth,
            R.drawable.deep_report_body_type_ninth
    };

    private int themeColor;
    ReportItemData reportItemData;

    public DeepReportBodyTypeAdapter(int themeColor,ReportItemData itemData) {
        this.themeColor = themeColor;
        this.reportItemData=itemData;
    }


    @Override
    public int getCount() {
        // The count is fixed at nine, so levelNames must have at least nine entries.
        return shapeRes.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on each call.
        View viewRoot = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.deep_report_body_type_sub_item, viewGroup, false);
        ImageView bodyTypeIv = viewRoot.findViewById(R.id.bodyTypeIv);
        TextView bodyTypeTv = viewRoot.findViewById(R.id.bodyTypeTv);
        // Only the cell whose index equals level is highlighted; a level outside 0 to 8 leaves
        // every cell gray.
        if (i == reportItemData.level){
            Bitmap bitmap = BitmapFactory.decodeResource(viewGroup.getContext().getResources(), shapeRes[i]);
            // Passes the decoded bitmap, the gray 0xffcccccc and the theme color to
            // ImageUtils.replaceColor, and shows the returned bitmap.
            bitmap = ImageUtils.replaceColor(bitmap, 0xffcccccc, themeColor);
            bodyTypeIv.setImageBitmap(bitmap);
            bodyTypeTv.setTextColor(themeColor);
        }
        else{
            bodyTypeIv.setImageResource(shapeRes[i]);
            bodyTypeTv.setTextColor(0xffcccccc);
        }

        // Each cell's label is levelNames[i], whether or not it is highlighted.
        bodyTypeTv.setText(reportItemData.levelNames[i]);

        return viewRoot;
    }
}
