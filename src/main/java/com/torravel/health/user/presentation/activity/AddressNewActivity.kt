/*
 * Builds a form for entering a new contact address or editing one passed in through the intent,
 * then validates it and hands it to the presenter to save or delete. initView reads the optional
 * address and builds every view, and initData then copies that address into the fields. The
 * province, city and district live in a single TextView as space-separated text. The picker dialog
 * writes that text, and getAddressFromAddressEt splits it back for both validation and re-opening
 * the picker. Validation errors come as BizErrorException and are shown as toasts.
 */
package com.torravel.health.user.presentation.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.drawable.SectionBgDrawable
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.itemSpace
import com.torravel.health.extension.sectionBg
import com.torravel.health.extension.strokeBg
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.dialog.AddressPickerDialog
import com.torravel.health.user.model.AddressModel
import com.torravel.health.user.presentation.presenter.AddressNewPresenter
import com.torravel.health.user.presentation.presenter.AddressNewView
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.style

/**
 *  新地址和编辑地址
 */
class AddressNewActivity : KotlinActivityWithPresenter<AddressNewPresenter,AddressNewView>(),AddressNewView{
    override val presenter = AddressNewPresenter(this)
    /**
     * Null for a new address; when set, it switches the screen into edit mode (caption, default
     * switch, delete button) and supplies the id used by save and delete.
     */
    var  address:AddressModel? = null
    companion object{
        /**
         * Intent extra key under which callers pass the address to edit as a Parcelable.
         */
        const val KEY_ADDRESS = "key_address"
    }
    lateinit var contactNameEt:EditText
    lateinit var contactPhoneEt:EditText
    /**
     * A TextView rather than an EditText because its text is only set by the picker dialog, in the
     * form "province city district".
     */
    lateinit var addressEt:TextView
    lateinit var streetEt:EditText
    lateinit var zipCodeEt:EditText
    lateinit var qqEt:EditText
    /**
     * Starts from the edited address's flag and is changed only by the switch, which exists only
     * in edit mode, so a new address is always saved with 0.
     */
    var isDefault = false



    /**
     * Relies on the lateinit views assigned in initView; reading them before that throws. Does
     * nothing for a new address.
     */
    override fun initData() {
        address?.let {
            contactNameEt.setText(it.contactName)
            contactPhoneEt.setText(it.contactPhone)
            qqEt.setText(it.qq)
            zipCodeEt.setText(it.zipCode)
            streetEt.setText(it.street)
            // Joined with single spaces so that getAddressFromAddressEt can split it back into its
            // three parts.
            addressEt.setText(it.province+" "+it.city+" "+it.area)

        }
    }

    override fun initView() {
        address =  intent.getParcelableExtra(KEY_ADDRESS);
        // The stored flag is an Int, and only the value 1 counts as default.
        isDefault = address != null && address!!.isDefault == 1;
        val leftPaddingValue = dip(10)
        val textViewWidth = dip(80)
        val editMarginStart = textViewWidth + dip(15)
        verticalLayout {
            bottomPadding = dip(10)
            //标题栏
            titleBar {
                // Shows "地址" when editing an existing address and "新地址" when creating one.
                setCaptionText(address?.let {
                    "地址"
                }?:"新地址")
            }.lparams(width = matchParent,height = dip(50))
            //信息输入
            verticalLayout {
                sectionBg(leftPaddingValue)
                frameLayout {
                    textView {
                        setText("联系人")
                    }
                    contactNameEt = editText {
                        hint = "必填，请输入姓名"
                    }
                }

                frameLayout {
                    textView {
                        setText("手机号码")
                    }

                    contactPhoneEt = editText {
                        hint = "必填，请输入手机号码"
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER;
                    }
                }

                frameLayout {
                    textView {
                        setText("省、市、区")
                    }

                    addressEt = textView {
                        hint = "必填，请选择省市区"
                    }
                    // Registered on the whole row, so a tap anywhere on it opens the picker, not
                    // only a tap on the text.
                    onClick {
                        showAddressPick()
                    }

                }

                frameLayout {
                    textView {
                        setText("街道地址")
                    }
                    streetEt =  editText {
                        hint = "必填，请输入详细地址"
                        maxLines = 3
                    }
                }

                frameLayout {
                    textView {
                        setText("邮政编码")
                    }
                    zipCodeEt =  editText {
                        hint = "选填，请输入邮政编码"
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER;
                    }
                }

                frameLayout {
                    textView {
                        setText("QQ")
                    }
                    qqEt =  editText {
                        hint = "选填，请输入QQ号码"
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER;
                    }
                }
            }.lparams(width = matchParent,height = wrapContent){
                topMargin = dip(30)
            }.style {
                if(it is TextView){
                    it.textSize = 14f
                    it.textColor = Color.BLACK
                    it.padding = dip(0)
                }
                // Order matters: the FrameLayout rows match first, then any EditText or the
                // addressEt instance itself. This gives the picker text the input layout, offset
                // by editMarginStart (80dp plus 15dp), while the other TextViews get the fixed
                // 80dp label width.
                when(it){
                    is FrameLayout ->{
                        it.horizontalPadding = leftPaddingValue
                        it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        it.minimumHeight = dip(45)
                    }
                    is EditText,addressEt ->{
                        it.background = null
                        it.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                            marginStart = editMarginStart
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }
                    is TextView ->{
                        it.layoutParams = FrameLayout.LayoutParams(textViewWidth, wrapContent).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }
                }
            }

            //是否是默认地址
            if(address != null){
                relativeLayout {
                    background = SectionBgDrawable(context)
                    horizontalPadding = leftPaddingValue
                    minimumHeight = dip(44);
                    textView {
                        setText("设为默认地址")
                    }.lparams(width = wrapContent, height = wrapContent){
                        centerVertically()
                    }

                    ankoView({ SwitchButton(it) }, 0) {
                        setChecked(this@AddressNewActivity.isDefault)
                        setThemeColor(this@AddressNewActivity.themeColor)
                        setChangeListener { isDefault ->
                            this@AddressNewActivity.isDefault = isDefault
                        }
                    }.lparams(width = wrapContent, height = wrapContent){
                        alignParentEnd();
                        centerVertically()
                    }

                }.lparams(width = wrapContent, height = wrapContent){
                    topMargin = dip(20)
                }
            }

            // Takes all the spare height with weight 1, which pushes the button row to the bottom
            // of the screen.
            space {
            }.lparams(width = matchParent,height = 0){
                weight = 1f;
            }

            linearLayout {

                orientation = LinearLayout.HORIZONTAL
                horizontalPadding = dip(10);
                itemSpace(dip(10));
                // The delete button is added only in edit mode. With two buttons, each takes half
                // the width through weight 1; otherwise Save fills the row.
                address?.run {
                    button {
                        text = "删除地址"
                        strokeBg()
                        onClick { _ ->
                            deleteAddress()

                        }
                    }.lparams(width = 0, height = wrapContent){
                        weight = 1f
                    }
                }
                button {
                    this.text = "保存"
                    themeColorBg()
                    onClick { _ ->
                        saveAddress()
                    }
                }.lparams(width = 0, height = wrapContent){
                    weight = 1f
                }
            }.lparams(width = matchParent, height = wrapContent){
                gravity = Gravity.BOTTOM
            }


        }
    }


