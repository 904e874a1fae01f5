/*
 * Shows six fixed girth rows, each with a name from string resources and a value in cm, and opens
 * a PickValueView under at most one row at a time. mClickIndex holds the open row, and a tap
 * changes it and then rebinds every row, so the row that was open before closes. When the picker
 * value changes, leftValue is stored in that position's private field and the row label is
 * updated. initGirthValues returns the six stored values in position order. The lazy arrays give
 * each picker its range of values.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.user.view.widget.PickValueView

class GirthRecordAdapter(val context: Context, val userGirthRv: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The order must match the position constants 0 to 5, and the item count is this array's size,
     * 6.
     */
    val girthListStr: Array<String> = arrayOf(context.resources.getString(R.string.waistline_text), context.resources.getString(R.string.hip_text), context.resources.getString(R.string.bust_text), context.resources.getString(R.string.upper_arm_text), context.resources.getString(R.string.thigh_text), context.resources.getString(R.string.calt_text))
    /**
     * -1 means no row is open; otherwise it is the position whose picker is shown.
     */
    private var mClickIndex = -1

    /**
     * Stored values start at 0, so a row reads "0 cm" until its picker reports a value.
     */
    private var waistlineValue = 0
    private var hipValue = 0
    private var bustValue = 0
    private var upperArmValue = 0
    private var thighValue = 0
    private var caltValue = 0

    interface GirthOnclickListener {
        /**
         * flag is true when the tapped row opened and false when it closed.
         */
        fun onItemClick(position: Int, flag: Boolean)
    }

    private var mGirthOnclickListener: GirthOnclickListener? = null

    fun setGirthOnclickListener(listener: GirthOnclickListener) {
        mGirthOnclickListener = listener
    }

    override fun getItemCount(): Int {
        return girthListStr.size
    }

    /**
     * Returns the current values, not defaults, in the same order as girthListStr.
     */
    fun initGirthValues(): Array<Int> {
        return arrayOf(waistlineValue, hipValue, bustValue, upperArmValue, thighValue, caltValue)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserGirthViewHolder) {
            holder.girthNameTv.text = girthListStr[position]
            val value = when (position) {
                WAISTLINE_POSITION -> {
                    waistlineValue
                }
                HIP_POSITION -> {
                    hipValue
                }
                BUST_POSITION -> {
                    bustValue
                }
                UPPER_ARM_POSITION -> {
                    upperArmValue
                }
                THIGH_POSITION -> {
                    thighValue
                }
                CALT_POSITION -> {
                    caltValue
                }
                else -> 0
            }
            holder.girthValueTv.text = "${value} cm"
            holder.girthContainerRly.setOnClickListener {
                val flag: Boolean
                // isSelected was set on the last bind and is true only for the open row. A tap on
                // the open row closes it. A tap on any other row moves the opening there: with row
                // 2 open, tapping row 4 sets mClickIndex to 4 with flag true.
                if (it.isSelected) {
                    flag = false
                    mClickIndex = -1
                } else {
                    flag = true
                    mClickIndex = position
                }
                // Rebinding all rows is what closes the row that was open before, and it runs
                // before the listener is told.
                notifyDataSetChanged()
                mGirthOnclickListener?.onItemClick(position, flag)
            }
            if (mClickIndex == position && mClickIndex < girthListStr.size) {
                holder.pickView.visibility = View.VISIBLE
                holder.girthContainerRly.isSelected = true
                // Picker data is set again on every bind of the open row.
                showPickview(holder, position)
            } else {
                holder.pickView.visibility = View.GONE
                holder.girthContainerRly.isSelected = false
            }
        }
    }

    /**
     * The value shown first is index 20 of the chosen list: waistline 30+20=50, hip and bust
     * 50+20=70, upper arm and calt 15+20=35, thigh 20+20=40. Bust uses the hip list, and upper arm
     * uses the calt list.
     */
    private fun showPickview(holder: UserGirthViewHolder, position: Int) {
        when (position) {
            WAISTLINE_POSITION -> {
                holder.pickView.setValueData(dataWaistlineSourceList, dataWaistlineSourceList[20])
            }
            HIP_POSITION -> {
                holder.pickView.setValueData(dataHipSourceList, dataHipSourceList[20])
            }
            BUST_POSITION -> {
                holder.pickView.setValueData(dataHipSourceList, dataHipSourceList[20])
            }
            UPPER_ARM_POSITION -> {
                holder.pickView.setValueData(dataCaltlineSourceList, dataCaltlineSourceList[20])
            }
            THIGH_POSITION -> {
                holder.pickView.setValueData(dataThighSourceList, dataThighSourceList[20])
            }
            CALT_POSITION -> {
                holder.pickView.setValueData(dataCaltlineSourceList, dataCaltlineSourceList[20])
            }
        }
        // Only leftValue is stored. The cast assumes the picker reports an Int, which is what the
        // arrays below hold.
        holder.pickView.setOnSelectedChangeListener { view, leftValue, middleValue, rightValue ->
            when (position) {
                WAISTLINE_POSITION -> waistlineValue = leftValue as Int
                HIP_POSITION -> hipValue = leftValue as Int
                BUST_POSITION -> bustValue = leftValue as Int
                UPPER_ARM_POSITION -> upperArmValue = leftValue as Int
                THIGH_POSITION -> thighValue = leftValue as Int
                CALT_POSITION -> caltValue = leftValue as Int
            }
            // Sets this holder's label directly, with no rebind.
            holder.girthValueTv.text = "${leftValue} cm"
        }
    }

    companion object {
        /**
         * These positions index girthListStr and pick the stored field in bind and in the picker
         * callback.
         */
        val WAISTLINE_POSITION = 0
        val HIP_POSITION = 1
        val BUST_POSITION = 2
        val UPPER_ARM_POSITION = 3
        val THIGH_POSITION = 4
        val CALT_POSITION = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.user_girth_item, parent, false)
        return UserGirthViewHolder(view)
    }

    inner class UserGirthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These ids must exist in user_girth_item, because findViewById's result is assigned to
         * non-null types.
         */
        val girthContainerRly: RelativeLayout = itemView.findViewById(R.id.girth_container)
        val girthNameTv: TextView = itemView.findViewById(R.id.girth_name)
        val girthValueTv: TextView = itemView.findViewById(R.id.baby_girth_value)
        val deleteValueIv: ImageView = itemView.findViewById(R.id.delete_girth_value)
        val pickView: PickValueView = itemView.findViewById(R.id.girth_pickValue)
    }

    // 臀围
     val dataHipSourceList: Array<Int?> by lazy {
        // 101 values, from 50 to 150, built the first time a hip or bust picker is shown.
        val integers = arrayOfNulls<Int>(101)
        for (i in 0 until integers.size) {
            integers[i] = i + 50
        }
        integers
    }
    // 大腿围
    val dataThighSourceList: Array<Int?> by lazy {
        // 131 values, from 20 to 150.
        val integers = arrayOfNulls<Int>(131)
        for (i in 0 until integers.size) {
            integers[i] = i + 20
        }
        integers
    }
    // 小腿 上臂
    val dataCaltlineSourceList: Array<Int?> by lazy {
        // 86 values, from 15 to 100, shared by the upper arm and calt rows.
        val integers = arrayOfNulls<Int>(86)
        for (i in 0 until integers.size) {
            integers[i] = i + 15
        }
        integers
    }
    // 腰围
     val dataWaistlineSourceList: Array<Int?> by lazy {
        // 121 values, from 30 to 150.
        val integers = arrayOfNulls<Int>(121)
        for (i in 0 until integers.size) {
            integers[i] = i + 30
        }
        integers
    }
}
