/*
 * Pages through six full-size images, one per girth measurement. Each page is a new `ImageView`
 * added to the container on instantiate and removed on destroy. The image order starts with bust,
 * then waistline and hip, so page indices do not match the row indices used in
 * `GirthRecordNewAdapter`.
 */
package com.torravel.health.user.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.torravel.health.R

class GirthViewPager : PagerAdapter() {
    val imgResId: Array<Int> = arrayOf(
        R.drawable.bust_measure_explain,
        R.drawable.waistline_measure_explain,
        R.drawable.hip_measure_explain,
        R.drawable.upper_arm_measure_explain,
        R.drawable.thigh_measure_explain,
        R.drawable.calf_measure_explain
    )

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set as background, so the image is stretched over the full page.
        imageView.setBackgroundResource(imgResId[position])
        container.addView(imageView)
        return imageView
    }

    /**
     * The page key returned by `instantiateItem` is the view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // Fixed at six, the size of `imgResId`.
        return 6
    }
}
