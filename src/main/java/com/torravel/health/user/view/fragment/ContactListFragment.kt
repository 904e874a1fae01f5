/*
 * Shows grouped contacts below two fixed rows, search and group management, with swipe-to-delete
 * behind a confirm dialog. Each resume asks the presenter to update contacts, and the view
 * callbacks rendContact and refreshUI replace userList and the adapter rows. A delete click reads
 * the group and row indices from the swiped view's tag. On confirm it looks up that user's id in
 * userList and passes it to presenter.deleteUser. One swipeOnItemListener is shared by the adapter
 * and the RecyclerView, and it is shrunk on cancel, on confirm and on pause.
 */
package com.torravel.health.user.view.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.KotlinFragment
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.viewId
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.swipeitemview.SwipeItemView
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.presenter.ContactListPresenter
import com.torravel.health.user.presenter.ContactListView
import com.torravel.health.user.store.ObservableUserDb
import com.torravel.health.user.store.UserStore
import com.torravel.health.user.view.adapter.UserAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ContactListFragment() : KotlinFragment<ContactListPresenter, ContactListView>(), ContactListView, SwipeOnItemListener.OnDeleteListener {

    lateinit var contactListRv: RecyclerView

    override val presenter = ContactListPresenter(this)


    /**
     * The same instance goes to the adapter and to the RecyclerView's touch handling, so shrink
     * closes whichever item is open.
     */
    val swipeOnItemListener = SwipeOnItemListener()

    /**
     * Built lazily on first use, which is in initView, rather than at construction.
     */
    val adapter: UserAdapter by lazy {
        UserAdapter(ctx, swipeOnItemListener)
    }

    internal var spHelper = SpHelper.getInstance()

    /**
     * Registers this fragment so that swipe delete clicks reach onDeleteClick.
     */
    init {
        swipeOnItemListener.setOnDeleteListener(this)
    }


    companion object {
        const val SEARCH_CONTACT = "搜索"
        const val MANAGE_GROUP = "分组管理"
    }

    /**
     * These hold the last swiped item's indices, a group index into userList and a row index into
     * that group's users.
     */
    var groupIndex = 0
    var rowIndex = 0

    /**
     * Adapter rows are the two fixed strings followed by one entry per GroupModel, so three groups
     * give five rows.
     */
    private  fun resetData(list: ArrayList<GroupModel>) {
        val userList = ArrayList<Any>().apply {
            clear()
            add(SEARCH_CONTACT)
            add(MANAGE_GROUP)
            addAll(list)
        }
        adapter.reset(userList)
    }

    /**
     * The title bar belongs to the host activity, which must be a BaseActivity for this cast to
     * succeed.
     */
    override val titleBar: TitleBar?
        get() = (activity as BaseActivity).titleBar
    /**
     * Assigned only by rendContact and refreshUI, so reading it earlier throws.
     */
    lateinit var userList: ArrayList<GroupModel>
    override fun initView(context: Context): View = with(context) {
        verticalLayout {
            backgroundColor = Color.parseColor("#F4F4F4")

            contactListRv = recyclerView {
                id = viewId()
                setBackgroundColor(Color.WHITE)
                layoutManager = LinearLayoutManager(context)
                adapter = this@ContactListFragment.adapter
                addOnItemTouchListener(swipeOnItemListener)
            }

            // The divider comes from the same adapter that was attached above.
            contactListRv.addItemDecoration(adapter.buildDivider(this.context))
        }
    }


    override fun onDeleteClick(curSwipeItemView: SwipeItemView) {
        // The tag must be a Pair of group index and row index. For example, (1, 2) is the third
        // user of the second group.
        val tag = curSwipeItemView.tag as Pair<Int, Int>
        val groupIndex = tag.first
        val rowIndex = tag.second
        this.groupIndex = groupIndex
        this.rowIndex = rowIndex
        // userList is set by rendContact and refreshUI; the dialog appears only once it holds groups.
        if (userList.size>0){
            MessageDialog.Builder()
                    .setMessage("您确定要删除该成员么？")
                    .setContext(context)
                    .setDialogButtonClickListener(object : BaseDialog.DefaultDialogButtonClickListener() {
                        override fun onCancelClick() {
                            super.onCancelClick()
                            swipeOnItemListener.shrink()
                        }

                        override fun onConfirmClick() {
                            // The row is resolved against userList as it stands when the user
                            // confirms.
                            val groupModel = userList[groupIndex]
                            val userId = groupModel.users[rowIndex].userId
                            presenter.deleteUser(userId)
                            // The swiped row closes on confirm as well as on cancel.
                            swipeOnItemListener.shrink()
                        }
                    })
                    .build().show()
        }
    }


    override fun onPause() {
        super.onPause()
        // Closes any open swipe item when the fragment leaves the screen.
        swipeOnItemListener.shrink()
    }

    override fun onResume() {
        super.onResume()
        // Reloads contacts on every resume, and the presenter reports back through the
        // ContactListView callbacks.
        presenter.updateContacts()
    }

    override fun refreshUI() {
        var db = ObservableUserDb()
        val observable: Observable<ArrayList<GroupModel>> = db.createObservable(true)

        // The store is asked for contacts since the time saved under this key, or with null when
        // none is saved; its results feed db, whose observable emits the groups below.
        UserStore.getContacts(SpHelper.getInstance().getString("sp_key_user_list_time", null)).subscribe(db.subscriber)

        // Results are delivered on the main thread because onNext updates the adapter.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultSubscriber<ArrayList<GroupModel>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: ArrayList<GroupModel>) {
                        userList = t // the next swipe's delete reads the rows shown
                        resetData(t)
                    }
                })

    }


    /**
     * Builds the same row layout as resetData and also calls notifyDataSetChanged.
     */
    override fun rendContact(userList: ArrayList<GroupModel>) {
        this.userList = userList
        //重置列表
        val list = ArrayList<Any>().apply {
            add(SEARCH_CONTACT)
            add(MANAGE_GROUP)
            addAll(userList)
        }
        adapter.reset(list)
        adapter.notifyDataSetChanged()
    }
}
