/*
 * Supplies the home list. At construction it reads every file name in the pro/ asset folder into a
 * list of ProBean, which is exposed read-only as proData for HomeFragment's refresh.
 */
package com.caldelix.caeditors.ui.home

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldelix.caeditors.Bean.ProBean
import java.io.IOException

class HomeViewModel(context: Context) : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    var context: Context = context;

    val _proData: MutableLiveData<List<ProBean>>
    var proData: LiveData<List<ProBean>>
    init {
        _proData = MutableLiveData<List<ProBean>>().apply {
            value = getProBeanList("pro/")
        }
        proData = _proData
    }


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

}
