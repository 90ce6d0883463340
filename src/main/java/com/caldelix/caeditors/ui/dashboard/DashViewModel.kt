/*
 * Builds two lists of ProBean entries from bundled assets, one from the "dash/" folder and one
 * from "frame/", and exposes each as read-only LiveData backed by a mutable field. Both are filled
 * once, synchronously, during construction.
 */
package com.caldelix.caeditors.ui.dashboard

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldelix.caeditors.Bean.ProBean
import java.io.IOException

class DashViewModel(var context: Context) : ViewModel() {
    val _proPhotoData = MutableLiveData<List<ProBean>>()
    var proPhotoData: LiveData<List<ProBean>> = _proPhotoData


    val _proPhotoSmallData = MutableLiveData<List<ProBean>>()
    var proPhotoSmallData: LiveData<List<ProBean>> = _proPhotoSmallData

    /**
     * Assigning value (setValue) here means the ViewModel has to be constructed on the main
     * thread.
     */
    init {
        _proPhotoData.value = getProBeanList("dash/")
        _proPhotoSmallData.value = getProSmallBeanList("frame/")
    }

    private fun getProBeanList(pathName: String): List<ProBean> {
        val list = ArrayList<ProBean>()
        val assetManager: AssetManager = context.getAssets()
        try {
            val files = assetManager.list(pathName)!!
            if (files.size != 0) {
                for (i in files.indices) {
                    val proBean = ProBean(i, "file:///android_asset/$pathName${files[i]}")
                    list.add(proBean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Uses the same mapping as getProBeanList, applied to the folder passed in from init.
     */
    private fun getProSmallBeanList(pathName: String): List<ProBean> {
        val list = ArrayList<ProBean>()
        val assetManager: AssetManager = context.getAssets()
        try {
            val files = assetManager.list(pathName)!!
            if (files.size != 0) {
                for (i in files.indices) {
                    val proBean = ProBean(i, "file:///android_asset/$pathName${files[i]}")
                    list.add(proBean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }
}
