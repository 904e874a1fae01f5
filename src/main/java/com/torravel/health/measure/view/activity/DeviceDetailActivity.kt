/*
 * Shows one scale or wristband with its logo, name, bind time, maker text and indicator tags, plus
 * delete and choose or bind buttons. It opens in one of two ways. A QR-code link in the intent
 * data makes initView build a TorraVelDeviceModel from the path and fetch its info before drawing.
 * A device-list intent carrying a parcelled model, bind time and list index makes it draw at once.
 * showView builds the whole layout with the Anko DSL and keeps key views in lateinit fields that
 * later callbacks touch. Button actions go to DeviceDetailPresenter or BleCase, whose results come
 * back through chooseDeviceBack, editNameSus and deleteSuccess; the choose and bind paths both end
 * in jumpActivity.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.torravel.health.R
import com.torravel.health.airhealth.view.activity.WebActivity
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.domain.measure.TorraVelDevice
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.getBackgroudColor
import com.torravel.health.extension.getDividerColor
import com.torravel.health.extension.getTitleColor
import com.torravel.health.extension.font
import com.torravel.health.extension.font2
import com.torravel.health.extension.style
import com.torravel.health.extension.itemSpace
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.presentation.impl.DeviceDetailPresenter
import com.torravel.health.measure.presentation.impl.DeviceDetailView
import com.torravel.health.measure.store.BindDeviceDao
import com.torravel.health.measure.widget.FlowLayout
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.dialog.TextInputDialog
import com.torravel.health.user.model.CurUser

import org.jetbrains.anko.*

import androidx.localbroadcastmanager.content.LocalBroadcastManager
/**
 * Implements DeviceDetailView so that the presenter, built with this activity, can call back into
 * it once an edit, delete or choose finishes.
 */
class DeviceDetailActivity : KotlinActivityWithPresenter<DeviceDetailPresenter,DeviceDetailView>(),DeviceDetailView{

    /**
     * All the lateinit view fields are assigned only inside showView, so any callback that reads
     * them, such as editNameSus with nameTv, relies on showView having run first.
     */
    lateinit var logoImageView: ImageView
    lateinit var nameTv: TextView
    lateinit var timeTv: TextView
    lateinit var editIv: ImageView
    lateinit var descriptiveTv: TextView
    lateinit var indexDesTv: TextView
    lateinit  var companyNameTv: TextView

    /**
     * Holds one rounded tag per indicator name and is hidden for wristbands.
     */
    lateinit var indexFlowLayout: FlowLayout
    lateinit var indexScrollView: ScrollView
    /**
     * Null until initView fills it, either from the scanned path or from the intent extra; later
     * code reads it with !! on that basis.
     */
    var model : TorraVelDeviceModel ?= null
    /**
     * Bind-time text shown under the name, taken from the intent extra or, on the QR path, from
     * the locally bound record; it stays empty for an unbound scanned device.
     */
    var time : String = ""
    /**
     * Position of this device in the caller's list, passed to deleteBindDevice; it stays 0 on the
     * QR path, where it is not used.
     */
    var index : Int = 0
    /**
     * Set only on the QR path, and it makes delete call deleteBindDeviceFromCode instead of the
     * index-based deleteBindDevice.
     */
    var isCodeFlag = false;//判断是否从二维码跳转过来

    override val presenter = DeviceDetailPresenter(this)

    /**
     * Extra keys and local-broadcast actions shared with the screens that open this one or listen
     * for device changes.
     */
    companion object{
        const val KEY_BIND_DEVICE_TIME = "key_bind_device_time"
        const val KEY_CHOOSE_DEVICE_INDEX = "key_choose_device_index"
        const val KEY_ALIAS_CHANGE_DEVICE = "key_alias_change_device"
        const val KEY_CURRENT_DEVICE = "key_current_device"
        const val KEY_TORRAVEL_DEVICE_INFO = "key_torravel_device_model"
        const val INTENT_DEVICE_ALIS_CHANGE = "intent_device_alis_change"
        const val INTENT_DELETE_DEVICE = "intent_delete_device"
        const val INTENT_CURRENT_DEVICE_CHANGE = "intent_current_device_change"
        // Puts exactly the three extras that the non-QR branch of initView reads; that branch
        // unwraps the time with !!, so an intent without it throws there.
        fun getCallIntent(context : Context,model : TorraVelDeviceModel,time : String,index : Int) : Intent{
            return Intent(context,DeviceDetailActivity::class.java).putExtra(KEY_TORRAVEL_DEVICE_INFO,model).putExtra(KEY_BIND_DEVICE_TIME,time).putExtra(KEY_CHOOSE_DEVICE_INDEX,index)
        }
    }

