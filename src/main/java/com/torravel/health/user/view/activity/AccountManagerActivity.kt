/*
 * Builds an account-settings screen in code with Anko and keeps three third-party login bindings
 * (WeChat, QQ, Weibo) in step with values held in SpHelper. Each binding row reads its stored id
 * when the screen is built, showing "+ 绑定" (bind) when the id is empty and "- 解绑" (unbind) when it
 * is set. A tap either starts a provider login or asks the presenter to unbind, and the presenter
 * reports back through BindAccount or UnBindAccount. Those callbacks rewrite the stored id and the
 * row label. WeChat login results come in either by local broadcast or by onNewIntent, and both
 * paths hand a WeixinInfoModel to presenter.weiXinBind.
 */
package com.torravel.health.user.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.font
import com.torravel.health.extension.getGray333333
import com.torravel.health.extension.getGray999999
import com.torravel.health.extension.viewId
import com.torravel.health.other.share.ShareHelper
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.qqauthorised.QQAuthorised
import com.torravel.health.user.model.QQInfoModel
import com.torravel.health.user.model.WeixinInfoModel
import com.torravel.health.user.presentation.impl.AccountManagerPresenter
import com.torravel.health.user.presentation.impl.AccountManagerView
import com.tencent.mm.sdk.modelmsg.SendAuth
import com.tencent.mm.sdk.openapi.WXAPIFactory
import org.jetbrains.anko.*

