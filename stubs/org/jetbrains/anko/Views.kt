// Stand-in for Anko (org.jetbrains.anko, not served): the view builders of the layout DSL (textView {}, verticalLayout {}, ...) for ViewManager, Context and Activity.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.*
import org.jetbrains.anko.custom.ankoView

fun ViewManager.view(init: android.view.View.() -> Unit = {}): android.view.View = ankoView(::View, 0, init)
fun ViewManager.textView(init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0, init)
fun ViewManager.textView(text: CharSequence?, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun ViewManager.textView(text: Int, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun ViewManager.button(init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0, init)
fun ViewManager.button(text: CharSequence?, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun ViewManager.button(text: Int, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun ViewManager.editText(init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0, init)
fun ViewManager.editText(text: CharSequence?, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun ViewManager.editText(text: Int, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun ViewManager.imageView(init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0, init)
fun ViewManager.imageView(imageResource: Int, init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0) { init(); setImageResource(imageResource) }
fun ViewManager.imageButton(init: android.widget.ImageButton.() -> Unit = {}): android.widget.ImageButton = ankoView(::ImageButton, 0, init)
fun ViewManager.checkBox(init: android.widget.CheckBox.() -> Unit = {}): android.widget.CheckBox = ankoView(::CheckBox, 0, init)
fun ViewManager.space(init: android.widget.Space.() -> Unit = {}): android.widget.Space = ankoView(::Space, 0, init)
fun ViewManager.progressBar(init: android.widget.ProgressBar.() -> Unit = {}): android.widget.ProgressBar = ankoView(::ProgressBar, 0, init)
fun ViewManager.searchView(init: android.widget.SearchView.() -> Unit = {}): android.widget.SearchView = ankoView(::SearchView, 0, init)
fun ViewManager.listView(init: android.widget.ListView.() -> Unit = {}): android.widget.ListView = ankoView(::ListView, 0, init)
fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)
fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView(::_LinearLayout, 0, init)
fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit = {}): android.widget.RelativeLayout = ankoView(::_RelativeLayout, 0, init)
fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): android.widget.FrameLayout = ankoView(::_FrameLayout, 0, init)
fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}): android.widget.ScrollView = ankoView(::_ScrollView, 0, init)
fun ViewManager.horizontalScrollView(init: _HorizontalScrollView.() -> Unit = {}): android.widget.HorizontalScrollView = ankoView(::_HorizontalScrollView, 0, init)

fun Context.view(init: android.view.View.() -> Unit = {}): android.view.View = ankoView(::View, 0, init)
fun Context.textView(init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0, init)
fun Context.textView(text: CharSequence?, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun Context.textView(text: Int, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun Context.button(init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0, init)
fun Context.button(text: CharSequence?, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun Context.button(text: Int, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun Context.editText(init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0, init)
fun Context.editText(text: CharSequence?, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun Context.editText(text: Int, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun Context.imageView(init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0, init)
fun Context.imageView(imageResource: Int, init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0) { init(); setImageResource(imageResource) }
fun Context.imageButton(init: android.widget.ImageButton.() -> Unit = {}): android.widget.ImageButton = ankoView(::ImageButton, 0, init)
fun Context.checkBox(init: android.widget.CheckBox.() -> Unit = {}): android.widget.CheckBox = ankoView(::CheckBox, 0, init)
fun Context.space(init: android.widget.Space.() -> Unit = {}): android.widget.Space = ankoView(::Space, 0, init)
fun Context.progressBar(init: android.widget.ProgressBar.() -> Unit = {}): android.widget.ProgressBar = ankoView(::ProgressBar, 0, init)
fun Context.searchView(init: android.widget.SearchView.() -> Unit = {}): android.widget.SearchView = ankoView(::SearchView, 0, init)
fun Context.listView(init: android.widget.ListView.() -> Unit = {}): android.widget.ListView = ankoView(::ListView, 0, init)
fun Context.verticalLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)
fun Context.linearLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView(::_LinearLayout, 0, init)
fun Context.relativeLayout(init: _RelativeLayout.() -> Unit = {}): android.widget.RelativeLayout = ankoView(::_RelativeLayout, 0, init)
fun Context.frameLayout(init: _FrameLayout.() -> Unit = {}): android.widget.FrameLayout = ankoView(::_FrameLayout, 0, init)
fun Context.scrollView(init: _ScrollView.() -> Unit = {}): android.widget.ScrollView = ankoView(::_ScrollView, 0, init)
fun Context.horizontalScrollView(init: _HorizontalScrollView.() -> Unit = {}): android.widget.HorizontalScrollView = ankoView(::_HorizontalScrollView, 0, init)

fun Activity.view(init: android.view.View.() -> Unit = {}): android.view.View = ankoView(::View, 0, init)
fun Activity.textView(init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0, init)
fun Activity.textView(text: CharSequence?, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun Activity.textView(text: Int, init: android.widget.TextView.() -> Unit = {}): android.widget.TextView = ankoView(::TextView, 0) { init(); setText(text) }
fun Activity.button(init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0, init)
fun Activity.button(text: CharSequence?, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun Activity.button(text: Int, init: android.widget.Button.() -> Unit = {}): android.widget.Button = ankoView(::Button, 0) { init(); setText(text) }
fun Activity.editText(init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0, init)
fun Activity.editText(text: CharSequence?, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun Activity.editText(text: Int, init: android.widget.EditText.() -> Unit = {}): android.widget.EditText = ankoView(::EditText, 0) { init(); setText(text) }
fun Activity.imageView(init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0, init)
fun Activity.imageView(imageResource: Int, init: android.widget.ImageView.() -> Unit = {}): android.widget.ImageView = ankoView(::ImageView, 0) { init(); setImageResource(imageResource) }
fun Activity.imageButton(init: android.widget.ImageButton.() -> Unit = {}): android.widget.ImageButton = ankoView(::ImageButton, 0, init)
fun Activity.checkBox(init: android.widget.CheckBox.() -> Unit = {}): android.widget.CheckBox = ankoView(::CheckBox, 0, init)
fun Activity.space(init: android.widget.Space.() -> Unit = {}): android.widget.Space = ankoView(::Space, 0, init)
fun Activity.progressBar(init: android.widget.ProgressBar.() -> Unit = {}): android.widget.ProgressBar = ankoView(::ProgressBar, 0, init)
fun Activity.searchView(init: android.widget.SearchView.() -> Unit = {}): android.widget.SearchView = ankoView(::SearchView, 0, init)
fun Activity.listView(init: android.widget.ListView.() -> Unit = {}): android.widget.ListView = ankoView(::ListView, 0, init)
fun Activity.verticalLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)
fun Activity.linearLayout(init: _LinearLayout.() -> Unit = {}): android.widget.LinearLayout = ankoView(::_LinearLayout, 0, init)
fun Activity.relativeLayout(init: _RelativeLayout.() -> Unit = {}): android.widget.RelativeLayout = ankoView(::_RelativeLayout, 0, init)
fun Activity.frameLayout(init: _FrameLayout.() -> Unit = {}): android.widget.FrameLayout = ankoView(::_FrameLayout, 0, init)
fun Activity.scrollView(init: _ScrollView.() -> Unit = {}): android.widget.ScrollView = ankoView(::_ScrollView, 0, init)
fun Activity.horizontalScrollView(init: _HorizontalScrollView.() -> Unit = {}): android.widget.HorizontalScrollView = ankoView(::_HorizontalScrollView, 0, init)


// The older (0.8) form: ankoView in this package, without a theme.
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, init: T.() -> Unit): T = ankoView(factory, 0, init)

/**
 * Only the TextView and Button factories are here, but Anko's object of this name holds a factory
 * for each platform widget.
 */
object `$$Anko$Factories$Sdk15View` {
    val TEXT_VIEW: (Context) -> TextView = { TextView(it) }
    val BUTTON: (Context) -> Button = { Button(it) }
}
