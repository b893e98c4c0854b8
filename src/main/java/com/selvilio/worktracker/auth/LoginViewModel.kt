package com.selvilio.worktracker.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val services: TrackerServices) : ViewModel() {

    private val _state = MutableStateFlow<TikalResult<User>?>(null)

    /** null before any attempt, then Loading and the server's answer. */
    val state: StateFlow<TikalResult<User>?> = _state.asStateFlow()

    /**
     * Posts the credentials; the session cookie the server answers with is kept by the HTTP
     * client. Returns false, without any call, when a field is empty.
     */
    fun login(login: String, password: String): Boolean {
        if (login.isEmpty() || password.isEmpty()) return false
        _state.value = TikalResult.Loading()
        viewModelScope.launch {
            _state.value = services.dataSource.login(login, password)
        }
        return true
    }
}
