/*
 * Shows a full-screen pager of photos under a toolbar that carries a title and a back icon. The
 * caller sets the URLs, start page and title through the setters before the view is created.
 * onCreateView copies them into the toolbar and into FullPhotoPagerView at that point only. The
 * toolbar's top margin grows by the system top inset. The back icon leaves through the router when
 * the activity provides one.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.bratevan.net.presentation.main.MainActivityFragmentBase
import com.bratevan.net.presentation.routing.RouterProvider
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.setWindowInsetsListener
import date123.me.dating.app.R

/**
 * Просмотр полноэкранной фотографии
 * Позволяет зумить, листать на другие фото
 *
 */

class FullScreenPhotoFragment : MainActivityFragmentBase(), FragmentBackButtonListener {

    private var ownToolbarView: CustomToolbarView? = null
    private var pagerView: FullPhotoPagerView? = null

    /**
     * These are stored until onCreateView; setting them after that does not reach the views
     * already built.
     */
    private var photoTitle: String? = null
    private var photoUrls: List<String>? = null
    private var startPage = 0

    private fun onNavigationClick(view: View) {
        // Exits through the app router when the activity provides one; otherwise it falls back to
        // the activity's own back handling.
        if (requireActivity() is RouterProvider) {
            (requireActivity() as RouterProvider).router.exit()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns null, so no toolbar is exposed through this property; the screen's own toolbar is
     * kept in ownToolbarView instead.
     */
    override val toolbarView: CustomToolbarView? get() = null

    fun setPhotoUrls(photoUrlList: List<String>) {
        this.photoUrls = photoUrlList
    }

    fun setStartPage(value: Int) {
        this.startPage = value
    }

    fun setPhotoTitle(title: String?) {
        this.photoTitle = title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_full_screen_photo, container, false)
        val toolbarView: CustomToolbarView = view.findViewById(R.id.toolbar)

        toolbarView.setWindowInsetsListener { toolbar: View, windowInsets: WindowInsetsCompat, paddings: Rect, margins: Rect ->
            val newTopMargin = margins.top + windowInsets.systemWindowInsetTop
            when (val params = toolbar.layoutParams) {
                is LinearLayout.LayoutParams -> {
                    params.topMargin = newTopMargin
                }

                is RelativeLayout.LayoutParams -> {
                    params.topMargin = newTopMargin
                }

                is ConstraintLayout.LayoutParams -> {
                    params.topMargin = newTopMargin
                }
            }
            // Assigning the params back makes the view request a new layout, so the changed margin
            // is applied.
            toolbar.layoutParams = toolbar.layoutParams
            // The insets are returned as they were received.
            windowInsets
        }

        toolbarView.navigationIcon = ContextCompat.getDrawable(requireContext(), R.mipmap.back_white)
        toolbarView.setNavigationOnClickListener { view: View -> onNavigationClick(view) }
        toolbarView.title = photoTitle
        this.ownToolbarView = toolbarView

        val pagerView = view.findViewById(R.id.full_photo_pager_view) as FullPhotoPagerView
        // Passed before the view is returned, because the pager reads its start page only when it
        // first composes.
        pagerView.setStartPage(startPage)
        // A null list leaves the pager with its initial empty list and zero pages.
        photoUrls?.let { pagerView.setPhotoUrls(it) }
        this.pagerView = pagerView

        return view
    }

    override fun onBackPressed(): Boolean {
//        с помощью системного BackButtonListener обрабатываем нажатие кнопки назад
        return false
    }

}
