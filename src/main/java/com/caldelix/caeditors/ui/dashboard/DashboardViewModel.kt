/*
 * Loads the asset names under "frame/" into FrameBean entries once at construction. It exposes
 * them, together with a fixed text string, as read-only LiveData.
 */
package com.caldelix.caeditors.ui.dashboard

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldelix.caeditors.Bean.FrameBean
import java.io.IOException

class DashboardViewModel(var context: Context) : ViewModel() {
    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text
    val _frameData = MutableLiveData<List<FrameBean>>()
    var frameData: LiveData<List<FrameBean>> = _frameData

    init {
        _text.value = "This is dashboard Fragment"

        _frameData.value = getFrameBeanList("frame/")
    }

    private fun getFrameBeanList(pathName: String): List<FrameBean> {
        val list = ArrayList<FrameBean>()
        val assetManager: AssetManager = context.getAssets()
        try {
            val files = assetManager.list(pathName)!!
            if (files.size != 0) {
                for (i in 0..<files.size) {
                    val frameBean = FrameBean(i, "file:///android_asset/$pathName" + files[i])
                    list.add(frameBean)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }
}
