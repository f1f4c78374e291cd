/*
 * Shows an explanation page for one permission, or for location, and returns a yes/no answer
 * through the app router. Each property re-reads the arguments bundle built by newInstance, so the
 * arguments must be set before any of them is read. Allow goes to requestIfNeeded, which either
 * finishes at once or launches the system request. That callback and the Later button both end in
 * finishWith.
 */
package com.bratevan.net.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bratevan.net.BrateVanApplication
import date123.me.dating.app.R

/**
 * Explains why a permission is needed before the system asks for it. The answer goes back to the
 * screen that opened it as a router result under resultKey (true when granted).
 */
class PermissionsFragment : Fragment() {

    /**
     * The name is put into the arguments and read back with valueOf, so a renamed constant no
     * longer matches bundles written with the old name.
     */
    enum class TypePermission {
        type_other,
        type_geo
    }

    /**
     * A missing type falls back to type_other, while a name that matches no constant makes valueOf
     * throw.
     */
    private val typePermission: TypePermission
        get() = TypePermission.valueOf(requireArguments().getString(ARG_TYPE) ?: TypePermission.type_other.name)

    /** Location is asked as the app checks it (PermissionHelper): fine and coarse together. */
    private val permissions: Array<String>
        get() = requireArguments().getString(ARG_PERMISSION).takeUnless { it.isNullOrEmpty() }?.let { arrayOf(it) }
            ?: if (typePermission == TypePermission.type_geo) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) else emptyArray()

    /**
     * Without a key the result goes out under DEFAULT_RESULT_KEY, so the listener has to use that
     * same key.
     */
    private val resultKey: String
        get() = requireArguments().getString(ARG_RESULT_KEY) ?: DEFAULT_RESULT_KEY

    /**
     * This is registered as a field initializer because the Activity Result API needs registration
     * before the fragment is started. The answer is true only when every entry of the returned map
     * is true, and all() on an empty map also gives true.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        finishWith(granted.values.all { it })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_permissions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val isGeo = typePermission == TypePermission.type_geo
        // the onboarding screen is due again a day after it was last shown
        if (isGeo) BrateVanApplication.getInstance().componentHolder.component.coreAppPreferencesApi
            .persistentAppPreferencesDataSource.setLastShowingPermissionScreen(System.currentTimeMillis())
        // getInt returns 0 for a missing key, so 0 means not given. For geo the default location
        // strings are used, and any other type keeps 0, which leaves the layout's own text in
        // place.
        val titleId = arguments.getInt(ARG_TITLE).takeIf { it != 0 }
            ?: if (isGeo) R.string.permission_geo_title else 0
        val descriptionId = arguments.getInt(ARG_DESCRIPTION).takeIf { it != 0 }
            ?: if (isGeo) R.string.permission_geo_description else 0
        view.findViewById<TextView>(R.id.permission_title_text).apply { if (titleId != 0) setText(titleId) }
        view.findViewById<TextView>(R.id.permission_description_text).apply { if (descriptionId != 0) setText(descriptionId) }
        view.findViewById<AppCompatButton>(R.id.allow_button).setOnClickListener { requestIfNeeded() }
        view.findViewById<View>(R.id.later_button).setOnClickListener { finishWith(false) }
    }

    private fun requestIfNeeded() {
        val permissions = permissions
        // With an empty array (type_other and no permission string), all() is true and the screen
        // finishes as granted without asking the system.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            finishWith(true)
        } else {
            requestPermission.launch(permissions)
        }
    }

    private fun finishWith(granted: Boolean) {
        val router = BrateVanApplication.getInstance().componentHolder.component.router
        router.exit()
        // The result is posted after exit, on the same router instance, under the key read from
        // the arguments.
        router.sendResult(resultKey, granted)
    }

    companion object {
        private const val ARG_TYPE = "type_permission"
        private const val ARG_PERMISSION = "permission"
        private const val ARG_TITLE = "id_title"
        private const val ARG_DESCRIPTION = "id_description"
        private const val ARG_RESULT_KEY = "result_key"
        private const val DEFAULT_RESULT_KEY = "default_key"

        @JvmStatic
        fun newInstance(
            typePermission: TypePermission,
            permission: String,
            idTitle: Int,
            idDescription: Int,
            resultKey: String
        ) = PermissionsFragment().apply {
            // An empty permission string is allowed: the permissions property then falls back to
            // the fine and coarse location pair for type_geo.
            arguments = bundleOf(
                ARG_TYPE to typePermission.name,
                ARG_PERMISSION to permission,
                ARG_TITLE to idTitle,
                ARG_DESCRIPTION to idDescription,
                ARG_RESULT_KEY to resultKey
            )
        }
    }
}
