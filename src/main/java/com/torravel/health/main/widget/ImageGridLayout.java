/*
 * Lays out up to nine square image thumbnails in a grid and opens PhotoViewActivity when one is
 * tapped. setUrls creates one ImageView per URL and starts loading it. onMeasure picks a cell size
 * and a total height from the child count, and onLayout places the children row by row with the
 * same column rule. One image uses one column, two or four images use two, and every other count
 * uses three.
 */
package com.torravel.health.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torravel.health.R;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridLayout extends ViewGroup {

    private int childHeight;
    private int childWidth;
    /**
     * Gap between cells in pixels, used both horizontally and vertically.
     */
    private int divideSpace = UIUtils.dpToPx(3);
    List<String> urls;

    public ImageGridLayout(Context context) {
        this(context, null);
    }

    public ImageGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int columnCount = 3;
        // This column count must match the one onMeasure assumes, or children would land outside
        // the measured size. For example, with four children the child at index 3 goes to x = 1, y
        // = 1.
        if (childCount == 1) {
            columnCount = 1;
        } else if ((childCount == 2) || (childCount == 4)) {
            columnCount = 2;
        }

        for (int i = 0; i < childCount; i++) {
            int x = i % columnCount;
            int y = i / columnCount;
            int leftPos = x * (childWidth + divideSpace);
            // Rows are spaced by childWidth, which equals childHeight because cells are square.
            int topPos = y * (childWidth + divideSpace);
            getChildAt(i).layout(leftPos, topPos, leftPos + childWidth,
                    topPos + childWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(widthMeasureSpec);
        int imageCount = getChildCount();

        if (imageCount == 1) {
            childWidth = width;
            height = childWidth;
        } else if (imageCount == 2) {
            childWidth = (width - divideSpace) / 2;
            height = childWidth;
        } else if (imageCount == 4) {
            childWidth = (width - divideSpace) / 2;
            height = childWidth * 2 + divideSpace;
        } else {
            // Example with width 306 and divideSpace 6: childWidth = (306 - 12) / 3 = 98, and five
            // images give height 98 * 2 + 6 * 3 = 214. With no children the height is just
            // divideSpace. Nine images skip this block and keep the height read from the width
            // spec.
            childWidth = (width - divideSpace * 2) / 3;
            if (imageCount < 9) {
                if (imageCount % 3 == 0) {
                    height = childWidth * imageCount / 3 + divideSpace * (imageCount / 3 + 1);
                } else {
                    height = childWidth * (imageCount / 3 + 1) + divideSpace * (imageCount / 3 + 2);
                }
            }
        }

        childHeight = childWidth;
        measureChildren(MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    public void setUrls(List<String> imgUrl) {
        this.urls = imgUrl;
        removeAllViews();
        // At most nine views are created, but urls keeps the full list that is passed to the
        // viewer.
        int count = imgUrl.size() > 9 ? 9 : imgUrl.size();
        //循环遍历，生成子view，显示界面并设置url
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag holds the child's index, which the click listener reads back as the starting
            // position.
            imageView.setTag(i);
            imageView.setOnClickListener(onClickListener);
            addView(imageView);
            ImageUtils.displayImage(imgUrl.get(i), imageView, R.drawable.image_default);
        }
    }

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            List<ImageView> imageViews = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) getChildAt(i);
                    imageViews.add(imageView);
                }
            }
            getContext().startActivity(PhotoViewActivity.getCallIntent(getContext(), urls, imageViews, position));
        }
    };
}
