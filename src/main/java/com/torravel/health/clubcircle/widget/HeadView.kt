/*
 * Builds a white profile header as an Anko view tree: an avatar with a hidden logo overlay, a
 * column to its right holding a ThreeHeadView and a row of buttons, then stacked text lines, a
 * hidden row for grade, gender, age and height, a signature line, and a section with a gray spacer
 * and a hidden measurement row. createView assigns every lateinit field and then calls
 * initButtonText with the constructor's texts. initButtonText can be called again later to rebuild
 * the buttons. Each button passes its own text to listener when clicked. Callers fill in the texts
 * and toggle visibility through the public fields.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.adapter.ViewCreator
import com.torravel.health.extension.*
import org.jetbrains.anko.*

/**
 * 个人信息页的头展示
 *
 * @property themeColor 主颜色
 */

class HeadView(val themeColor: Int, var buttonTexts: Array<String> = emptyArray()) : ViewCreator {
    // Read at click time rather than when a button is built, so a listener set after createView
    // still receives clicks; while null, clicks do nothing.
    var listener: ((String) -> Unit)? = null
    // These lateinit fields are only assigned inside createView; reading one before that throws
    // UninitializedPropertyAccessException.
    lateinit var avatarView: ImageView
    lateinit var institutionLogoIv: ImageView
    lateinit var rightThree: ThreeHeadView
    lateinit var buttonBar: _LinearLayout
    lateinit var superManageTv: TextView
    lateinit var remarkTv: TextView
    lateinit var clubTv: TextView
    lateinit var gradeTv: TextView // 等级
    lateinit var heightTv: TextView // 身高
    lateinit var genderTv: TextView // 性别
    lateinit var ageTv: TextView // 年龄
    lateinit var signTv: TextView // 个性签名
    lateinit var gradeLinear: _LinearLayout // 包含等级\身高\性别\年龄的布局
    lateinit var measureDataRly: RelativeLayout  // 测量数据
    // Wraps the gray spacer and the measurement row, and is placed below signTv.
    lateinit var permissionLinearLayout: LinearLayout

