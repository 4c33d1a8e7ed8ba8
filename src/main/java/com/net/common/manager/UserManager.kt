/*
 * Keeps the current user's profile in three places: an in-memory copy, a JSON string in
 * CacheStore, and a LiveData for observers. getUserInfo loads the memory copy lazily from the
 * store and never returns null. All the status getters read through it. requestUserInfo and
 * quitLogin fetch a profile from the network and hand it to updateUserInfo, which writes memory,
 * then store, then LiveData. An id of exactly 0 counts as logged out.
 */
package com.net.common.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.common.bean.UserInfo
import com.net.common.ext.isMainThread
import com.net.common.network.Request
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.dataStore.CacheStore
import com.xy.network.ext.request
import com.xy.track.TrackManager

object UserManager {

    // 缓存 key
    private const val USER_INFO  = "UserInfo"

    // 用户信息存储
    private val dataStore by lazy { CacheStore.getCacheStoreWithKey(USER_INFO) }

    // 用户信息缓存
    private var cacheUserInfo : UserInfo? = null

    // 活的响应的用户信息
    private val userInfoLiveData = MutableLiveData<UserInfo>()

    /**
     * 用户信息刷新
     * saveUserInfo 是否保存用户信息
     * notifyCocos 是否通知刷新cocos 信息
     * callBack 回知刷新 返回用户信息
     */
    fun requestUserInfo(
        saveUserInfo : Boolean = true,
        notifyCocos : Boolean = true,
        callBack: ((user : UserInfo?) -> Unit)? = null) {
        // When not logged in, no request is made and callBack gets null at once; a null success
        // body skips saving and the cocos refresh but still reaches callBack.
        if(isLogin){
            Request.userInfo.request(
                success = {
                    if(it != null){
                        if(saveUserInfo){
                            updateUserInfo(it)
                        }
                        if(notifyCocos){
                            WebEventManager.refreshCocosUser()
                        }
                    }
                    callBack?.invoke(it)
                },
                error = {
                    callBack?.invoke(null)
                })
        }else{
            callBack?.invoke(null)
        }
    }

    /**
     * 响应获取的用户信息
     */
    fun getUserInfoLiveData() : MutableLiveData<UserInfo>{
        return userInfoLiveData
    }

    /**
     * 刷新用户信息
     */
    fun updateUserInfo(user : UserInfo?) {
        if(user != null) {
            cacheUserInfo = user
            // The profile is persisted only when id is not exactly 0, the same test isLogin uses.
            // A logged-out profile is still kept in memory and in the LiveData, but it is not
            // written to disk.
            if(user.id == null || user.id != 0L){
                val value = Gson().toJson(user)
                dataStore.write(USER_INFO,value)
            }
            // setValue is allowed only on the main thread; other threads go through postValue,
            // which delivers later.
            if(isMainThread()){
                userInfoLiveData.value = user
            }else{
                userInfoLiveData.postValue(user)
            }
        }
    }

    /**
     * 获取用户信息
     */
    @get:JvmName("userInfoValue")
    val userInfo get() = getUserInfo()

    /**
     * Synchronized so that two threads reading for the first time do not both parse the store. The
     * result is the memory copy, else the stored JSON, else a fresh UserInfo that is cached but
     * not persisted.
     */
    @Synchronized
    fun getUserInfo() : UserInfo {
        if (cacheUserInfo != null) {
            return cacheUserInfo!!
        } else {
            val value = run { dataStore.readString(USER_INFO) }
            if(value != null){
                cacheUserInfo = Gson().fromJson(value,UserInfo::class.java)
                cacheUserInfo?.apply {
                    //第一次通知livaData
                    if(userInfoLiveData.value == null){
                        // Seeds the LiveData only when it holds nothing yet, so a profile already
                        // set there is not replaced by the stored one.
                        if(isMainThread()){
                            userInfoLiveData.value = this
                        }else{
                            userInfoLiveData.postValue(this)
                        }
                    }
                }
            }
        }
        if(cacheUserInfo == null){
            cacheUserInfo = UserInfo()
        }
        return cacheUserInfo!!
    }

    //用户是否登入
    val isLogin get() = getUserInfo().id == null || getUserInfo().id != 0L

    /**
     * 市场上的微信登陆
     */
    @get:JvmName("bindWechat")
    val isBindWechat get() = isBindWechat()

    /**
     * True when at least one of the two WeChat ids is non-empty and loginType is not 99.
     */
    fun isBindWechat():Boolean = getUserInfo().run {
        (!(wechatOpenId.isNullOrEmpty() && wechatUnionId.isNullOrEmpty()) )
            && loginType != 99
    }

    /**
     * 用户是否绑定账号
     */
    fun isUserBindAccount():Boolean = getUserInfo().run {
        loginType != 99
    }

    //是否是vip会员
    fun isVipMember() = getUserInfo().memberFlag == 1

    /**
     * 获取用户的token
     */
    fun getUserToken(): String = getUserInfo().uaToken ?: ""

    @get:JvmName("userTokenValue")
    val userToken get() = getUserToken()

    /**
     * 获取用户的id
     */
    fun getUserID(): String = getUserInfo().id.toString()

    /**
     * Since id is nullable, a null id yields the text "null" here.
     */
    @get:JvmName("userIDValue")
    val userID get() = getUserID()

    /**
     * 清除用户状态
     */
    fun quitLogin(callBack : (() -> Unit)? = null){
        // callBack runs only on the success path, after the user data store and tracking have been
        // reset.
        Request.userLoginOut().request(false,
            success = {
                UserDataStoreManager.update()
                TrackManager.logoutTrack()

                it?.let{user ->
                    updateUserInfo(user)
                    // Analytics is re-keyed with the id of the profile returned by the logout
                    // call.
                    AnalysisManager.getInstance().updateUserId(user.id.toString())
                }
                callBack?.invoke()
            }
        )
    }

}