    override fun navigate(intent: Intent) {
        // Explicitly selects AddressNewView's implementation over the activity base class's.
        super<AddressNewView>.navigate(intent);
    }

    override fun onSuccess() {
        super<AddressNewView>.onSuccess();
    }


    /**
     * Any BizErrorException from validation or from the presenter becomes a short toast, and
     * nothing is saved.
     */
    fun saveAddress(){
        try {
            val address = buildAddress()
            presenter.saveAddress(address);
        }catch (e:BizErrorException){
            Toast.makeText(this@AddressNewActivity,e.message!!,Toast.LENGTH_SHORT).show();
        }
    }

    fun deleteAddress(){
        address?.run {
            // Deletion needs a stored id, so an address without one shows no dialog.
            addressId?.run {
                MessageDialog.Builder().setMessage("您确定要删除这条地址?")
                        .setContext(this@AddressNewActivity)
                        .setDialogButtonClickListener(object :BaseDialog.DefaultDialogButtonClickListener(){
                            override fun onConfirmClick() {
                                try {
                                    // Inside the nested run blocks, this@run refers to the
                                    // innermost receiver, addressId, which is converted to Long
                                    // for the presenter.
                                    presenter.deleteAddress(this@run.toLong());
                                }catch (e:BizErrorException){
                                    Toast.makeText(this@AddressNewActivity,e.message!!,Toast.LENGTH_SHORT ).show();
                                }

                            }
                        })
                        .build()
                        .show()
            }

        }

    }

     /**
      * Checks run in order (name, then phone, then address), and the first failure throws with its
      * own message. The district, postcode and QQ may be empty; the empty text is passed as-is.
      */
     fun buildAddress(): AddressModel {
        if(contactNameEt.text.isBlank()){
            throw BizErrorException("请填写有效的联系人");
        }
        if(contactPhoneEt.text.isBlank() || !StringUtils.checkMobilePhoneNumber(contactPhoneEt.text.toString())){
            throw BizErrorException("请填写有效的手机号码");
        }
         getAddressFromAddressEt().run {
             val province = this.first
             val city = this.second
             val area = this.third
             if(province.isBlank() || city.isBlank() || streetEt.text.isBlank()){
                 throw BizErrorException("请填写有效的地址");
             }
             val addressId = address?.addressId;
             // addressId is the edited address's id, or null for a new one. The default flag is
             // written back as 1 or 0.
             return AddressModel(addressId,contactNameEt.text.toString(),contactPhoneEt.text.toString(),province, city, area, streetEt.text.toString(), qqEt.text.toString(), zipCodeEt.text.toString(), if(isDefault) 1 else 0);
         }

    }

    /**
     * Splits the picker text on single spaces. For example, "A B C" gives ("A", "B", "C") and "A
     * B" gives ("A", "B", ""), while blank text gives three empty strings.
     */
    fun  getAddressFromAddressEt():Triple<String,String,String>{
         var province = "";
         var city = "";
         var area = "";
         if(addressEt.text.isNotBlank()){
             addressEt.text.split(" ").run {
                 province = this[0]
                 city = this[1]
                 if(this.size > 2){
                    area =  this[2]
                 }
             }
         }
       return Triple(province,city,area);
     }


    fun showAddressPick(){
        // Opens the picker on the current selection, so re-opening it starts from what was chosen
        // before.
        val (province,city,area) = getAddressFromAddressEt();
        val dialog = AddressPickerDialog(this@AddressNewActivity, province, city, area)

        dialog.themeColor = this.themeColor
        // The theme colour is set before initPk runs, so initPk already has it.
        dialog.initPk()
        // Writes the three parts joined by single spaces, the same format that initData produces
        // and getAddressFromAddressEt expects.
        dialog.onConfirmListener = { _province, _city, _area ->
            addressEt.text = "${_province} ${_city} ${_area}"
        }
        dialog.show()
    }

}