    /**
     * Picks the entry path by whether the intent carries a data URI: with one it is a scanned
     * code, without one it is a list entry.
     */
    override fun initView() {
        var intent  = getIntent()
        if(intent != null && intent.getData() != null){
            //二维码跳转到此
            var url = intent.getData()
            var link = url?.path
            // Drops the first 8 characters of the URI path and splits the rest on "/". Segment 0
            // is the brand and segment 1 the encoded MAC and model, so a path with fewer segments
            // is reported as unrecognized.
            var mac = link?.takeIf { it.length >= 8 }?.substring(8)?.split("/")
            // A segment 1 shorter than 14 characters would make the substring calls below throw,
            // so it is turned away here with a toast, and the screen closes before any layout
            // exists.
            if (mac == null || mac.size < 2 || mac[1].length < 14) {
                Toast.makeText(this, "未识别该二维码,请重试", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // Set before the async lookup so that the delete button wired in showView later uses
            // the QR-specific presenter call.
            isCodeFlag = true
            // The scanned code's characters 8-14 come first and 0-6 last, so a code starting
            // "AABBCCxxDDEEFF" yields "DD:EE:FF:AA:BB:CC". It needs at least 14 characters.
            var macS = StringBuffer().append(mac!![1].substring(8, 10)).append(":").append(mac!![1].substring(10, 12)).append(":").append(mac!![1].substring(12, 14)).append(":").append(mac!![1].substring(0, 2)).append(":").append(mac!![1].substring(2, 4)).append(":").append(mac!![1].substring(4, 6)).toString()

            val brand = mac!![0]
            // Internal model is characters 6–8 plus everything after 14, so a code
            // "AABBCCxyDDEEFF12" gives "xy12".
            val id = mac!![1].substring(6, 8) + mac!![1].substring(14)

            model = TorraVelDeviceModel()
            model!!.mac = macS
            model!!.scaleName = brand
            model!!.internalModel = id

            // No layout is built until this lookup answers; on error only a toast shows, and the
            // activity stays open with nothing drawn.
            var deviceInfoCase = DeviceInfoCase()
            deviceInfoCase.getDeviceInfoWithScaleName(brand, id, macS).subscribe(object: DefaultSubscriber<DeviceInfoModel>(){
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ToastMaker.show(this@DeviceDetailActivity,e?.message)
                }

                override fun onNext(deviceInfo: DeviceInfoModel?) {
                    model?.deviceInfo = deviceInfo
                    if (deviceInfo != null) {
                        model?.deviceType = deviceInfo.deviceType
                    }
                    // Bind state comes from the local store keyed by the rebuilt MAC, not from the
                    // server info. A bound device gets its bind time, time text and alias, so the
                    // title and delete button match a list entry.
                    var torraVelDevice : TorraVelDevice?  = BindDeviceDao.getTorraVelDevice(macS)
                    if(BindDeviceDao.getTorraVelDevice(macS) != null){
                        //绑定了
                        model?.bindTime =  torraVelDevice!!.bindTime
                        time = torraVelDevice!!.bindTimeStr
                        model?.alias = torraVelDevice!!.alias
                        model?.isBindFlag = true
                    }else{
                        //没绑定
                        model?.isBindFlag = false
                    }
                    // Null info means the code matched no known device, so the screen closes
                    // instead of drawing an empty card.
                    if (deviceInfo != null) {
                        showView()
                    } else {
                        var toast = Toast.makeText(this@DeviceDetailActivity, "未识别该二维码,请重试", Toast.LENGTH_SHORT)
                        toast.show()
                        finish()
                    }

                }

            })

        }else{
            //其他地方跳转过来
            model = intent.getParcelableExtra(KEY_TORRAVEL_DEVICE_INFO)
            time = intent.getStringExtra(KEY_BIND_DEVICE_TIME)!!
            // Defaults to 0 when the caller passed no index.
            index = intent.getIntExtra(KEY_CHOOSE_DEVICE_INDEX,0)
            showView()
        }


    }

    /**
     * Builds the full screen in one pass from model, time and index, and reassigns every lateinit
     * view field. It must run after model is set, which both initView paths ensure.
     */
    fun showView() {
        var items = ArrayList<String>()

        // With no device info the tag list stays empty, so the count reads 0 and no tags are
        // added.
        if(model!!.deviceInfo != null){
            items = model!!.deviceInfo.countIndex() as ArrayList<String>
        }

        //没有别名时，标题为设备类型加设备名称
        var title =  if(StringUtils.isNotEmpty(model?.alias)) model?.alias!! else (if(model!!.isWristband) "智能手环-" else  "智能秤-") + if(model?.deviceInfo !=null && StringUtils.isNotEmpty(model?.deviceInfo?.showName)) model?.deviceInfo?.showName!! else "Acme"
        relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            backgroundColor = Color.WHITE
            id = viewId()
            val bar = titleBar {
                id = viewId()
                captionText = "设备详情"
            }


            // Header block 100dp tall below the title bar, holding the logo, name, edit button and
            // bind time.
            val rly = relativeLayout {
                id = viewId()

                // The logo sits 60dp square and vertically centred, 15dp from the start edge; its
                // image is set at the end of showView.
                imageView{
                    id = viewId()
                    maxHeight = dip(14)
                    maxWidth = dip(72)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams{
                    width = dip(60)
                    height = dip(60)
                    centerVertically()
                    marginStart = dip(15)
                }.apply {
                    logoImageView = this
                }

                textView{
                    id = viewId()
                    font(18f, Color.BLACK)
                    text = title
                    // A long name ends in an ellipsis short of the edit button beside it (logo 95dp,
                    // button 30dp, 15dp end), so the button stays whole in the window.
                    singleLine = true
                    ellipsize = android.text.TextUtils.TruncateAt.END
                    maxWidth = resources.displayMetrics.widthPixels - dip(140)
                }.lparams{
                    // Name is laid out to the right of the logo, so the logo has to be created
                    // first for rightOf to resolve.
                    rightOf(logoImageView)
                    marginStart = dip(20)
                    topMargin = dip(25)
                }.apply {
                    nameTv = this
                }

                // Edit icon recoloured to the theme colour. Confirming the dialog sets the alias
                // on the model first, then asks the presenter to save it, and editNameSus later
                // updates the shown name.
                imageView {
                    id = viewId()
                    setImageBitmap(ImageUtils.replaceColorPix(context, R.drawable.device_edit_btn, themeColor))
                    setOnClickListener {
                        TextInputDialog.Builder()
                                .setText(title)
                                .textInputConfirmListener { text ->
                                    model?.alias = text
                                    presenter.editDevice(model!!,text);
                                    true
                                }
                                .setContext(context)
                                .build().show()
                    }

                }.lparams{
                    // Placed right of the name, so it moves with the ellipsized name width.
                    rightOf(nameTv)
                    marginStart = dip(10)
                    topMargin = dip(28)
                }.apply {
                    editIv = this
                }
                // Bind time sits under the name and shares its left edge.
                textView{
                    id = viewId()
                    font2()
                    text  = time
                }.lparams{
                    below(nameTv)
                    topMargin = dip(10)
                    sameLeft(nameTv)
                }.apply {
                    timeTv = this
                }

            }.lparams{
                width = matchParent
                height = dip(100)
                below(bar)
            }

            //描述
            val divider = imageView {
                id = viewId()
                backgroundColor = context.getDividerColor()
            }.lparams{
                width = matchParent
                height = dip(1)
                below(rly)
                horizontalMargin = dip(15)
            }

            // Maker introduction from device info; it is empty when there is no info.
            descriptiveTv = textView {
                id = viewId()
                font(16f, Color.BLACK)
                setLineSpacing(0f, 1.0f)
                text = model!!.deviceInfo?.companyIntroduce;

            }.lparams{
                width = matchParent
                topMargin = dip(15)
                horizontalMargin = dip(15)
                below(divider)
            }

            companyNameTv = textView {
                id = viewId()
                font(17f, Color.BLACK)

                //set string
                var s = SpannableStringBuilder().append("来自于 ${if(model?.deviceInfo?.company !=null) model?.deviceInfo?.company else "示例企业"}")
                // The span starts at 3, after the three-character "来自于", so it colours the
                // following space and the company name. With company "Foo", s has length 7 and
                // indices 3–7 take the theme colour.
                s.setSpan(ForegroundColorSpan(themeColor), 3, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                text = s

                // Tapping opens WebActivity with the brand name and brand URL from device info,
                // which may be null when there is no info.
                onClick{
                    startActivity(WebActivity.getCallIntent(context,model?.deviceInfo?.brand,model?.deviceInfo?.brandUrl))
                }
            }.lparams{
                below(descriptiveTv)
                topMargin = dip(15)
                marginStart = dip(15)
            }

            // Starts GONE; the end of showView makes it visible for every device that is not a
            // wristband.
            textView {
                id = viewId()
                font(16f, context.getTitleColor())
                text = "该智能秤含有${items.size}项指标"
                visibility = View.GONE
            }.lparams{
                below(companyNameTv)
                topMargin = dip(15)
                marginStart = dip(15)
            }.apply {
                indexDesTv = this
            }

            indexScrollView = scrollView {
                id = viewId()
                val flowLayout = FlowLayout(context)
                flowLayout.id = viewId()
                // Each indicator name becomes a grey tag with a 15dp corner radius. Its padding is
                // in raw pixels, while the corner radius is converted from dp.
                for(i in items){

                    var tv = TextView(flowLayout.context)
                    tv.text = i
                    tv.setPadding(15, 5, 15, 5)
                    tv.gravity = Gravity.CENTER
                    tv.textSize = 16f
                    tv.background = GradientDrawable().apply {
                        cornerRadius = flowLayout.dip(15).toFloat()
                        setColor(0xfff2f2f2.toInt())

                    }
                    flowLayout.addView(tv)
                }
                // FlowLayout gets match-parent width inside the ScrollView's FrameLayout params,
                // so the tags wrap at the screen width less the 15dp margins.
                flowLayout.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                indexFlowLayout = flowLayout
                addView(indexFlowLayout)

            }.lparams{
                width = matchParent
                below(indexDesTv)
                topMargin = dip(15)
                bottomMargin = dip(60)
                horizontalMargin = dip(15)

            }
            //移到布局的最后
            (indexScrollView.parent as ViewGroup).removeView(indexScrollView)
            addView(indexScrollView)

            // Bottom bar 50dp tall, pinned to the parent bottom. The later setPadding replaces the
            // 10dp padding, leaving 5dp on each side, and the two buttons with weight 1 split the
            // width equally.
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                backgroundColor = context.getBackgroudColor()
                padding = dip(10)
                setPadding(dip(5), dip(5), dip(5), dip(5))
                gravity = Gravity.CENTER_VERTICAL
                itemSpace(dip(10))

                val deleteBtn = button {
                    setText("删除")
                    style(Color.WHITE, themeColor, 16f, 0xffb3b3b3.toInt(), dip(21f))
                    onClick {
                        MessageDialog.Builder()
                                .setMessage("您确定要删除吗?")
                                .setContext(context)
                                .setButtonTexts(arrayOf("取消", "确定"))
                                .setDialogButtonClickListener { button ->
                                    if (button == 1) {
                                        // The delete path matches how the screen was entered; the
                                        // presenter reports success through deleteSuccess.
                                        if(isCodeFlag){
                                            presenter.deleteBindDeviceFromCode(model!!)
                                        }else{
                                            presenter.deleteBindDevice(index,model!!)
                                        }
                                    }
                                }
                                .build().show()
                    }
                }.lparams{
                    width = 0
                    weight = 1.0f
                }
                val saveBtn = button {

                    // The label depends on the scale kind; for unbound BLE scales it is replaced
                    // again below.
                    if(model!!.isWifiScale) {
                        setText("预约测量")

                    }else{
                        setText("选择设备")
                    }
                    style(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))

                    onClick {
                        if(model!!.isWifiScale){
                            //wifi秤预约测量
                            var user = curUser.getCurUser()!!
                            var userId = user.serverId

                            Log.e("dev.tester","注释")

                        }else{
                            //蓝牙秤
                            if(!model!!.isBindFlag && model!!.isBleScale){
                                //未绑定并且是真实的蓝牙秤
                                bindBleDevice()
                            }else{
                                presenter.onChooseCurrentDevice(model!!)
                            }
                        }
                    }
                }.lparams{
                    width = 0
                    weight = 1.0f
                }
                // An unbound device cannot be deleted, so the delete button goes and the save
                // button fills the bar. BLE scales show "绑定", matching the bind branch in onClick.
                if(!model!!.isBindFlag){
                    deleteBtn.visibility = View.GONE
                    if(model!!.isBleScale){
                        saveBtn.setText("绑定")
                    }
                }
            }.lparams{
                width = matchParent
                height = dip(50)
                alignParentBottom()
                topMargin = dip(5)


            }
        }
        //下边设置信息
        indexScrollView.requestDisallowInterceptTouchEvent(false);
        indexScrollView.isVerticalScrollBarEnabled = false;
        // Wristbands hide the count and tags; every other type shows them, and the count line
        // becomes visible here because it starts GONE.
        if(model!!.isWristband){
            //手环不需要指标
            indexDesTv.visibility = View.GONE
            indexFlowLayout.visibility = View.GONE
        }else{
            indexDesTv.visibility = View.VISIBLE
            indexFlowLayout.visibility = View.VISIBLE
        }
        // Uses the server icon with the default logo as its fallback image, or the default logo
        // directly when there is no icon.
        if(model?.deviceInfo != null && model?.deviceInfo?.icon !=null){
            ImageUtils.displayImage(model?.deviceInfo?.icon,logoImageView,R.drawable.my_device_logo)
        }else{
            logoImageView.setImageResource(R.drawable.my_device_logo)
        }
    }

