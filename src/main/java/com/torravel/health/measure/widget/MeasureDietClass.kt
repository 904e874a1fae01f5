/*
 * Renders today's diet-intake card in one of two states chosen by recordFlag. One state is a
 * prompt with a start button; the other is a progress bar of actual against expected calories,
 * with buttons to view or continue records. Callers wire it with setPresenterAndView, feed it
 * through setModel, setExpectIntakeCal and recordId, and call setColor to apply the diet icon and
 * colours. setShowData re-renders after each change. The start button opens the record screen only
 * when both a target and a record id are known; otherwise it asks the presenter to fetch them.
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
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity
import com.torravel.health.extension.bindView
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel
import com.torravel.health.measure.presentation.impl.MeasureMasterPresenterImpl
import com.torravel.health.measure.view.behavior.IMeasureMasterView
import com.torravel.health.measure.widget.dialog.MeasureDietRecordActivity
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView

class MeasureDietClass : RelativeLayout {

    /**
     * Target intake. A zero from setModel or setExpectIntakeCal is ignored, so an earlier non-zero
     * target is kept.
     */
    private var expectIntakeCal:Int = 0
    private var actualIntakeCal:Int = 0
    private var recordId:Long = 0
    /**
     * Both colours stay 0 until setColor runs, so rendering the recorded state before that gives
     * the bar zero colours.
     */
    private var lightColor:Int = 0
    private var deepColor:Int = 0
    /**
     * 1 selects the recorded layout; any other value shows the start prompt.
     */
    private var recordFlag = 0
    private var presenter : MeasureMasterPresenterImpl? = null
    private var measureMasterView : IMeasureMasterView? = null

    val sportDietIv : ImageView by bindView(R.id.sportDietIv)
    val titleTv : TextView by bindView(R.id.titleTv)
    val titleTipTv : TextView by bindView(R.id.titleTipTv)
    val startRecordBtn : SolidBgBtnTextView by bindView(R.id.startRecordBtn)
    val progressBarRly : RelativeLayout by bindView(R.id.progressBarRly)
    val bar : MeasureSportOrDietProBar by bindView(R.id.bar)
    val lookRecordBtn : SolidBgBtnTextView by bindView(R.id.lookRecordBtn)
    val continueRecordBtn : SolidBgBtnTextView by bindView(R.id.continueRecordBtn)


    /**
     * Only this constructor exists, so the view needs an AttributeSet, as when it is inflated from
     * XML.
     */
    constructor(context : Context , attrs: AttributeSet) : super(context, attrs){
        val view = LayoutInflater.from(getContext()).inflate(R.layout.measure_sport_or_diet,this,true)
        ButterKnife.bind(this,view)

        lookRecordBtn.setOnClickListener {
            measureMasterView?.navigate(DietExerciseTabActivity.getCallIntent(getContext()))
        }

        continueRecordBtn.setOnClickListener {
            showDietRecordDialog()
        }

        startRecordBtn.setOnClickListener {
            //recordId == 0表示今天没有对应的recordId是还没有添加过
            if(expectIntakeCal != 0 && recordId != 0.toLong()){
                showDietRecordDialog()
            } else {
                // Fetches the missing target or record id instead of opening the record screen
                // with incomplete data.
                presenter?.getTotalCalAndPerDayRecordId(1)
            }

        }
    }

    fun setPresenterAndView(iMeasureMasterView : IMeasureMasterView , presenter : MeasureMasterPresenterImpl) {
        this.measureMasterView = iMeasureMasterView
        this.presenter = presenter
    }


    /**
     * recordFlag and totalCalorie are always overwritten, but standardIntake only when non-zero.
     * For example, a model with standardIntake 0 arriving after a target of 1800 keeps 1800.
     */
    fun setModel(model : MeasureSportOrDietRecordModel){
        recordFlag = model.recordFlag
        actualIntakeCal = model.totalCalorie
        val standardIntake = model.standardIntake
        if(standardIntake != 0){
            expectIntakeCal = standardIntake
        }
        invalidate()
        setShowData()
    }

    /**
     * The success toast shows even for a zero value, which changes nothing else. A non-zero value
     * switches to the recorded state and first redraws the bar with the old total. It then adds
     * the new calories to the bar and to actualIntakeCal; for example, 500 plus 300 leaves 800.
     */
    fun addCalorie(calorieValue : Int) {
        ToastMaker.show(context,"记录添加成功")
        if (calorieValue != 0) {
            recordFlag = 1
            setShowData()
            bar.addCalorieValue(calorieValue.toFloat())
            actualIntakeCal += calorieValue
            invalidate()
        }
    }

    fun setShowData() {
        if(recordFlag == 1){
            titleTv.text = "今日饮食记录"
            titleTipTv.text = "您今天理想摄入的热量是"+expectIntakeCal+"kcal"
            startRecordBtn.visibility = View.GONE
            lookRecordBtn.visibility = View.VISIBLE
            continueRecordBtn.visibility = View.VISIBLE
            progressBarRly.visibility = View.VISIBLE
            bar.setType(1).setColor(lightColor,deepColor)

            // The bar receives actual and expected calories as floats, for example 800 of 1800.
            bar.calorieValue(actualIntakeCal.toFloat(), expectIntakeCal.toFloat());
        }else{
            titleTv.text = "记录一下您今天的饮食吧!"
            titleTipTv.text = "健康从饮食开始!"
            startRecordBtn.visibility = View.VISIBLE
            progressBarRly.visibility = View.GONE
            lookRecordBtn.visibility = View.GONE
            continueRecordBtn.visibility = View.GONE
        }

    }

    fun recordId(recordId : Long) {
        this.recordId = recordId
    }

    /**
     * Opens the record screen for the current recordId, which may still be 0 when reached from
     * continueRecordBtn. The fixed arguments -1 and 0 are passed as given.
     */
    fun showDietRecordDialog() {
        context.startActivity(MeasureDietRecordActivity.getCallIntent(context,recordId,-1,0))
    }

    fun setExpectIntakeCal(expectIntakeCal : Int) {
        if (expectIntakeCal != 0) {
            this.expectIntakeCal = expectIntakeCal
        }
        invalidate()
        setShowData()
    }


    /**
     * Loads the diet icon and colours from resources and styles the three buttons. It then
     * re-renders so the bar also picks up the colours; the bar reads them only inside setShowData.
     */
    fun setColor() {
        sportDietIv.setImageResource(R.drawable.measure_diet)
        lightColor = getResources().getColor(R.color.diet_button_bg)
        deepColor = getResources().getColor(R.color.diet_button_text_color)
        startRecordBtn.setSolidColorTextColor(lightColor, deepColor, 0)
        lookRecordBtn.setStrokeColorTextColor(deepColor, deepColor, 0)
        continueRecordBtn.setSolidColorTextColor(lightColor, deepColor, 0)

        setShowData()
    }
}
