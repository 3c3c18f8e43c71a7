/*
 * Logs a start event when the view is created and a stop event when the fragment is destroyed.
 * setupUI and setupObservers are empty. Because the start event is tied to the view and the stop
 * event to the fragment, a view that is re-created logs start more than once before a single stop.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.dalmenix.app.databinding.FragmentNotificationsBinding
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils

class NotificationsFragment : Fragment() {

    private lateinit var _binding: FragmentNotificationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.logCrashEvent(CrashEvents.NOTIFICATION_START)
        setupUI()

        setupObservers()
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.NOTIFICATION_STOP)
        super.onDestroy()
    }

    private fun setupObservers() {

    }

    private fun setupUI() {

    }
}
