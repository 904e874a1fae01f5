/*
 * A card view that lets the user start or continue logging exercise for the day, and shows the
 * calories burned so far against a daily target. The host must call init to supply the view and
 * presenter, and should call setColor so the progress bar gets its colors. setModel,
 * setExpectIntakeCal and addCalorie update the shared counters and then call setShowData.
 * setShowData switches between a prompt layout and a progress layout based on recordFlag. Button
 * clicks either ask the presenter for the day's record id or open the quick-entry dialog, whose
 * choices go back to the presenter under that id.
 */
package com.torravel.health.measure.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.torravel.health.R
import com.torravel.health.dietexercise.constant.DietExerciseConstant
import com.torravel.health.dietexercise.model.FoodModel
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity
import com.torravel.health.extension.bindView
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel
import com.torravel.health.measure.presentation.impl.MeasureMasterPresenterImpl
import com.torravel.health.measure.view.behavior.IMeasureMasterView
import com.torravel.health.measure.widget.dialog.MeasureSportRecordDialog
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView
import com.torravel.health.other.widget.dialog.MessageDialog

/**
 * Only an (Context, AttributeSet) constructor exists, so the view is meant to be inflated from
 * XML.
 */
class MeasureSportClass(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    val sportDietIv: ImageView by bindView(R.id.sportDietIv)
    val titleTv: TextView by bindView(R.id.titleTv)
    val titleTipTv: TextView by bindView(R.id.titleTipTv)
    val startRecordBtn: SolidBgBtnTextView by bindView(R.id.startRecordBtn)
    val progressBarRly: RelativeLayout by bindView(R.id.progressBarRly)
    val bar: MeasureSportOrDietProBar by bindView(R.id.bar)
    val lookRecordBtn: SolidBgBtnTextView by bindView(R.id.lookRecordBtn)
    val continueRecordBtn: SolidBgBtnTextView by bindView(R.id.continueRecordBtn)

    /**
     * A value of 1 selects the progress layout in setShowData; any other value selects the prompt
     * layout.
     */
    private var recordFlag: Int = 0
    /**
     * deepColor and lightColor stay 0 until setColor runs, and setShowData passes them to the bar
     * as they are.
     */
    private var deepColor: Int = 0
    private var lightColor: Int = 0
    private var standConsume: Int = 0
    private var calorieValue: Int = 0
    /**
     * A value of 0 means no record id for today is known yet, which makes the start button ask the
     * presenter for one.
     */
    private var recordId: Long = 0
    private var weight: Float = 0.toFloat()

    private var measureMasterView: IMeasureMasterView? = null

    private var presenter: MeasureMasterPresenterImpl? = null

    init {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.measure_sport_or_diet, this, true))
        startRecordBtn.setOnClickListener {
            // A weight of exactly 0f is treated as not yet measured, so the user is asked to
            // measure first and nothing is recorded.
            if (weight == 0f) {
                MessageDialog.Builder().setMessage("请先测量,以便获取基础计算数据").setButtonTexts("确定").setContext(getContext()).build().show()
            } else {
                if (recordId == 0L) {
                    //未获取到计划id
                    presenter?.getTotalCalAndPerDayRecordId(0)
                } else {
                    //已经获取到当天对应的计划
                    showSportRecordDialog()
                }

            }
        }

        lookRecordBtn.setOnClickListener {
            measureMasterView?.navigate(DietExerciseTabActivity.getCallIntent(getContext()))
        }

        //继续记录,弹出快速输入dialog
        continueRecordBtn.setOnClickListener { showSportRecordDialog() }
    }

    /**
     * The toast appears even when cal is 0, but only a nonzero cal switches to the progress
     * layout; for example, 100 plus 50 gives 150 drawn against standConsume.
     */
    fun addCalorie(cal: Int) {
        ToastMaker.show(getContext(),"记录添加成功")
        calorieValue += cal
        if (cal != 0) {
            recordFlag = 1
            setShowData()
            this.invalidate()
        }
    }

    /**
     * Returns this for chaining; the display is not refreshed.
     */
    fun recordId(recordId: Long): MeasureSportClass {
        this.recordId = recordId
        return this
    }

    /**
     * Ends by calling setShowData so the current layout repaints with the new colors.
     */
    fun setColor(): Unit {
        sportDietIv.setImageResource(R.drawable.measure_sport)
        lightColor = resources.getColor(R.color.sport_button_bg)
        deepColor = resources.getColor(R.color.sport_text_progress_color)

        startRecordBtn.setSolidColorTextColor(lightColor, deepColor, 0)

        lookRecordBtn.setStrokeColorTextColor(deepColor, deepColor, 0)

        continueRecordBtn.setSolidColorTextColor(lightColor, deepColor, 0)

        setShowData()
    }

    /**
     * Stores the weight only, without redrawing; the start button's check and the sport query
     * screen read it.
     */
    fun setCurrentWeight(weight: Float) {
        this.weight = weight
    }

    /**
     * standConsume is shown in the tip text and used as the bar's full scale.
     */
    fun setExpectIntakeCal(standConsume: Int): Unit {
        this.standConsume = standConsume
        setShowData()
        this.invalidate()
    }

    /**
     * All three counters are replaced by the model's values, which discards anything added through
     * addCalorie.
     */
    fun setModel(model: MeasureSportOrDietRecordModel) {
        recordFlag = model.recordFlag
        calorieValue = model.totalCalorie
        standConsume = model.standardConsume
        this.invalidate()
        setShowData()
    }

    fun setShowData() {
        if (recordFlag == 1) {
            titleTv.text = "今日运动记录"
            titleTipTv.text = "你今天理想消耗的热量是" + standConsume + "kcal"
            startRecordBtn.setVisibility(View.GONE)
            lookRecordBtn.visibility=View.VISIBLE
            continueRecordBtn.setVisibility(View.VISIBLE)
            progressBarRly.setVisibility(View.VISIBLE)
            // In the progress layout the bar is set to type 0 and given the colors from setColor.
            bar.setType(0).setColor(lightColor, deepColor)
            // The bar receives consumed and target as floats, for example 150f of 300f.
            bar.calorieValue(calorieValue.toFloat(), standConsume.toFloat())
        } else {
            titleTv.text = "记录一下你今天的运动吧!"
            titleTipTv.text = "想人鱼线、马甲线，那就运动起来吧!"
            startRecordBtn.setVisibility(View.VISIBLE)
            progressBarRly.setVisibility(View.GONE)
            lookRecordBtn.visibility=View.GONE
            continueRecordBtn.visibility=View.GONE
        }
    }

    /**
     * Each selection is sent to the presenter under the current recordId; the dialog itself stores
     * nothing in this view.
     */
    fun showSportRecordDialog() {
        MeasureSportRecordDialog.
                Builder().
                listener(object :MeasureSportRecordDialog.RecordSportListener{
            override fun onClickRecord(category: Int,name: String ,perCalorie:Int ) {
              // 记录，设置运动动作增加卡路里
                var model: FoodModel = FoodModel()
                // recordCal is set equal to perCalorie, so one tap records one unit of the chosen
                // exercise's calories.
                model.foodType = 2//添加动作
                model.category = category
                model.name = name
                model.perCalorie = perCalorie
                model.recordCal = perCalorie

                presenter?.addMultipleFoodList(model, recordId, 1);
            }

            override fun onClickSportQuery(type: Int) {
                //动作查询
                var intent = SportFirstQueryActivity.getCallIntent(getContext(),type,weight,DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT)
                measureMasterView?.navigate(intent)
            }

        })
                .setContext(getContext())
                .setButtonTexts(arrayOf("取消", "记录"))
                .build()
                .show()
    }

    /**
     * Until this runs, the presenter and navigation calls in the click handlers are skipped by the
     * safe calls, so clicks do nothing.
     */
    fun init(iMeasureMasterView: IMeasureMasterView, presenter: MeasureMasterPresenterImpl) {
        this.measureMasterView = iMeasureMasterView
        this.presenter = presenter
    }

}
