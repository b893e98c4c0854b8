/*
 * Credentials screen for the server's Basic realm, reached from TrackerFragment.handleError on a
 * 401 with the realm name in ARG_REALM. It shows the realm, pre-fills the last stored username
 * and, on tap, marks empty fields. When AuthenticationViewModel stores the credentials, it opens
 * the time list with a cleared back stack.
 */
package com.selvilio.worktracker.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.databinding.FragmentBasicRealmBinding

/**
 * Asks for the credentials of the server's Basic realm, then starts over from the time list with
 * them.
 */
class BasicRealmFragment : TrackerFragment() {

    companion object {
        /**
         * The key under which handleError passes the error message as the realm name.
         */
        const val ARG_REALM = "realm"
    }

    private val viewModel by viewModels<AuthenticationViewModel>()
    private lateinit var binding: FragmentBasicRealmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasicRealmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing realm entry becomes an empty string, but requireArguments throws when no
        // arguments were passed at all.
        val realm = requireArguments().getString(ARG_REALM).orEmpty()
        binding.realmTitle.text = getString(R.string.realm_title, realm)
        binding.usernameInput.setText(viewModel.username)
        binding.actionAuthenticate.setOnClickListener { authenticate(realm) }
    }

    private fun authenticate(realm: String) {
        val username = binding.usernameInput.text?.toString().orEmpty()
        val password = binding.passwordInput.text?.toString().orEmpty()
        val required = getString(R.string.error_field_required)
        // Each empty field gets its own error and a filled one has it cleared; the view model
        // checks emptiness again before storing anything.
        binding.usernameInput.error = if (username.isEmpty()) required else null
        binding.passwordInput.error = if (password.isEmpty()) required else null
        if (viewModel.authenticate(realm, username, password)) {
            // Popping nav_graph inclusively empties the back stack, so Back cannot return here and
            // the time list loads anew with the stored credentials.
            findNavController().navigate(R.id.timeListFragment, null, navOptions { popUpTo(R.id.nav_graph) { inclusive = true } })
        }
    }
}
