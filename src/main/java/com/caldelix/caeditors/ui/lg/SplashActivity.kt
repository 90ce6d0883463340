/*
 * Plays a text animation on the splash screen, asks for the storage permission group four seconds
 * later, then opens MainActivity and finishes. openMain is reached from onGranted only when all
 * permissions were granted, and from onDenied in every case, so the app moves on whether or not
 * access is given.
 */
package com.caldelix.caeditors.ui.lg

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.caldelix.caeditors.databinding.ActivitySplashBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.ui.MainActivity

class SplashActivity : AppCompatActivity() {
    private lateinit var splashViewModel: SplashViewModel
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashViewModel = ViewModelProvider(
            this,
            CoreViewModelFactory(this)
        )[SplashViewModel::class.java]
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        try {
            binding.patv.startTextAnim()
            // Posting on the view runs the request on the main thread 4000 ms after the animation
            // was started.
            binding.patv.postDelayed({ requestStorage() }, 4000)
        } catch (e: Exception) {

        }
    }

    private fun requestStorage() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                // A partial grant also calls onDenied, which then goes on alone.
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    if (all) openMain()
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    // The interface's default onDenied runs first, then navigation continues.
                    super<OnPermissionCallback>.onDenied(permissions, never)
                    openMain()
                }
            })

    }

    private fun openMain() {
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
