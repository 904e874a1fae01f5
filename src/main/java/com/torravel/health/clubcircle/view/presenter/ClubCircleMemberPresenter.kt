package com.torravel.health.clubcircle.view.presenter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.shizhefei.mvc.IDataSource
import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.RemindMember
import com.torravel.health.base.Presenter
import com.torravel.health.base.RxPresenter
import com.torravel.health.clubcircle.apiresult.ClassInfoResult
import com.torravel.health.clubcircle.apiresult.ClassMember
import com.torravel.health.domain.airhealth.net.CircleApi
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.user.model.CurUser
import rx.Observable

/**
 * The member list screen and the member search screen; each handles the callbacks it shows.
 */
interface ClubCircleMemberView : Presenter.View {
    fun onClassInfoLoaded(classInfoResult: ClassInfoResult) {}
    fun refreshList() {}
    fun showInviteFriend(t: List<CircleMemberGroupModel>) {}
    fun showInfo() {}
    fun showList(t: List<CircleMemberGroupModel>) {}
    fun showMembers(classInfoResult: ClassInfoResult) {}
}

/**
 * A circle's members: the list (the whole list in one page), the search by name, removing a
 * member, and the friends I can invite, grouped as the server groups them.
 */
class ClubCircleMemberPresenter(view: ClubCircleMemberView) : RxPresenter<ClubCircleMemberView>(view),
        IDataSource<List<ClassMember>> {

    var circleApi: CircleApi = CircleApiImpl(ApiConnection.getInstance())
    lateinit var circle: CircleModel

    private val myId: Long
        get() = CurUser.getMasterUser()?.serverId ?: 0

    fun initData(circle: CircleModel) {
        this.circle = circle
    }

    private fun members(circleId: Long): Observable<ClassInfoResult> =
            circleApi.getSelfCircleMemberData(circleId).map { Gson().fromJson(it, ClassInfoResult::class.java) }

    override fun refresh(): List<ClassMember> = members(circle.serverId).toBlocking().first().userArray

    override fun loadMore(): List<ClassMember> = emptyList()

    override fun hasMore() = false

    /** Members whose shown name contains the keyword. */
    fun getClubCircleMemberSearch(circleId: Long, keyword: String) {
        run(members(circleId)) { result ->
            view.showMembers(result.copy(userArray = result.userArray.filter { it.showName.contains(keyword) }.toMutableList()))
        }
    }

    fun deleteMember(circleId: Long, userId: Long) {
        run(circleApi.selfCircleDeleteMember(circleId, userId, myId)) { view.refreshList() }
    }

    /** group_names holds one array a group: its header first, then the friends in it. */
    fun inviteFriends(circle: CircleModel) {
        run(circleApi.getSelfCircleInviteMember(circle.serverId, myId)) { data ->
            val groups = (data.getAsJsonArray("group_names") ?: return@run).map { group ->
                CircleMemberGroupModel(group.asJsonArray.drop(1).map { toMember(it.asJsonObject) }).apply {
                    name = group.asJsonArray[0].asJsonObject.get("group_name")?.asString ?: ""
                }
            }
            view.showInviteFriend(groups)
        }
    }

    private fun toMember(o: JsonObject) = RemindMember(
            userId = o.get("user_id")?.asLong ?: 0,
            avatarUrl = o.get("avatar")?.asString ?: "",
            gender = o.get("gender")?.asInt ?: 0,
            name = o.get("account_name")?.asString ?: "")
}
