/*
 * Shows a layout with two buttons. "Add" opens the system document picker for images, turns the
 * picked uri into a file path and queues it with `UploadPhotoService`, then leaves the screen
 * through the router. "Later" leaves through the router at once. The upload goes on in the service
 * after the fragment is gone.
 */
package com.bratevan.net.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import belrevia.core.utils.domain.models.Photo
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.services.UploadPhotoService
import com.bratevan.net.utils.helpers.FileHelper
import date123.me.dating.app.R

/**
 * Asks a member without a photo to add one: "add" picks an image, uploads it and goes on, "later"
 * goes on without one.
 */
class AddAvatarFragment : Fragment() {

    /**
     * Looked up from the application component on each use rather than held by the fragment.
     */
    private val router get() = BrateVanApplication.getInstance().componentHolder.component.router

    /**
     * Registered as a property initializer, so it happens before the fragment is created, as the
     * Activity Result API requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val path = uri?.let { FileHelper.getFilePathFromUri(requireContext(), it) }
        // A cancelled pick gives a null uri and so a null path; an unresolvable uri may give an
        // empty one. In both cases the screen stays open.
        if (!path.isNullOrEmpty()) {
            UploadPhotoService.startUpload(Photo(Uri.parse(path), null))
            // Exits right after queuing; the upload itself does not block leaving the screen.
            router.exit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.add_photo_button).setOnClickListener { pickImage.launch(arrayOf("image/*")) }
        view.findViewById<View>(R.id.later_button).setOnClickListener { router.exit() }
    }
}
