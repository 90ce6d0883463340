/*
 * Hosts the bottom navigation, which has three top-level destinations, and turns EventBus
 * MsgEvents into image picks. Each event is stored and triggers a storage permission request. Only
 * a full grant opens the system content picker. The picked Uri is then sent to the photo or
 * dashboard editor, chosen by the stored event. Separately, the view model's showViewDialog value
 * shows or hides a shared loading dialog. EventBus registration spans onStart to onDestroy, so
 * events still arrive while the activity is stopped.
 */
package com.caldelix.caeditors.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.caldelix.caeditors.Bean.MsgEvents
import com.caldelix.caeditors.R
import com.caldelix.caeditors.databinding.ActivityMainBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.ui.dashboard.DashActivity
import com.caldelix.caeditors.ui.home.HomePhotoActivity
import com.caldelix.caeditors.ui.home.MyViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var mViewModel:MyViewModel
    /**
     * Holds the last event received and is read only when the picker returns, so a newer event
     * that arrives before the result changes where the pick goes.
     */
    var msgEvent:MsgEvents?=null
    var baseDialog:BaseDialog?=null
    /**
     * registerForActivityResult must run before the activity is started, which is why this is a
     * field initializer. GetContent filters by the MIME type given to launch.
     */
    var pickPhoto: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent(),
        ActivityResultCallback {
            // A null Uri means the picker was closed without a choice.
            if (it == null)return@ActivityResultCallback

            // tab picks the destination: 0 opens HomePhotoActivity, 1 opens DashActivity, and
            // any other value or no event drops the pick. The two screens read different extra
            // keys.
            if (msgEvent?.tab == 0){
                val intent = Intent(this@MainActivity, HomePhotoActivity::class.java)
                intent.putExtra("posInt",msgEvent?.positionInt)
                // The content Uri is passed in string form, so the receiving screen has to parse
                // it back.
                intent.putExtra("photoPath", it.toString())
                startActivity(intent)

            }else if (msgEvent?.tab == 1){
                val intent = Intent(this@MainActivity, DashActivity::class.java)
                intent.putExtra("doInt",msgEvent?.positionInt)
                intent.putExtra("doPath", it.toString())
                startActivity(intent)
            }

        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory passes this activity as the Context if MyViewModel has a constructor that
        // takes only a Context.
        mViewModel = ViewModelProvider(this,CoreViewModelFactory(this)).get(MyViewModel::class.java)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarApp)
        // supportActionBar is non-null only after setSupportActionBar on the line above, so these
        // two steps must stay in this order.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseDialog = BaseDialog(this@MainActivity)

        val navView: BottomNavigationView = binding.navView

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener(object : AppBarConfiguration.OnNavigateUpListener{
            // Returning false tells navigateUp that nothing handled Up when the controller could
            // not go back.
            override fun onNavigateUp(): Boolean {
               return false
            }

        }).build()
        // This must come after the toolbar is installed. With all three tabs top level, the
        // controller hides the Up arrow on each tab even though it was enabled above.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // This runs before showViewDialog is observed. A LiveData gives its latest value to a new
        // observer once the activity is started, so a state set in between is not lost.
        mViewModel.getPhotoMsg()

        mViewModel.showViewDialog.observe(this, Observer {
            // 0 shows the loading dialog, 1 and 2 both dismiss it, and any other value leaves it
            // as it is.
            when (it) {
                0 -> baseDialog!!.show()
                1 -> baseDialog!!.dismiss()
                2 -> baseDialog!!.dismiss()
            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)

        return true
    }

    /**
     * Consumes every toolbar item, including the home button, without acting on it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    /**
     * Runs on the main thread, so the permission request and picker launch start from the UI
     * thread. Each event replaces the one stored before it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onMsgEvent(event: MsgEvents) {
        msgEvent = event

        requestStorage()
    }


    /**
     * The picker opens only when every storage permission is granted. A partial grant or a denial
     * calls onDenied, which sends the user to the permission settings page for the denied ones.
     */
    private fun requestStorage(){
        XXPermissions.with(this@MainActivity).permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all){
                        pickPhoto.launch("image/*")
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    // permissions holds the denied ones. The settings page opens whether or not
                    // never is true.
                    XXPermissions.startPermissionActivity(this@MainActivity,permissions)
                }

            })

    }

    /**
     * EventBus throws on a second register. The isRegistered guard keeps a restart after onStop
     * from registering twice, because unregistering happens only in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Dismissing here keeps the dialog from outliving the activity's window.
        baseDialog?.dismiss()
    }



}
