/*
 * Hosts ProfileDialog in a dialog that spans the full width, driven by ProfileViewModel. It closes
 * the dialog once the view model's dismissed flag turns true.
 */
package com.selvilio.worktracker.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.app.TrackerDialogFragment
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.setThemedContent

class ProfileDialogFragment : TrackerDialogFragment() {
    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be set before the first confirm so that validation messages resolve to text.
        // Application resources are used so that the view model, which outlives this view, holds
        // no activity.
        viewModel.resources = requireContext().applicationContext.resources
        return ComposeView(requireContext()).apply { setThemedContent { ProfileDialog(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected only while started; the initial false value is ignored.
        collectWhileStarted(viewModel.dismissed) { if (it) dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, to stretch the dialog to the screen
        // width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