class AccountManagerActivity : KotlinActivityWithPresenter<AccountManagerPresenter, AccountManagerView>(), AccountManagerView {
    // Row views are kept as fields so that later callbacks (BindAccount, UnBindAccount,
    // onActivityResult) can change their text. They are assigned only inside initView, so those
    // callbacks depend on initView having run first.
    lateinit var phone: TextView
    lateinit var phoneName: TextView
    lateinit var bindWeiXin: TextView
    lateinit var bindWeiBo: TextView
    lateinit var bindQQ: TextView
    // The !! makes construction of the activity throw if SpHelper.getInstance() returns null.
    val spHelper: SpHelper = SpHelper.getInstance()!!
    override fun initView() {
        // This snapshot of the master user is taken once, when the views are built. The labels
        // below reflect the phone number as it was at that moment.
        val mastUser = curUser.getMasterUser()
        verticalLayout {
            backgroundColor = Color.parseColor("#F4F4F4")

            titleBar {
                setCaptionText("账号管理")
            }

            verticalLayout {
                backgroundColor = Color.WHITE
                relativeLayout {
                    textView {
                        text = "编辑资料"
                        font(15f, getGray333333())
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    imageView {
                        imageResource = R.drawable.common_right_arrow
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    onClick {
                        startActivity(EditUserActivity.getCallIntent(context))
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }

                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                }

                relativeLayout {
                    textView {
                        text = "修改密码"
                        font(15f, getGray333333())
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    imageView {
                        imageResource = R.drawable.common_right_arrow
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    onClick {
                        startActivity(Intent(context, ModifyUserPwdActivity::class.java))
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }

                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(20)
                }

                // The phone row has two states. With no stored phone, the label reads "绑定手机" (bind
                // phone), an arrow is drawn and there is no number. With a phone, the label reads
                // "手机号码" (phone number) and the number is shown with no arrow.
                relativeLayout {
                    phoneName = textView {
                        font(15f, getGray333333())
                        if (StringUtils.isEmpty(mastUser?.phone)) {
                            text = "绑定手机"
                        } else {
                            text = "手机号码"
                        }
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    phone = textView {
                        compoundDrawablePadding = dip(10)
                        font(15f, getGray999999())
                        if (StringUtils.isEmpty(mastUser?.phone)) {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, com.torravel.health.R.drawable.common_right_arrow, 0)
                        } else {
                            text = mastUser?.phone
                        }

                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    onClick {
                        // Here the master user is read again, rather than reusing mastUser, so the
                        // tap reflects the current user. Once a phone is bound, tapping the row
                        // does nothing.
                        val user = curUser.getMasterUser()
                        if (StringUtils.isEmpty(user?.phone)) {
                            // Request code 500 is matched in onActivityResult, which updates this
                            // row from the returned "phone" extra.
                            startActivityForResult(Intent(context, BindPhoneActivity::class.java), 500)
                        }
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(10)
            }

            textView {
                text = "第三方登录"
                textColor = getGray999999()
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(20)
                marginStart = dip(20)

            }

            verticalLayout {
                backgroundColor = Color.WHITE
                relativeLayout {
                    imageView {
                        id = viewId()
                        imageResource = R.drawable.weixin_friend
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    textView {
                        text = "微信"
                        font(15f, getGray333333())
                    }.lparams {
                        // A start margin of 62dp lines the provider name up past the icon. The
                        // dividers between provider rows use the same 62dp inset.
                        marginStart = dip(62)
                        centerVertically()
                    }

                    bindWeiXin = textView {
                        font(15f, themeColor)
                        // The WeChat row state comes only from the "weixin_openid" preference.
                        // BindAccount and UnBindAccount rewrite this key, so the label and the
                        // stored value should change together.
                        if (StringUtils.isEmpty(spHelper.getString("weixin_openid", null))) {
                            text = "+ 绑定"
                        } else {
                            text = "- 解绑"
                        }

                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    onClick {
                        //绑定微信
                        if (StringUtils.isEmpty(spHelper.getString("weixin_openid", null))) {
                            val api = WXAPIFactory.createWXAPI(ctx, "YOUR_WEIXIN_APP_ID")
                            api.registerApp("YOUR_WEIXIN_APP_ID")
                            // The authorization request is sent only when the WeChat client is
                            // installed and supports the API. Otherwise a toast explains why, and
                            // nothing else happens.
                            if (!api.isWXAppInstalled) {
                                ToastMaker.show(ctx, "您还没有安装微信客户端")
                            } else if (!api.isWXAppSupportAPI) {
                                ToastMaker.show(ctx, "您微信客户端的版本太低了，不支持登录")
                            } else {
                                // The SendAuth request asks for the snsapi_userinfo scope. Its
                                // result is not returned here; it arrives later through
                                // weixinLoginReceiver or onNewIntent.
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                req.state = "example_wx_login"
                                api.sendReq(req)
                            }
                        } else {
                            //解绑微信
                            presenter.UnBindAccount(spHelper.getString("weixin_openid", null), null, null, 1)
                        }

                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }

                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(62)
                }

                relativeLayout {
                    imageView {
                        id = viewId()
                        imageResource = R.drawable.qq_friend
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    textView {
                        text = "QQ"
                        font(15f, getGray333333())
                    }.lparams {
                        marginStart = dip(62)
                        centerVertically()
                    }

                    bindQQ = textView {
                        font(15f, themeColor)
                        // The QQ row state comes from the "sp_key_qq_open_id" preference. This is
                        // the key that BindAccount type 3 writes and UnBindAccount type 3 removes.
                        if (StringUtils.isEmpty(spHelper.getString("sp_key_qq_open_id", null))) {
                            text = "+ 绑定"
                        } else {
                            text = "- 解绑"
                        }

                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    onClick {
                        if (StringUtils.isEmpty(spHelper.getString("sp_key_qq_open_id", null))) {
                            // ShareHelper.isValidQQ gates binding on the QQ client being present.
                            // Otherwise only a toast is shown.
                            if (!ShareHelper.isValidQQ(ctx)) {
                                ToastMaker.show(ctx, "您还没有安装QQ客户端哦!")
                            } else {
                                //绑定qq
                                authorised()
                            }

                        } else {
                            //解绑qq
                            presenter.UnBindAccount(null, null, spHelper.getString("sp_key_qq_open_id", null), 3)
                        }
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }

                view {
                    backgroundColor = Color.parseColor("#E6E6E6")
                }.lparams(width = matchParent, height = dip(1)) {
                    marginStart = dip(62)
                }

                relativeLayout {
                    imageView {
                        id = viewId()
                        imageResource = R.drawable.weibo_friend
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    textView {
                        text = "微博"
                        font(15f, getGray333333())

                    }.lparams {
                        marginStart = dip(62)
                        centerVertically()
                    }

                    bindWeiBo = textView {
                        font(15f, themeColor)
                        if (StringUtils.isEmpty(spHelper.getString("weibo_uid", null))) {
                            text = "+ 绑定"
                        } else {
                            text = "- 解绑"
                        }
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                        // hides the whole Weibo row
                        visibility = View.GONE
                    }

                    // This row can only unbind: with no stored Weibo uid, a tap does nothing.
                    // There is no Weibo bind path on this screen.
                    onClick {
                        //解绑微博
                        if (!StringUtils.isEmpty(spHelper.getString("weibo_uid", null))) {
                            // The Weibo uid goes in the second position, and type 2 marks Weibo.
                            presenter.UnBindAccount(null, spHelper.getString("weibo_uid", null), null, 2)
                        }
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(10)
            }

            textView {
                text = "其他设置"
                textColor = getGray999999()
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(20)
                marginStart = dip(20)
            }

            verticalLayout {
                backgroundColor = Color.WHITE
                relativeLayout {
                    textView {
                        text = "注销账号"
                        font(15f, getGray333333())
                    }.lparams {
                        marginStart = dip(20)
                        centerVertically()
                    }

                    imageView {
                        imageResource = R.drawable.common_right_arrow
                    }.lparams {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }

                    // Account deletion is handed off entirely to DeleteAccountActivity. This
                    // screen does not watch for its result.
                    onClick {
                        startActivity(DeleteAccountActivity.getCallIntent(context))
                    }
                }.lparams(width = matchParent, height = dip(50)) {

                }
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(10)
            }
        }
    }

    // QQAuthorised calls back with a string list. Index 0 is passed to the presenter as the QQ
    // open id with type 3, so a list shorter than one element would throw here. Indexes 1 and 2
    // are copied only into the local QQInfoModel.
    private fun authorised() {
        QQAuthorised(this).setListener { strings ->
            val model = QQInfoModel()
            model.openId = strings[0]
            model.token = strings[1]
            model.overTime = strings[2]


            presenter.BindAccount(null, null, strings[0], null, 3)
        }
    }

    // The type code picks which provider row to update: 1 WeChat, 2 Weibo, 3 QQ. On success the
    // matching id is stored and the label becomes unbind. On failure the key is overwritten with
    // an empty string, so the next tap offers bind again. Any other type code changes nothing.
    override fun BindAccount(success: Boolean, weixinOpenId: String?, weiboUid: String?, qqOpenId: String?, extraInfo: String?, type: Int) {

        when (type) {
            1 -> if (success) {
                saveToSp("weixin_openid", weixinOpenId.toString())
                bindWeiXin.text = "- 解绑"
            } else {
                saveToSp("weixin_openid", "")
                bindWeiXin.text = "+ 绑定"
            }
            2 -> if (success) {
                saveToSp("weibo_uid", weiboUid.toString())
                bindWeiBo.text = "- 解绑"
            } else {
                saveToSp("weibo_uid", "")
                bindWeiBo.text = "+ 绑定"
            }
            3 -> {
                if (success) {
                    saveToSp("sp_key_qq_open_id", qqOpenId.toString())
                    bindQQ.text = "- 解绑"
                } else {
                    saveToSp("sp_key_qq_open_id", "")
                    bindQQ.text = "+ 绑定"
                }
            }

        }
    }

    // The success toast is shown before the type is checked, so it appears for every call,
    // including type codes outside 1 to 3.
    override fun UnBindAccount(weixinOpenId: String?, weiboUid: String?, qqOpenId: String?, type: Int) {
        Toast.makeText(this@AccountManagerActivity, "解绑成功", Toast.LENGTH_SHORT).show()
        when (type) {
            1 -> {
                // The key is removed rather than set to empty, which the isEmpty checks in
                // initView and the click handlers also treat as unbound.
                deleteToSp("weixin_openid")
                bindWeiXin.text = "+ 绑定"
            }
            2 -> {
                deleteToSp("weibo_uid")
                bindWeiBo.text = "+ 绑定"
            }
            3 -> {
                deleteToSp("sp_key_qq_open_id")
                // For QQ, a newly constructed QQInfoModel is also written through spHelper, on top
                // of removing the open id key.
                QQInfoModel().saveToSp(spHelper)
                bindQQ.text = "+ 绑定"
            }
        }
    }

    override fun navigate(intent: Intent) {
        // Forwards to the navigate implementation that the AccountManagerView interface provides.
        // super<AccountManagerView> selects it explicitly over any inherited one.
        super<AccountManagerView>.navigate(intent)
    }


    // The getter builds a new AccountManagerPresenter bound to this view on every read. Each
    // presenter call above therefore goes to a fresh instance, and no presenter state carries over
    // between calls.
    override val presenter: AccountManagerPresenter
        get() = AccountManagerPresenter(this)

    public override fun initData() {
        // Registration here is paired with the unregister call in onDestroy. The receiver listens
        // only on the local broadcast action "action_weixin_login".
        LocalBroadcastManager.getInstance(this).registerReceiver(weixinLoginReceiver, IntentFilter("action_weixin_login"))
    }

    internal var weixinLoginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The !! throws if the broadcast carries no "key_weixin_info_model" extra. The model
            // is passed straight to the presenter, whose result comes back through BindAccount.
            val model = intent.getParcelableExtra<WeixinInfoModel>("key_weixin_info_model")!!
            presenter.weiXinBind(model)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 500, from the phone row, is handled. resultCode is not checked, so a
        // cancelled BindPhoneActivity, whose data is null and phone therefore empty, puts the row
        // back into its unbound state.
        if (requestCode == 500) {
            val phone = data?.getStringExtra("phone")
            if (StringUtils.isEmpty(phone)) {
                phoneName.text = "绑定手机"
                // The phone field is qualified with this@AccountManagerActivity because a local
                // val named phone, holding the returned number, shadows it inside this method.
                this@AccountManagerActivity.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.torravel.health.R.drawable.common_right_arrow, 0)
            } else {
                phoneName.text = "手机号码"
                this@AccountManagerActivity.phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The number text is set in both branches, so an empty result clears any number shown
            // before.
            this@AccountManagerActivity.phone.text = phone
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This stops WeChat broadcasts from reaching presenter calls after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weixinLoginReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A login type of 2 marks a WeChat result delivered to this existing activity. The default
        // of -1 means an intent without that extra is ignored. As in the receiver, a missing model
        // extra makes the !! throw.
        if (intent.getIntExtra("key_login_type", -1) == 2) {
            val model = intent.getParcelableExtra<WeixinInfoModel>("key_weixin_info_model")!!
            presenter.weiXinBind(model)
        }
    }


    // This writes through SpHelper.getInstance().configEditor and commits straight away, so a
    // later spHelper.getString on the same key reads the new value.
    fun saveToSp(key: String, value: String) {
        val editor = SpHelper.getInstance().configEditor
        editor.putString(key, value)
        editor.commit()
    }

    // Removes the key with the same editor and commit pattern as saveToSp, leaving the getString
    // calls above to return their null default.
    fun deleteToSp(key: String) {
        val editor = SpHelper.getInstance().configEditor
        editor.remove(key)
        editor.commit()
    }

}