    override fun initData() {

    }

    /**
     * Saves the device through BleCase, then re-fetches its info by scale name, internal model and
     * MAC. Only the second result reaches onNext, so the screen navigates after both steps have
     * passed.
     */
    fun bindBleDevice(){
        BleCase().saveDevice(model).flatMap { o ->
            var dic = DeviceInfoCase()
            dic.getDeviceInfoWithScaleName(model!!.scaleName,model!!.internalModel,model?.mac)
        }.subscribe(object : ProgressBarSubscriber<DeviceInfoModel>(this){
            override fun onNext(model: DeviceInfoModel?) {
                if(model == null){
                    return;
                }
                if(StringUtils.isNotEmpty(model.logo)){
                    // A non-empty logo URL is downloaded, while a missing logo skips the download
                    // but still allows navigation.
                    ImageUtils.downloadImage(model.logo)
                }
                // Only BLE scales become the current device. The MAC is saved under
                // "current_device" and an INTENT_CURRENT_DEVICE_CHANGE intent carrying the model
                // is broadcast locally.
                if(this@DeviceDetailActivity.model!!.isBleScale)
                {
                    //蓝牙秤保存设备
                    var editor = SpHelper.getInstance().persistentEditor;
                    editor.putString("current_device",this@DeviceDetailActivity.model!!.mac);
                    editor.apply()
                    LocalBroadcastManager.getInstance(ctx)
                            .sendBroadcast(Intent(DeviceDetailActivity.INTENT_CURRENT_DEVICE_CHANGE)
                            .putExtra(DeviceDetailActivity.KEY_CURRENT_DEVICE, this@DeviceDetailActivity.model))
                }
                // Runs after the optional current-device update, so listeners have the broadcast
                // before this screen closes.
                jumpActivity()
            }
        })
    }