    // Each call builds a fresh tree and reassigns every field, so the fields always point at the
    // most recently built views.
    override fun createView(context: Context): View {
        return with(context) {
            relativeLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                backgroundColor = Color.WHITE
                padding = dip(10)
                // Given an id because the relative rules of the other children refer to their
                // anchor by id.
                avatarView = circleImageView {
                    id = viewId()
                }.lparams(width = dip(60), height = dip(60)) {
                    marginStart = dip(15)
                    topMargin = dip(15)
                }
                // Pinned to the bottom-right corner of the avatar by aligning with its bottom and
                // right edges, and hidden until a caller shows it.
                institutionLogoIv = imageView {
                    this.id = viewId()
                    setImageResource(R.drawable.circle_small_image)
                    this.visibility = View.GONE
                }.lparams {
                    alignBottom(avatarView)
                    alignRight(avatarView)
                }
                // Sits to the right of the avatar with its top aligned to the avatar's top, and is
                // kept at least 140dp wide.
                verticalLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    rightThree = threeHeadView {
                        this.id = viewId()
                        initNames("动态", "好友", "圈子")
                    }.lparams(width = matchParent)
                    buttonBar = horizontalLayout {
                        topPadding = dip(5)
                        itemSpace(dip(20))
                    }.lparams(width = matchParent)
                    // Must run after buttonBar is assigned just above; with the default empty
                    // array it only hides the bar.
                    initButtonText(*buttonTexts)
                }.lparams(width = matchParent) {
                    minimumWidth = dip(140)
                    rightOf(avatarView)
                    horizontalMargin = dip(20)
                    alignTop(avatarView)
                }
                // Its left edge and bottom are the anchors for the remark and club lines below,
                // which form a left-aligned column under the avatar.
                superManageTv = textView {
                    id = viewId()
                    textColor = Color.BLACK
                }.lparams {
                    alignLeft(avatarView)
                    below(avatarView)
                    topMargin = dip(15)
                }
                remarkTv = textView {
                    id = viewId()
                    // Kept to one line, so a long remark is cut off with an ellipsis instead of
                    // pushing the lines below further down.
                    singleLine = true
                    ellipsize = TextUtils.TruncateAt.END //末尾省略号
                    textColor = 0xff999999.toInt()
                }.lparams {
                    topMargin = dip(5)
                    alignLeft(superManageTv)
                    below(superManageTv)
                }
                clubTv = textView {
                    id = viewId()
                    textColor = 0xff999999.toInt()
                }.lparams {
                    topMargin = dip(5)
                    alignLeft(superManageTv)
                    below(remarkTv)
                }

                //等级、性别、年龄、身高
                gradeLinear = horizontalLayout {
                    visibility = View.GONE  //默认先隐藏
                    this.id = viewId()
                    // The grade badge is fixed at 22x18dp over the grade background, with the
                    // grade number at its end edge and 4dp in from it.
                    relativeLayout {
                        setBackgroundResource(R.drawable.user_grade)
                        gradeTv = textView {
                            id = viewId()
                            textSize = 14F
                            textColor = Color.WHITE
                        }.lparams {
                            alignParentEnd()
                            marginEnd = dip(4)
                        }
                    }.lparams(width = dip(22), height = dip(18))
                    // Shown in the order gender, age, height, each 20dp after the previous item
                    // and vertically centered in the row.
                    genderTv = textView {
                        id = viewId()
                        textColor = 0xff999999.toInt()
                    }.lparams {
                        gravity = Gravity.CENTER_VERTICAL
                        marginStart = dip(20)
                    }
                    ageTv = textView {
                        id = viewId()
                        textColor = 0xff999999.toInt()
                    }.lparams {
                        gravity = Gravity.CENTER_VERTICAL
                        marginStart = dip(20)
                    }
                    heightTv = textView {
                        id = viewId()
                        textColor = 0xff999999.toInt()
                    }.lparams {
                        gravity = Gravity.CENTER_VERTICAL
                        marginStart = dip(20)
                    }
                }.lparams {
                    topMargin = dip(5)
                    below(clubTv)
                    alignLeft(clubTv)
                }
                //个性签名
                signTv = textView {
                    id = viewId()
                    textColor = 0xff999999.toInt()
                }.lparams {
                    topMargin = dip(5)
                    below(gradeLinear)
                    alignLeft(gradeLinear)
                }
                //测量数据
                permissionLinearLayout = verticalLayout {
                    setBackgroundColor(Color.WHITE)
                    view {
                        setBackgroundColor(Color.parseColor("#F4F4F4"))
                    }.lparams(width = matchParent, height = dip(20))
                    // Hidden by default; holds a fixed label and an arrow-only text view on the
                    // right edge.
                    measureDataRly = relativeLayout {
                        visibility = View.GONE
                        textView("测量数据").lparams {
                            marginStart = dip(20)
                            centerVertically()
                        }
                        textView {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)  //设置图标
                            compoundDrawablePadding = dip(10) // 图标和文字的距离
                        }.lparams {
                            alignParentEnd()
                            marginEnd = dip(20)
                            centerVertically()
                        }
                    }.lparams(width = matchParent, height = dip(50))
                }.lparams {
                    below(signTv)
                }
            }
        }
    }

    // An empty call only hides the bar and leaves any old buttons inside it. Otherwise the bar is
    // cleared and rebuilt, so repeated calls replace the buttons instead of adding more.
    fun initButtonText(vararg buttonTexts: String) {
        if (buttonTexts.size == 0) {
            buttonBar.visibility = View.GONE
        } else {
            // 先清空，再生成button
            buttonBar.removeAllViews()
            buttonBar.visibility = View.VISIBLE
            buttonTexts.forEach {
                when {
                    // 第二个按钮使用主题色填充背景，其余使用描边背景
                    buttonTexts.size >= 2 && it == buttonTexts[1] -> {
                        with(buttonBar){
                            button{
                                id = viewId()
                                textSize = 15F
                                setPadding(0, 0, 0, 0)
                                gravity = Gravity.CENTER
                                textColor = Color.WHITE
                                themeColorBg(themeColor)
                                // The listener receives the label, so callers tell buttons apart
                                // by their text.
                                onClick { _ -> listener?.invoke(it) }
                                text = it
                            }.lparams(width = 0, height = dip(30)) {
                                weight = 1F
                            }
                        }
                    }
                    else -> {
                        with(buttonBar){
                            button{
                                id = viewId()
                                textSize = 15F
                                setPadding(0, 0, 0, 0)
                                gravity = Gravity.CENTER
                                // Every other button is drawn as an outline in the theme color,
                                // with text in the same color, in contrast to the filled second
                                // button.
                                textColor = themeColor
                                strokeBg(themeColor)
                                onClick { _ -> listener?.invoke(it) }
                                text = it
                            }.lparams(width = 0, height = dip(30)) {
                                weight = 1F
                            }
                        }
                    }
                }

            }
        }
    }

}
