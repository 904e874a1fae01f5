/*
 * Turns a chat id into a ChatContact, always as an Observable. Group ids check the string cache
 * and then query class info. The id "admin" gets a fixed contact. Any other id is looked up in the
 * local user repository first, then in the cache, then on the server; only that last server path
 * writes its result to the cache, as Gson JSON under a key built from the chat id.
 */
package com.torravel.health.chat.store

import com.google.gson.Gson
import com.torravel.health.base.ApiResult
import com.torravel.health.base.QNApi
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.system.model.ChatContact

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

object ChatStore : QNApi<ChatStore.ChatService>() {

    override val createService: () -> ChatService = {
        retrofit.create(ChatService::class.java)
    }

    private val cache by lazy { ApiConnection.getInstance().getaCache() }
    /**
     * A getter, not a stored value, so each access creates a new UserRepositoryImpl.
     */
    private val userRepository get() = UserRepositoryImpl()

    /**
     * Used both to write cached contacts and to read them back, so the two stay in the same
     * format.
     */
    val gson = Gson()

    /**
     * With useCache false the cache is skipped but still written on a user-info fetch. isGroupChat
     * is checked before the "admin" id.
     */
    fun loadChatUser(chatId: String, isGroupChat: Boolean = false, useCache: Boolean = true):Observable<ChatContact>{
        if (isGroupChat){
            if (useCache){
                val cached = loadCachedChatUser(chatId)
                if (cached != null){
                    return cached
                }
            }
            // Only the first class entry is used; an empty list throws inside map, so the
            // Observable ends with an error.
            return service.getGroupChatInfo(chatId).prepare().map { result ->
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

            return Observable.just(chatUser).prepareThread()
        }else{
            // A locally known user is answered from the repository alone, whatever useCache says.
            val user = userRepository.getLocalUserByChatId(chatId)
            if (user == null){
                if (useCache){
                    val cached = loadCachedChatUser(chatId)
                    if (cached != null){
                        return cached
                    }
                }
                return service.getUserInfo(chatId).prepare().map { result ->
                    val ui = result.users_info[0]
                    val chatUser = ChatContact()
                    chatUser.serverId = ui.user_id
                    chatUser.avatar = ui.avatar
                    chatUser.name = ui.account_name
                    chatUser.gender = ui.gender.toByte()
                    chatUser.roleType = ui.role_type
                    chatUser.chatId = chatId

                    // The key must match the one read in loadCachedChatUser; 3600 is passed as the
                    // entry's lifetime.
                    cache.put("key_cache_chat_info_$chatId", gson.toJson(chatUser), 3600)

                    chatUser
                }
            }else{
                val chatUser = ChatContact()
                chatUser.serverId = user.serverId
                chatUser.avatar = user.avatar
                // The alias (the name the user gave this contact) wins when set; otherwise accountName
                // is shown.
                chatUser.name = if (StringUtils.isNotEmpty(user.alias)) user.alias else user.accountName
                chatUser.chatId = user.chatId
                // A null gender becomes 0.
                chatUser.gender = user.gender ?: 0

                return Observable.just(chatUser).prepareThread()
            }
        }
    }

    /**
     * Returns null when nothing is stored for the id, so the caller falls through to the network.
     */
    private fun loadCachedChatUser(chatId: String):Observable<ChatContact>?{
        val jsonStr = cache.getAsString("key_cache_chat_info_$chatId")
        if (jsonStr!=null){
            return Observable.just(gson.fromJson(jsonStr,ChatContact::class.java)).prepareThread()
        }
        return null
    }

    /**
     * remark and class_remark are not read by loadChatUser.
     */
    data class ChatUserResult(val user_id:Long,val avatar:String,val account_name:String,val role_type:Int,val gender:Int,val remark:String,val class_remark:String)
    data class GetUserInfoWithChatIdResult(val users_info:List<ChatUserResult>)
    data class ChatClassInfoWithChatIdResult(val class_info_ary:List<ClassGroupChatInfoResult>)
    data class ClassGroupChatInfoResult(val class_code:String,val class_avatar:String,val class_name:String)

    /**
     * Each query is a vararg, so Retrofit sends the parameter once per value; loadChatUser always
     * passes a single id.
     */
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