    /**
     * Presenter callback after a choose succeeds; it leads to the same navigation as a finished
     * bind.
     */
    override fun chooseDeviceBack() {
        jumpActivity()
    }

    /**
     * Routes by the current user's role. A master goes to MainActivity tab 0, friend, remote or
     * local family members go to the family measure screen, and a baby goes to the baby screen.
     * Anyone else just closes this screen. The master check comes first, so it wins if several
     * flags are set.
     */
    fun jumpActivity(){
        val curUser = CurUser.getCurUser()
        val intent = if (curUser!!.isMaster) {
            MainActivity.getCallIntent(ctx, 0)
        } else if (curUser!!.isFriendOrRemoteFamily || curUser!!.isLocalFamily) {
            FamilyMeasureActivityTian.getCallIntent(ctx)
        } else if (curUser!!.isBaby) {
            BabyMeasureActivity.getCallIntent(ctx)
        }else{
            finish()
            return
        }
        // A member's screen already under the device screens comes back, rather than a second one over them that makes
        // the master current under it when left.
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    /**
     * Presenter callback after a rename is saved; it updates the shown title and the device info's
     * showName.
     */
    override fun  editNameSus(name : String) {
        nameTv.text = name;
        model!!.deviceInfo.showName = name;
    }

    /**
     * Presenter callback after either delete path succeeds; it only closes this screen.
     */
    override fun deleteSuccess() {
        finish()
    }

}
