/*
 * Publishes the app's dynamic launcher shortcuts on Android 7.1 (API 25) and later. createShortcut
 * clears the existing dynamic shortcuts and then takes one of two paths. When the stored list is
 * null or empty, it installs two fixed shortcuts with resource icons. Otherwise it starts a
 * coroutine that loads each bean's image through Glide and publishes bitmap-icon shortcuts on the
 * main thread. shortcutJob keeps that coroutine so the next call can cancel it, and every shortcut
 * opens SplashActivity with ACTION_VIEW.
 */
package com.net.common.manager

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import com.bumptech.glide.Glide
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.bean.ShortcutBean
import com.net.common.ui.splash.SplashActivity
import com.cyvozo.ext.isNull
import com.cyvozo.ext.launchIOCatch
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 动态生成app快捷方式
 */
object ShortCutManager {

    /**
     * Holds the running image-loading coroutine; both branches of createShortcut cancel it first
     * so an unfinished earlier load is stopped before new shortcuts are set.
     */
    private var shortcutJob:Job? = null

    /**
     * 清除所有动态快捷方式
     */
    @Synchronized
    fun removeAllDynamicShortcuts(){
        // ShortcutManager exists only from API 25, so on older devices this call does nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            try {
                val shortcutManager: ShortcutManager = MyApplication.instance.getSystemService(ShortcutManager::class.java)
                shortcutManager.removeAllDynamicShortcuts()
            }catch (e:Exception){
                // Failures from the system service are only printed, so callers never see an
                // error.
                e.printStackTrace()
            }
        }
    }

    /**
     * 生成app快捷方式
     */
    @Synchronized
    fun createShortcut() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            try {
                val shortcutManager: ShortcutManager = MyApplication.instance.getSystemService(ShortcutManager::class.java)
                //创建之前先清理原有的快捷方式
                shortcutManager.removeAllDynamicShortcuts()
                val shortcutList = DataStoreManager.shortcutList
                //                    打印看一下
                shortcutList.toJsonString()?.debugLog("ShortCutManager")
                // Fallback path: two built-in shortcuts with fixed labels, ids shortcutId0 and
                // shortcutId1, and ranks 0 and 1.
                if(shortcutList.isNullOrEmpty()){
                    shortcutJob?.cancel()
                    val list = mutableListOf<ShortcutInfo?>()
                    list.add(createShortcutInfo("shortcutId0", 0, R.drawable.icon_shortcut_xj,"再玩1关即可提现"))
                    list.add(createShortcutInfo("shortcutId1", 1, R.drawable.icon_shortcut_hb,"待提现红包0元"))
                    shortcutManager.dynamicShortcuts=list
                }else{
                    //异步加载图片
                    shortcutJob?.cancel()
                    // Image loading blocks, so it runs in a coroutine; the @Synchronized lock is
                    // released once the coroutine is launched, not when it finishes.
                    shortcutJob = CoroutineScope(Dispatchers.Default).launchIOCatch {
                        val list = mutableListOf<ShortcutInfo?>()
                        // Beans whose imgUrl fails the isNull check are skipped, but ids and ranks
                        // still follow the list index: in a list of three where the middle bean is
                        // skipped, the shortcuts are shortcutId0 and shortcutId2 with ranks 0 and
                        // 2.
                        shortcutList.forEachIndexed { index, bean ->
                            if(!bean.imgUrl.isNull()){
                                // Glide's submit().get() blocks until the bitmap is decoded, hence
                                // the IO dispatcher; a failed load throws out of the loop, so none
                                // of the list is published.
                                val bitmap = withContext(Dispatchers.IO) {
                                    //完成图片的加载
                                    Glide.with(MyApplication.instance).asBitmap().load(bean.imgUrl).submit().get()
                                }
                                list.add(createShortcutInfo("shortcutId$index", index, bitmap, bean))
                            }
                        }
                        // All shortcuts are set in one assignment after every image has loaded,
                        // replacing the ones cleared earlier.
                        withContext(Dispatchers.Main) {
                            shortcutManager.dynamicShortcuts=list
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * bitmap创建快捷方式
     */
    private fun createShortcutInfo(shortcutId: String, rank:Int, bitmap: Bitmap, shortcutBean: ShortcutBean): ShortcutInfo? {
        // Stays null below API 25; createShortcut already checks the version, so it never receives
        // null from here.
        var shortCut:ShortcutInfo? = null
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            // Short and long labels both use the bean's content, and rank sets the order in the
            // launcher menu.
            shortCut=  ShortcutInfo.Builder(MyApplication.instance, shortcutId)
                .setShortLabel(shortcutBean.content.toString()) //名字
                .setLongLabel(shortcutBean.content.toString()) // 描述
                .setRank(rank)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(Intent(MyApplication.instance, SplashActivity::class.java).setAction(Intent.ACTION_VIEW))
                .build()
        }
        return shortCut
    }

    /**
     * 资源图片创建快捷方式
     */
    private fun createShortcutInfo(shortcutId: String, rank: Int, drawableId:Int, title: String): ShortcutInfo? {
        var shortCut:ShortcutInfo? = null
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            // Same as the bitmap variant, except that the icon comes from a drawable resource.
            shortCut=  ShortcutInfo.Builder(MyApplication.instance, shortcutId)
                .setShortLabel(title) //名字
                .setLongLabel(title) // 描述
                .setRank(rank)
                .setIcon(Icon.createWithResource(MyApplication.instance, drawableId))
                .setIntent(Intent(MyApplication.instance, SplashActivity::class.java).setAction(Intent.ACTION_VIEW))
                .build()
        }
        return shortCut
    }

}
