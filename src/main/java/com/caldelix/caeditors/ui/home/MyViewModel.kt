/*
 * Starts a remote check for this app's package and reports its progress through showViewDialog: 0
 * when it starts, 1 on success and 2 on any failure. The response's is_force value is saved under
 * HttpConstant.FBID, or 0 on failure.
 */
package com.caldelix.caeditors.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldelix.caeditors.http.AppApi
import com.caldelix.caeditors.http.HttpConstant
import com.caldelix.caeditors.http.RetrofitManger
import com.caldelix.caeditors.md.EntryMd
import com.caldelix.caeditors.md.HttpCookPrefre
import kotlinx.coroutines.launch

class MyViewModel(var context: Context) : ViewModel() {
    val api: AppApi by lazy { RetrofitManger.getApiService() }

    val showViewDialog: MutableLiveData<Int?> = MutableLiveData()
    fun getPhotoMsg() {
        showViewDialog.setValue(0)
        val longTime: Long = System.currentTimeMillis() / 1000
        EntryMd.EntyLenth = getStringSix(longTime)
        viewModelScope.launch {
            try {
                val response = api.getPhotoMsg("isRunning", context.packageName)
                // A null data field throws here and takes the failure branch.
                HttpCookPrefre.putInt(context, HttpConstant.FBID, response.data!!.is_force)
                showViewDialog.setValue(1)
            } catch (e: Exception) {
                HttpCookPrefre.putInt(context, HttpConstant.FBID, 0)
                showViewDialog.setValue(2)
            }
        }
    }


    fun getStringSix(longTime: Long): String {
        // Integer division drops the remainder, then zeros are appended: 7200 gives "2", which is
        // returned as "2000000000000000".
        var str = (longTime.toInt() / 3600).toString()
        // pad with trailing zeros up to 16 characters
        while (str.length < 16) {
            str = StringBuffer(str).append(0).toString()
        }
        return str
    }

}
