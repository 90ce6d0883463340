package com.caldelix.caeditors.ui.home

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldelix.caeditors.Bean.ProBean
import java.io.IOException

class HomePhotoViewModel(context: Context) : ViewModel() {
    /**
     * Kept so the loaders can reach assets. Both values are set synchronously in init, so reading
     * value right after construction gets a list.
     */
    var context: Context = context;

    val _proPhotoData: MutableLiveData<List<ProBean>>
    var proPhotoData: LiveData<List<ProBean>>
    val _proPhotoSmallData: MutableLiveData<List<ProBean>>
    var proPhotoSmallData: LiveData<List<ProBean>>
    init {
        //  加载背景
        _proPhotoData = MutableLiveData<List<ProBean>>().apply {
            value = getProBeanList("probg/")
        }
        proPhotoData = _proPhotoData
        //  加载小图
        _proPhotoSmallData = MutableLiveData<List<ProBean>>().apply {
            value = getProSmallBeanList("prodetail/")
        }
        proPhotoSmallData = _proPhotoSmallData
    }


    //  加载背景图
    private fun getProBeanList(pathName: String): List<ProBean> {
        val proBeanList = mutableListOf<ProBean>()
        var assets: AssetManager = context.assets

        try {
            val listFiles = assets.list(pathName)
            if (listFiles!!.size != 0) {

                for (i in listFiles.indices) {
                    var proBean = ProBean(i,"file:///android_asset/${pathName + listFiles[i]}")
                    proBeanList.add(proBean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return proBeanList
    }

    //  加载小图
    private fun getProSmallBeanList(pathName: String): List<ProBean> {
        val proBeanList = mutableListOf<ProBean>()
        var assets: AssetManager = context.assets

        try {
            // Position i in this list is paired with position i of the background list when a
            // thumbnail is tapped.
            val listFiles = assets.list(pathName)
            if (listFiles!!.size != 0) {

                for (i in listFiles.indices) {
                    var proBean = ProBean(i,"file:///android_asset/${pathName + listFiles[i]}")
                    proBeanList.add(proBean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return proBeanList
    }

}
