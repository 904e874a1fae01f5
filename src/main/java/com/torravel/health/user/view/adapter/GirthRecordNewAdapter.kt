/*
 * Shows six body-girth rows in a RecyclerView, each with an icon, a name, a ruler, a value text
 * and a delete button. Per-row state lives in four maps keyed by row index: `map` for visibility,
 * `isLine`, `mapDefaultValue` for the ruler position and `mapValue` for the recorded value.
 * Binding, delete clicks and ruler callbacks all read and write these maps. `setDefaultValue`
 * loads a day's record, fills zero entries with sex-based defaults and rebinds. `initGirthValues`
 * then reads the rows back as six floats.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.domain.other.drawable.GradientDrawableUtils
import com.torravel.health.extension.getThemeColor
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserGirthCurDayModel
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.view.widget.GirthRulerView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class GirthRecordNewAdapter(
    val context: Context,
    val userGirthRv: RecyclerView,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Computed once on first use and shared by the delete button background, its text and the
     * ruler.
     */
    val stateTextColor: Int by lazy { context.getThemeColor() }
    val user: UserModel? by lazy { CurUser.curUser }
    /**
     * Stays true until a record with a non-empty time is loaded or any ruler is dragged. While it
     * is true, binding hides the value, the delete button and the marker line on every row,
     * whatever the per-row maps say.
     */
    var hasDefaultValue: Boolean = true
    /**
     * The order of this array fixes what indices 0 to 5 mean in every map, in `girthRecordIcons`
     * and in `initDefaultValue` and `initStartAndEndValue`.
     */
    val girthListStr: Array<String> =
        arrayOf(
            context.resources.getString(R.string.waistline_text),
            context.resources.getString(R.string.hip_text),
            context.resources.getString(R.string.bust_text),
            context.resources.getString(R.string.upper_arm_text),
            context.resources.getString(R.string.thigh_text),
            context.resources.getString(R.string.calt_text)
        )
    val girthRecordIcons = arrayOf(
        R.drawable.waistline_report,
        R.drawable.hip_report,
        R.drawable.bust_report,
        R.drawable.upper_arm_report,
        R.drawable.thigh_report,
        R.drawable.calf_report
    )


    // visibility of the value and delete views per item
    internal val map by lazy {
        hashMapOf(
            0 to View.VISIBLE,
            1 to View.VISIBLE,
            2 to View.VISIBLE,
            3 to View.VISIBLE,
            4 to View.VISIBLE,
            5 to View.VISIBLE
        )
    }

    /**
     * Ruler position for each row. It starts at 50 and is overwritten by `setDefaultValue` and by
     * every ruler value change, even on rows without a marker line.
     */
    internal val mapDefaultValue by lazy {
        hashMapOf(
            0 to 50f,
            1 to 50f,
            2 to 50f,
            3 to 50f,
            4 to 50f,
            5 to 50f
        )
    }

    /**
     * Value reported for each row. It changes only while that row's `isLine` is true and is reset
     * to 0 by delete.
     */
    internal val mapValue by lazy {
        hashMapOf(
            0 to 0f,
            1 to 0f,
            2 to 0f,
            3 to 0f,
            4 to 0f,
            5 to 0f
        )
    }


    // whether the ruler draws its marker line per item
    internal val isLine by lazy {
        hashMapOf(
            0 to true,
            1 to true,
            2 to true,
            3 to true,
            4 to true,
            5 to true
        )
    }


    override fun getItemCount(): Int = girthListStr.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is UserGirthViewHolder) {
            // Holders are not recycled, so the click and ruler listeners that capture this holder
            // and index `i` stay tied to one row.
            holder.setIsRecyclable(false)
            holder.girthIconIv.imageResource = girthRecordIcons[i]
            holder.girthNameTv.text = girthListStr[i]
            holder.girthDeleteTv.background =
                GradientDrawableUtils.getColorDrawable(context, stateTextColor, R.drawable.delete_background)
            holder.girthDeleteTv.textColor = stateTextColor
            // Delete clears `mapValue` so `initGirthValues` reports 0 for this row.
            // `mapDefaultValue` is left alone, so the ruler keeps its position.
            holder.girthDeleteTv.setOnClickListener {
                holder.girthValueTv.visibility = View.INVISIBLE
                it.visibility = View.INVISIBLE
                map[i] = View.INVISIBLE
                isLine[i] = false
                holder.rulerView.drawLine = isLine[i]!!
                mapValue[i] = 0f
            }
            setGirthData(holder, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.user_girth_record_item, parent, false)
        return UserGirthViewHolder(view)
    }

    /**
     * An empty `time` marks the record as absent, so every row is shown without a line. Any zero
     * field is replaced by a default and its row is hidden. For example, waistline 0 for a man
     * puts the ruler at 80 with no marker line. Rows with non-zero values keep their current `map`
     * and `isLine` entries.
     */
    fun setDefaultValue(model: UserGirthCurDayModel) {
        if (model.time.isEmpty()) {
            hasDefaultValue = true
        } else {
            hasDefaultValue = false
        }
        mapDefaultValue[0] = model.waistline
        mapDefaultValue[1] = model.hip
        mapDefaultValue[2] = model.bust
        mapDefaultValue[3] = model.upperArm
        mapDefaultValue[4] = model.thigh
        mapDefaultValue[5] = model.calf
        mapDefaultValue.entries.forEach {
            if (it.value == 0f) {
                mapDefaultValue[it.key] = initDefaultValue(it.key)
                isLine[it.key] = false
                map[it.key] = View.INVISIBLE
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Gives 0 when there is no current user. Index 5 and any other index give the same values.
     */
    fun initDefaultValue(i: Int): Float {

        if (user != null) {
            return when (i) {
                0 -> {
                    if (user!!.isMan) 80f else 70f
                }
                1 -> {
                    if (user!!.isMan) 100f else 90f
                }
                2 -> {
                    if (user!!.isMan) 80f else 85f
                }
                3 -> {
                    if (user!!.isMan) 28f else 28f
                }
                4 -> {
                    if (user!!.isMan) 58f else 53f
                }
                5 -> {
                    if (user!!.isMan) 38f else 30f
                }
                else -> {
                    if (user!!.isMan) 38f else 30f
                }
            }
        } else return 0f
    }

    /**
     * Returns [start, end] of the ruler scale per row; for example, waistline spans 30 to 150.
     * Indices outside 0 to 5 get 20 to 150.
     */
    fun initStartAndEndValue(i: Int): IntArray {
        return when (i) {
            0 -> {
                intArrayOf(30, 150)
            }
            1 -> {
                intArrayOf(50, 150)
            }
            2 -> {
                intArrayOf(50, 150)
            }
            3 -> {
                intArrayOf(15, 100)
            }
            4 -> {
                intArrayOf(20, 150)
            }
            5 -> {
                intArrayOf(15, 100)
            }
            else -> {
                intArrayOf(20, 150)
            }
        }


    }

    /**
     * Returns values in row order. A row whose marker line is off yields 0f, whatever its
     * `mapValue` holds.
     */
    fun initGirthValues(): Array<Float?> {
        val value = arrayOfNulls<Float>(6)
        for (i in 0 until 6) {
            if (isLine[i]!!) {
                value[i] = mapValue[i]
            } else value[i] = 0f
        }

        return value

    }

    inner class UserGirthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val girthNameTv: TextView = itemView.findViewById<TextView>(R.id.girth_record_name)!!
        val girthIconIv: ImageView = itemView.findViewById<ImageView>(R.id.girth_record_icon)!!
        val rulerView: GirthRulerView = itemView.findViewById<GirthRulerView>(R.id.girth_rulerview)!!
        val girthValueTv: TextView = itemView.findViewById<TextView>(R.id.girth_record_value)!!
        val girthDeleteTv: TextView = itemView.findViewById<TextView>(R.id.girth_record_delete)!!
    }

    /**
     * `hasDefaultValue` is read only here, at bind time, so changing it later has no effect on
     * rows already on screen until they are bound again.
     */
    private fun setGirthData(holder: UserGirthViewHolder, i: Int) {
        if (hasDefaultValue) {
            holder.girthDeleteTv.visibility = View.INVISIBLE
            holder.girthValueTv.visibility = View.INVISIBLE
            holder.rulerView.drawLine = false
        } else {
            holder.girthDeleteTv.visibility = map[i]!!
            holder.girthValueTv.visibility = map[i]!!
            holder.rulerView.drawLine = isLine[i]!!
        }
        holder.rulerView.defaultValue = mapDefaultValue[i]!!
        holder.rulerView.themeColor = stateTextColor
        val ints = initStartAndEndValue(i)
        holder.rulerView.startValue = ints[0]
        holder.rulerView.endValue = ints[1]
        // `onMove` shows this row and turns on its line. The other rows stay as they were until
        // they are bound again.
        holder.rulerView.valueChangeListener = object : GirthRulerView.OnValueChangeListener {
            override fun onMove() {
                hasDefaultValue = false
                holder.girthValueTv.visibility = View.VISIBLE
                holder.girthDeleteTv.visibility = View.VISIBLE
                map[i] = View.VISIBLE
                isLine[i] = true
                holder.rulerView.drawLine = isLine[i]!!
            }

            // `mapDefaultValue` is updated on every change, so a later rebind puts the ruler back
            // at this value.
            override fun onValueChange(value: Float) {
                holder.girthValueTv.text =
                    UIUtils.scaleStrAndUnit(value.toString(), " cm", 16, 12)
                mapDefaultValue[i] = value
                if (isLine[i]!!) mapValue[i] = value

            }

        }
        // Called after all ruler properties and the listener are set.
        holder.rulerView.notifyView()

    }

}
