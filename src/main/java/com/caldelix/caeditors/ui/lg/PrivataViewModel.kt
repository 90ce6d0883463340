package com.caldelix.caeditors.ui.lg

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldelix.caeditors.Bean.PowBean
import com.caldelix.caeditors.http.AppApi
import com.caldelix.caeditors.http.HttpConstant
import com.caldelix.caeditors.http.RetrofitManger
import com.caldelix.caeditors.md.HttpCookPrefre
import kotlinx.coroutines.launch

/**
 * Dialog states, for the settings and for the agreement post alike: 0 while the request runs, 1
 * when it succeeded, 2 on any failure.
 */
class PrivataViewModel(var context: Context) : ViewModel() {
    val api: AppApi by lazy { RetrofitManger.getApiService() }

    private val privateDialog: MutableLiveData<Int?> = MutableLiveData()
    private val privatePost: MutableLiveData<Int?> = MutableLiveData()
    private val powBeans: MutableLiveData<PowBean?> = MutableLiveData()

    fun getPrivateDialog(): MutableLiveData<Int?> = privateDialog
    fun getPrivatePost(): MutableLiveData<Int?> = privatePost
    fun getPowBeans(): MutableLiveData<PowBean?> = powBeans

    fun getViewSetting() {
        privateDialog.setValue(0)
        viewModelScope.launch {
            try {
                powBeans.setValue(api.getViewSetting(context.packageName).data!!)
                privateDialog.setValue(1)
            } catch (e: Exception) {
                privateDialog.setValue(2)
            }
        }
    }

    /** Posts the user's agreement; once the server has it, taps no longer open this screen. */
    fun postPrivate(type: Int) {
        privatePost.setValue(0)
        viewModelScope.launch {
            try {
                api.postPrivate(context.packageName, type)
                HttpCookPrefre.putInt(context, HttpConstant.FBID, 0)
                privatePost.setValue(1)
            } catch (e: Exception) {
                privatePost.setValue(2)
            }
        }
    }
}
