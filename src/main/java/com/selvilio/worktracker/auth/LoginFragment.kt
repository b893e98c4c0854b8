/*
 * Sign-in screen. A tap validates the fields and asks LoginViewModel to post them; the screen then
 * follows the view model's state. Loading shows the progress overlay, Success opens the time list
 * with a cleared back stack, and an Error goes to handleError with the error label as its target.
 * So a 401 or 403 navigates away, and any other error shows its message under the form.
 */
package com.selvilio.worktracker.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.databinding.FragmentLoginBinding
import com.selvilio.worktracker.model.User

class LoginFragment : TrackerFragment() {

    private val viewModel by viewModels<LoginViewModel>()
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionSignIn.setOnClickListener { signIn() }
        // state is a StateFlow, so each restart of collection hands over the last state again.
        collectWhileStarted(viewModel.state) { onState(it) }
    }

    private fun signIn() {
        // Only the login is trimmed: "  bob " is sent as "bob", while the password goes as typed.
        val login = binding.loginInput.text?.toString().orEmpty().trim()
        val password = binding.passwordInput.text?.toString().orEmpty()
        val required = getString(R.string.error_field_required)
        binding.loginInput.error = if (login.isEmpty()) required else null
        binding.passwordInput.error = if (password.isEmpty()) required else null
        // A message from an earlier attempt is hidden before the new one.
        binding.errorLabel.visibility = View.GONE
        // False only when a field is empty; no call is made and the label shows the required-field
        // text.
        if (!viewModel.login(login, password)) {
            binding.errorLabel.text = required
            binding.errorLabel.visibility = View.VISIBLE
        }
    }

    private fun onState(state: TikalResult<User>?) {
        // The overlay is switched off for every state but Loading, including the initial null.
        showProgress(state is TikalResult.Loading)
        when (state) {
            is TikalResult.Success -> findNavController().navigate(
                R.id.timeListFragment, null, navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
            )

            is TikalResult.Error -> handleError(state, binding.errorLabel)

            else -> Unit
        }
    }
}
