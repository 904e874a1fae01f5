/*
 * Lays out the images of a post either as one picture sized by its aspect ratio or as a grid of up
 * to maxSize square cells. setData is the entry point: it copies the list, picks column and row
 * counts, creates or hides wrapper views, requests layout and starts loading. onMeasure turns the
 * column count into a cell size and total height, and onLayout places the visible cells by row and
 * column. A single image uses its own singleIv view, whose size depends on the bmWidth and
 * bmHeight that show writes into the first ImageData once the bitmap has downloaded.
 */
package com.torravel.health.main.widget.ninegridview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.torravel.health.R
import com.torravel.health.clubcircle.apiresult.ImageData
import com.torravel.health.other.image.ImageUtils
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * 圈子动态图片容器
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
:ViewGroup(context, attrs, defStyleAttr){

    /**
     * An image whose width/height ratio is below this counts as a long image; in onMeasure it is
     * then drawn at longImageShowRatio instead of its true ratio.
     */
    private val longImageRatio = 0.4f
    private val longImageShowRatio = 0.8f
    private var singleImageLoaded = false

    /**
     * getImageCount clamps the data size to this value, so entries past it stay in mImageData but
     * get no view.
     */
    var maxSize = 9

    //图片间隔
    var gridSpacing = 3
    /**
     * Set in setData from the image count: 1 for one image, 2 for two or four, otherwise 3.
     * onMeasure divides by it, so setData must run before the view is measured with data.
     */
    private var columnCount:Int = 0
    private var rowCount:Int = 0
    /**
     * The view list depends on the mode: only singleIv for one image, otherwise the whole grid
     * pool, hidden cells included.
     */
    var onItemClickListener: ((view: NineGridViewWrapper, mImageData: List<ImageData>, mImageView: List<ImageView>, index: Int) -> Unit)? = null

    private var singleIv:NineGridViewWrapper? = null
    private val mImageData = mutableListOf<ImageData>()
    private var gridWidth:Int = 0
    private var gridHeight:Int = 0
    /**
     * Grows to the largest count seen so far and never shrinks; surplus cells are only set GONE.
     */
    private var imageViews:ArrayList<NineGridViewWrapper> = arrayListOf()
    init {
        // Converts the 3dp default to pixels, e.g. 9px at density 3; a value assigned later is
        // used as pixels.
        gridSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing.toFloat(), context.resources.displayMetrics).toInt()
        imageViews = arrayListOf()
    }

    /**
     * 获取一个对应索引的ImageView
     */
    private fun getImageView(index: Int): NineGridViewWrapper {
        val imageView = NineGridViewWrapper(context)
        imageView.setOnClickListener{
            if(mImageData.size == 0) return@setOnClickListener
            onItemClickListener?.invoke(imageView,
                mImageData,
                if(mImageData.size == 1) listOf(singleIv!!)
                else imageViews,
                index)
        }
        return imageView
    }

    /**
     * 图片张数改变之后就要增加或者减少ImageView的数量
     */
    private fun prepareImageViews() {
        val imageCount = getImageCount()
        if (imageCount == 1) {
            if (singleIv == null) {
                singleIv = getImageView(0)
                // MATRIX draws with the view's image matrix instead of fitting the bitmap;
                // onMeasure passes the sizes to initMatrix for a portrait image.
                singleIv?.scaleType = ImageView.ScaleType.MATRIX
                addView(singleIv, generateDefaultLayoutParams())
            }
            singleIv!!.visibility = View.VISIBLE
            imageViews.forEach { it.visibility = View.GONE }

        } else {
            singleIv?.visibility = View.GONE

            // Creates only the missing cells, e.g. a pool of 3 and 5 images adds indices 3 and 4.
            if (imageViews.size <= imageCount - 1) {
                for (i in imageViews.size..imageCount - 1) {
                    val imageView = getImageView(i)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    addView(imageView, generateDefaultLayoutParams())
                    imageViews.plusAssign(imageView)
                }
            }
            for (i in 0..imageCount - 1){
                imageViews.get(i).visibility = View.VISIBLE
            }
            for (i in imageCount..imageViews.size - 1){
                imageViews.get(i).visibility = View.GONE
            }
        }
    }

    /**
     * 显示图片
     */
    private fun showImage() {
        if(mImageData.isEmpty()) return
        val imageCount = getImageCount()
        // One image is downloaded as a bitmap rather than bound straight to the view, so show can
        // record its pixel size; the placeholder covers the wait.
        if (mImageData.size == 1){
            if(singleIv != null){
                singleIv?.setImageResource(R.drawable.topic_default_bg)
            }
            ImageUtils.downloadImage(mImageData.get(0).enlarge, object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String, view: View?, loadedImage: Bitmap) {
                    show(loadedImage, imageUri)
                }
            })
        }else{
            //显示在Image中
            for (i in 0..imageCount - 1) {
                val imageView = imageViews.get(i)
                //加载图片
                ImageUtils.displayImage(mImageData.get(i).enlarge, imageView, R.drawable.topic_default_bg)
            }
        }

    }

    /**
     * 获取imageView的个数
     */
    fun getImageCount(): Int{
        return if (mImageData.size < maxSize) mImageData.size else maxSize
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (mImageData.isEmpty()) return
        val imageCount = getImageCount()
        if (mImageData.size == 1) {
            val width = r - l
            val height = b - t
            singleIv!!.layout(paddingLeft, paddingTop, paddingLeft + width, paddingTop + height)
        } else {
            //根据图片个数设置图片的位置
            for (i in 0..imageCount - 1) {
                val childrenView = imageViews.get(i)
                // Row-major placement: with 3 columns, index 4 goes to row 1, column 1.
                val rowNum = i / columnCount
                val columnNum = i % columnCount
                val left = paddingLeft + columnNum * (gridWidth + gridSpacing)
                val top = paddingTop + rowNum * (gridHeight + gridSpacing)
                val right = left + gridWidth
                val bottom = top + gridHeight
                childrenView.layout(left, top, right, bottom)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = 0

        // With no width yet or no data, the view keeps its current height.
        if (width == 0 || mImageData.isEmpty()) {
            setMeasuredDimension(width, this.height)
            return
        }

        //每个格子为正方形，宽度按三列计算
        gridWidth = (width - paddingLeft - paddingRight - gridSpacing * 2) / columnCount
        gridHeight = gridWidth

        // Sizing by aspect ratio needs the size stored by show; before that, a single image takes
        // the else branch and gets one cell's height at the full spec width.
        if (mImageData.size <= 1 && mImageData.get(0).bmWidth != 0) {
            val imgData = mImageData.get(0)
            if (imgData.bmWidth == 0) {
                width = gridWidth
                height = gridHeight + paddingBottom + paddingTop
            } else {
                var imageWidth = imgData.bmWidth.toFloat()
                var imageHeight = imgData.bmHeight.toFloat()
                val whRatio = imageWidth / imageHeight
                // Landscape: 800x400 has ratio 2, so the width is one cell and the height is half
                // a cell plus vertical padding.
                if (imageWidth > imageHeight) {
                    //定义宽高按照最大值计算
                    width = gridWidth
                    height = (width / whRatio).toInt() + paddingTop + paddingBottom
                } else {
                    //定义宽高按照最小值计算
                    val newRatio = if (whRatio < longImageRatio) longImageShowRatio else whRatio
                    height = gridHeight
                    width = (height * newRatio).toInt()
                    height = height + paddingBottom + paddingTop
                    if(singleIv != null){
                        singleIv?.initMatrix(imgData.bmWidth, imgData.bmHeight, width, height)
                    }
                }
            }
            width += paddingLeft + paddingRight

        } else {
            // E.g. two rows of 94px with 9px spacing give 197px plus vertical padding.
            height = rowCount * gridHeight + (rowCount - 1) * gridSpacing + paddingTop + paddingBottom
        }

        setMeasuredDimension(width, height)

    }

    fun setData(imageData: List<ImageData>) {
        singleImageLoaded = false
        mImageData.clear()
        if (imageData.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mImageData.addAll(imageData)

        if (getImageCount() == 1) {
            columnCount = 1
        } else if (getImageCount() == 4 || getImageCount() == 2) {
            columnCount = 2
        } else {
            columnCount = 3
        }
        // Ceiling division: 5 images in 3 columns give 1 + 1 = 2 rows.
        rowCount = getImageCount() / columnCount + if (getImageCount() % columnCount != 0) 1 else 0

        // The views must exist before showImage binds images to imageViews by index.
        prepareImageViews()
        requestLayout()
        showImage()
    }
    fun show(bitmap: Bitmap, url: String) {
        if(mImageData.isEmpty()) return
        val current = mImageData.get(0)
        // Matches the finished download against the current first image, so a late bitmap from a
        // replaced data set is ignored.
        if (current.enlarge?.contains(url) == true) {
            singleImageLoaded = true
            // Writes the size into the shared ImageData, which onMeasure reads to size the single
            // view.
            current.bmWidth = bitmap.width
            current.bmHeight = bitmap.height
            singleIv!!.setImageBitmap(bitmap)
            val whRatio = current.bmWidth.toFloat() / current.bmHeight
            singleIv!!.isLongImage = whRatio < longImageRatio
        }
    }
}
