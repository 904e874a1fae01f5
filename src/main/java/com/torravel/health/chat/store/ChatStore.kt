package com.torravel.health.chat.store

import com.a.a.Gson
import com.torravel.health.base.ApiResult
import com.torravel.health.base.BaseStore
import com.torravel.health.base.ObservableHelper
import com.torravel.health.domain.data.provider.StoreProvider
import com.torravel.health.domain.store.util.PhoneValidator
import com.torravel.health.domain.user.data.repository.UserRepository
import com.torravel.health.system.model.ChatContact

import e.c.GET
import e.c.Query

import rx.Observable

object ChatStore : BaseStore<ChatStore.ChatService>() {

    override val serviceLazy: () -> ChatService = {
        apiCreator().create(ChatService::class.java)
    }

    private val cache = StoreProvider.getInstance().getTopicDraftStore()
    private val userRepository = UserRepository()

    val gson = Gson()

    /**
     * Lookup order: group chats try the cache, then the group info call. "admin" is built locally
     * with no network call. Other ids try the local user repository, then the cache, then the user
     * info call. Only the user info result is written to the cache.
     */
    fun loadChatUser(chatId: String, isGroupChat: Boolean = false, useCache: Boolean = true):Observable<ChatContact>{
        if (isGroupChat){
            if (useCache){
                val cached = loadCachedChatUser(chatId)
                if (cached != null){
                    return cached
                }
            }
            return unwrapResult(service.getGroupChatInfo(chatId)).map { result ->
                val classInfo = result.class_info_ary[0]
                val chatUser = ChatContact()
                chatUser.chatId = chatId
                chatUser.name = classInfo.class_name
                chatUser.avatar = classInfo.class_avatar
                chatUser
            }
        }else if (chatId == "admin"){
            val chatUser = ChatContact()
            chatUser.name= "天天轻"
            chatUser.chatId = chatId
            chatUser.roleType = -1

            return ObservableHelper.wrap(Observable.just(chatUser))
        }else{
            val user = userRepository.findByChatId(chatId)
            if (user == null){
                if (useCache){
                    val cached = loadCachedChatUser(chatId)
                    if (cached != null){
                        return cached
                    }
                }
                return unwrapResult(service.getUserInfo(chatId)).map { result ->
                    val ui = result.users_info[0]
                    val chatUser = ChatContact()
                    chatUser.serverId = ui.user_id
                    chatUser.avatar = ui.avatar
                    chatUser.name = ui.account_name
                    chatUser.gender = ui.gender.toByte()
                    chatUser.roleType = ui.role_type
                    chatUser.chatId = chatId

                    // The key must match the one read in loadCachedChatUser; the entry is kept for
                    // 3600 units of the store's expiry.
                    cache.put("key_cache_chat_info_$chatId", gson.toJson(chatUser), 3600)

                    chatUser
                }
            }else{
                val si = ChatContact()
                si.serverId = user.serverId
                si.avatar = user.avatar
                // displayName is used only when it passes PhoneValidator; otherwise accountName is
                // shown.
                si.name = if (PhoneValidator.isValid(user.displayName)) user.displayName else user.accountName
                si.chatId = user.chatId
                si.gender =user.gender.toByte()

                return ObservableHelper.wrap(Observable.just(si))
            }
        }
    }

    /**
     * Returns null when nothing is stored under the key, so callers fall through to the network.
     */
    private fun loadCachedChatUser(chatId: String):Observable<ChatContact>?{
        val jsonStr = cache.get("key_cache_chat_info_$chatId")
        if (jsonStr!=null){
            return ObservableHelper.wrap(Observable.just(gson.fromJson(jsonStr,ChatContact::class.java)))
        }
        return null
    }

    data class ChatUserResult(val user_id:Long,val avatar:String,val account_name:String,val role_type:Int,val gender:Int,val remark:String,val class_remark:String)
    data class GetUserInfoWithChatIdResult(val users_info:List<ChatUserResult>)
    data class ChatClassInfoWithChatIdResult(val class_info_ary:List<ClassGroupChatInfoResult>)
    data class ClassGroupChatInfoResult(val class_code:String,val class_avatar:String,val class_name:String)

    interface ChatService {

        /**
         * 获取聊天id信息
         */
        @GET("users/get_users_info.json")
        fun getUserInfo(@Query("username_im") vararg chatId: String): Observable<ApiResult<GetUserInfoWithChatIdResult>>

        @GET("classes/get_class_base_info.json")
        fun getGroupChatInfo(@Query("class_group_code") vararg classGroupCode: String): Observable<ApiResult<ChatClassInfoWithChatIdResult>>
    }
}
