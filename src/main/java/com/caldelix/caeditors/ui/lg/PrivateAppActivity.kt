/*
 * Shows text from PrivataViewModel and, on a tap, loads a page into poView, while a shared
 * BaseDialog follows the view model's progress values. onCreate builds the view model and inflates
 * the layout, then calls initView and initData in that order. getPrivateDialog and getPrivatePost
 * both send 0 to show the dialog and 1 or 2 to dismiss it, and getPrivatePost's 1 or 2 also close
 * the activity. The PowBean from getPowBeans is kept so that the click handler can pass it on.
 */
package com.caldelix.caeditors.ui.lg

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caldelix.caeditors.Bean.PowBean
import com.caldelix.caeditors.databinding.ActivityPrivateAppBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.ui.BaseDialog

class PrivateAppActivity : AppCompatActivity() {
    private lateinit var priViewModel: PrivataViewModel
    private lateinit var binding: ActivityPrivateAppBinding
    var baseDialog: BaseDialog? = null
    var powBean: PowBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        priViewModel = ViewModelProvider(
            this,
            CoreViewModelFactory(this)
        )[PrivataViewModel::class.java]
        binding = ActivityPrivateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first: the observers set up in initData use baseDialog!!, and
        // LiveData may call them as soon as they are registered.
        initView()
        initData()
    }

    private fun initView() {
        setSupportActionBar(binding.toolbarPrivate)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        baseDialog = BaseDialog(this)
        binding.txtPrivacy.setOnClickListener {
            // Clicks do nothing until getPowBeans has delivered a bean.
            if (powBean == null) return@setOnClickListener
            binding.layoutView.visibility = View.GONE
            val poView = binding.poView
            poView.loadPoliceUrl(priViewModel, powBean, 0)
        }
    }


    private fun initData() {
        // The request starts before the observers are attached, but LiveData still hands each new
        // observer the latest value once it is registered.
        priViewModel.getViewSetting()
        priViewModel.getPrivateDialog().observe(
            this
        ) { integer: Int? ->
            if (integer == null) return@observe
            when (integer) {
                0 ->
                    baseDialog!!.show()

                1 ->
                    baseDialog!!.dismiss()

                2 -> {
                    baseDialog!!.dismiss()
                }
            }
        }
        priViewModel.getPrivatePost().observe(
            this
        ) { integer: Int? ->
            if (integer == null) return@observe
            when (integer) {
                0 ->
                    baseDialog!!.show()

                1 -> {
                    baseDialog!!.dismiss()
                    // Unlike the dialog stream, a result here ends the activity.
                    finish()
                }

                2 -> {
                    baseDialog!!.dismiss()
                    finish()
                }
            }
        }

        priViewModel.getPowBeans().observe(
            this
        ) { bean: PowBean? ->
            powBean = bean
            // A null bean throws here, after powBean has already been set to null.
            binding.txtAbout.text = bean!!.txtDes
            binding.txtPrivacy.text = bean.powTpJavaMsg
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. covers a destroy that happens before initView has created the dialog.
        baseDialog?.dismiss()
    }
}
