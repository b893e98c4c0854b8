package com.selvilio.worktracker.app

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.R
import com.selvilio.worktracker.auth.BasicRealmFragment
import com.selvilio.worktracker.data.TimeTrackerRepository
import com.selvilio.worktracker.db.TrackerDatabase
import com.selvilio.worktracker.net.TimeTrackerService
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base of the app's screens: the injected services, the activity's progress overlay and the one
 * place where server errors are handled.
 */
@AndroidEntryPoint(Fragment::class)
abstract class TrackerFragment : Hilt_TrackerFragment() {

    @Inject
    lateinit var preferences: TimeTrackerPrefs

    @Inject
    lateinit var db: TrackerDatabase

    @Inject
    lateinit var service: TimeTrackerService

    @Inject
    lateinit var dataSource: TimeTrackerRepository

    private val trackerViewModel by activityViewModels<TrackerViewModel>()

    fun showProgress(show: Boolean) {
        trackerViewModel.progress.value = show
    }

    /**
     * 401 opens the realm screen for the realm named by the error, 403 the sign-in screen; any
     * other error shows its message in [errorLabel], or in a toast without one.
     */
    fun handleError(error: TikalResult.Error<*>, errorLabel: TextView? = null) {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        val current = navController.currentDestination?.id
        val clearStack = navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
        when (error.code) {
            401 -> if (current != R.id.basicRealmFragment) {
                navController.navigate(R.id.basicRealmFragment, bundleOf(BasicRealmFragment.ARG_REALM to error.message), clearStack)
            }

            403 -> if (current != R.id.loginFragment) navController.navigate(R.id.loginFragment, null, clearStack)

            else -> {
                val message = error.message ?: error.exception.toString()
                if (errorLabel != null) {
                    errorLabel.text = message
                    errorLabel.visibility = View.VISIBLE
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
