/*
 * Loads a three-level province, city and district tree for the view, trying the network first and
 * falling back to a disk cache and then a bundled asset file. getSystemArea saves a good response
 * as JSON under KEY_PROVINCE, and on any error it reads a local copy through
 * getSysAreaListFromLocal. Both paths feed handleSysAreaListToSystemAreaModel, which flattens the
 * tree into three index-aligned lists. The result reaches the view through onGetAreaSuccess or
 * onGetFailedArea, and only while the presenter is active.
 */
package com.zaltenex.newclass.address

import android.content.Context
import android.text.TextUtils
import com.edu24.data.server.address.ChildAreaListBean
import com.edu24.data.server.address.SystemAreaRes
import com.edu24.data.server.entity.AreaBean
import com.edu24.data.server.impl.IOtherjApi
import com.zaltenex.newclass.address.model.SystemAreaModel
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import java.io.File
import rx.Observable

class GetAreaPresenter<V : IGetAreaContract.View>(jApi: IOtherjApi) : BaseMvpPresenter<V>(), IGetAreaContract.Presenter<V> {

    private val jApi: IOtherjApi = jApi

    companion object {
        const val KEY_PROVINCE = "key_province"
    }

    override fun getSystemArea(context: Context) {
        // The disk cache lives in its own "province" folder under the app cache directory.
        val cacheDir = File(context.cacheDir, "province")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        // 获取本地缓存
        val simpleDiskLruCache = SimpleDiskLruCache.newInstance(context, cacheDir)

        // The whole response is stored, not just the list, so getSysAreaListFromLocal can parse it
        // back as a SystemAreaRes.
        val netObservable = jApi.getSysArea(2).map { systemAreaRes ->
            val data = systemAreaRes.data
            // An unsuccessful or empty response is thrown as HqException, so it takes the same
            // local fallback path as a network failure.
            if (systemAreaRes.isSuccessful && data != null && data.size > 0) {
                // 缓存到本地
                simpleDiskLruCache[KEY_PROVINCE] = Gson().toJson(systemAreaRes)
                simpleDiskLruCache.close()

                return@map handleSysAreaListToSystemAreaModel(data)
            } else {
                throw HqException(systemAreaRes.message)
            }
        }.onErrorResumeNext {throwable ->
            YLog.error(this@GetAreaPresenter, " getSystemArea onErrorResumeNext %s", throwable.message)
            // 本地获取
            val localAreaList = try { getSysAreaListFromLocal(context, simpleDiskLruCache) } finally { simpleDiskLruCache.close() }
            if (localAreaList != null && localAreaList.isNotEmpty()) {
                val systemAreaModel = handleSysAreaListToSystemAreaModel(localAreaList)
                return@onErrorResumeNext Observable.just(systemAreaModel)
            }
            // When no local data is found either, the error is packed into a model instead of
            // failing the stream, so the first subscriber callback reports it.
            val systemAreaModel = SystemAreaModel()
            systemAreaModel.setThrowable(throwable)
            return@onErrorResumeNext Observable.just(systemAreaModel)
        }

        netObservable.toSubscribeWithoutLoading(compositeSubscription, mvpView,
                { systemAreaModel ->
                    if(isActive()) {
                        if (systemAreaModel.isSuccessFul) {
                            mvpView!!.onGetAreaSuccess(systemAreaModel.firstProvince,systemAreaModel.firstCities, systemAreaModel.firstAreas)
                        }else {
                            // If the model has no throwable, a generic RuntimeException is passed
                            // instead.
                            mvpView!!.onGetFailedArea(systemAreaModel.throwable
                                    ?: RuntimeException("获取失败"))
                        }
                    }
                }, {
                    // This runs only for errors that onErrorResumeNext does not absorb, such as
                    // one thrown while building the fallback model.
                    if (isActive()) {
                        mvpView!!.onGetFailedArea(it)
                    }
                })
    }

    /**
     * 本地获取省份地区数据
     */
    private fun getSysAreaListFromLocal(context: Context, simpleDiskLruCache: SimpleDiskLruCache): List<ChildAreaListBean>? {
        var sysAreaList: List<ChildAreaListBean>? = null

        if (simpleDiskLruCache.contains(KEY_PROVINCE)){
            val provinceJsonCache = simpleDiskLruCache.getString(KEY_PROVINCE)
            if (!TextUtils.isEmpty(provinceJsonCache)) {
                try {
                    val sysAreaResCache = Gson().fromJson(provinceJsonCache, SystemAreaRes::class.java)
                    sysAreaList = sysAreaResCache.data
                } catch (e: Exception) {
                    YLog.error(this, e)
                    e.printStackTrace()
                }

                // A cache entry that parses to an empty list counts as a miss and falls through to
                // the asset file.
                if (sysAreaList != null && sysAreaList.isNotEmpty()) {
                    YLog.info(this, "getSysAreaListFromLocal provinceJsonCache")
                    return sysAreaList
                }
            }
        }

        // The bundled asset is the last source; if it fails to parse, the error is logged and
        // whatever value sysAreaList already holds is returned, possibly null.
        val json = UserAddressDetailActivity.getJson(context.applicationContext, "provincev2.json")
        try {
            val sysAreaResFromAsset = Gson().fromJson(json, SystemAreaRes::class.java)
            sysAreaList = sysAreaResFromAsset.data
            YLog.info(this, "getSysAreaListFromLocal AssetManager")
        } catch (e: Exception) {
            YLog.error(this, e)
            e.printStackTrace()
        }

        return sysAreaList
    }

    /**
     * 将地址list转换成systemAreaModel
     */
    private fun handleSysAreaListToSystemAreaModel(sysAreaList:List<ChildAreaListBean>): SystemAreaModel {
        val firstProvinceList = ArrayList<AreaBean>()
        val firstCitiesList = ArrayList<List<AreaBean>>()
        val firstAreasList = ArrayList<List<List<AreaBean>>>()
        val systemAreaModel = SystemAreaModel()

        // Provinces that are not three-level are skipped entirely, so index i points to the same
        // province in all three lists. For example, province A with city c1 holding districts d1
        // and d2, followed by a province B that is not three-level, gives [A], [[c1]] and [[[d1,
        // d2]]].
        sysAreaList.forEach { province ->
            if (!province.isThreeLevel) return@forEach
            firstProvinceList.add(AreaBean(province.id, province.name))

            // 二级城市列表
            val secondCitiesStringList: List<ChildAreaListBean> = province.childAreaList ?: ArrayList()
            val secondCitiesList = ArrayList<AreaBean>()
            val secondAreasList = ArrayList<List<AreaBean>>()

            secondCitiesStringList.forEach { city ->
                secondCitiesList.add(AreaBean(city.id, city.name))

                // 三级区域列表
                val tempAreasStringList: List<ChildAreaListBean> = city.childAreaList
                        ?: ArrayList()
                val thirdAreaAllList = ArrayList<AreaBean>()

                tempAreasStringList.forEach { area ->
                    thirdAreaAllList.add(AreaBean(area.id, area.name))
                }
                // Each city adds one district list, even an empty one, so the city and district
                // indexes stay aligned.
                secondAreasList.add(thirdAreaAllList)
            }
            firstCitiesList.add(secondCitiesList)
            firstAreasList.add(secondAreasList)
        }
        systemAreaModel.firstProvince = firstProvinceList
        systemAreaModel.firstCities = firstCitiesList
        systemAreaModel.firstAreas = firstAreasList

        return systemAreaModel
    }

}
