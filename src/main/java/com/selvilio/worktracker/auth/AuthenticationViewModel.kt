package com.selvilio.worktracker.auth

import androidx.lifecycle.ViewModel
import com.selvilio.worktracker.app.TrackerServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(private val services: TrackerServices) : ViewModel() {

    val username: String? get() = services.preferences.basicUsername

    /**
     * Keeps the realm credentials, sent as Basic authorization from then on. Returns false, keeping
     * nothing, when a field is empty.
     */
    fun authenticate(realm: String, username: String, password: String): Boolean {
        if (username.isEmpty() || password.isEmpty()) return false
        with(services.preferences) {
            basicRealm = realm
            basicUsername = username
            basicPassword = password
        }
        return true
    }
}
