/*
 * Hosts the app's navigation. It inflates the layout, binds the action bar and the drawer to the
 * NavHostFragment's controller, and shows or hides the progress overlay from TrackerViewModel's
 * progress flow while started. Up presses go through the same controller and AppBarConfiguration.
 */
package com.selvilio.worktracker.time

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.selvilio.view.showAnimated
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerViewModel
import com.selvilio.worktracker.databinding.ActivityTimeListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The app's only activity: the drawer of screens, the navigation host and the progress overlay.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class TimeListActivity : Hilt_TimeListActivity() {

    private lateinit var binding: ActivityTimeListBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val viewModel by viewModels<TrackerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // These three destinations are top level: the action bar shows the drawer toggle there
        // instead of Up.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.timeListFragment, R.id.loginFragment, R.id.basicRealmFragment), binding.drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Drawer items navigate to the destination whose id matches the menu item's id.
        binding.navView.setupWithNavController(navController)

        lifecycleScope.launch {
            // Collection stops while the activity is stopped and restarts on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { binding.progress.root.showAnimated(it) }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
}
