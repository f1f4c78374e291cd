/*
 * Builds an error screen entirely in code: a placeholder image, a title saying the service is
 * temporarily unavailable, and a retry button, laid out in a gray ConstraintLayout. Each view gets
 * a generated id because the ConstraintSet in onCreateView connects the views to each other and to
 * the parent by id. The three views form a packed vertical chain, so they sit together as one
 * block centred on the screen. A retry tap is forwarded to the listener passed to newInstance.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import date123.me.dating.app.R

class GameOfSympathyErrorFragment : FragmentNavigationBase() {
    /**
     * Supplied only through newInstance; while it is null, tapping retry does nothing.
     */
    private var retryButtonClickListener: View.OnClickListener? = null
    /**
     * These views are assigned in onCreateView. onRetryButtonClick reads retryButton, and this
     * works because a click can only arrive after the button has been created there.
     */
    private lateinit var placeholderImage: AppCompatImageView
    private lateinit var retryButton: AppCompatButton
    private lateinit var titleTextView: AppCompatTextView


    private fun createPlaceholderImage(): AppCompatImageView {
        return  AppCompatImageView(requireContext()).apply {
            // A generated id is required because ConstraintSet.connect addresses views by id, and
            // a view without one cannot be constrained.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size),
                resources.getDimensionPixelSize(R.dimen.empty_list_placeholder_size)
            ).apply {
                // No top margin is set because the chain places the image from above; the bottom
                // margin spaces it from the title.
                setMargins(resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    0,
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle))
            }
            setImageResource(R.mipmap.error)
        }
    }

    private fun createRetryButton(): AppCompatButton {
        return AppCompatButton(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.rounded_button_height)
            ).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.view_vertical_margin_big_m),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_big_m),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small))
            }
            background = ContextCompat.getDrawable(requireContext(), R.drawable.button_rounded_primary)
            setText(getString(R.string.retry))
            // Requests the medium-weight sans-serif family by name at normal style.
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_white))
            // getDimensionPixelSize already returns pixels, so the size is applied as
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.text_view_as_button_text_size).toFloat()
            )
            isAllCaps = true
            setOnClickListener(::onRetryButtonClick)
        }
    }

    private fun onRetryButtonClick(view: View) {
        // Passes the stored retryButton to the listener instead of the view argument; both refer
        // to the same button.
        retryButtonClickListener?.onClick(retryButton)
    }

    private fun createTitleTextView(): AppCompatTextView {
        return AppCompatTextView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small),
                    resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle),
                    resources.getDimensionPixelSize(R.dimen.view_margin_small))
            }
            setGravity(Gravity.CENTER)
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            // The text size is applied in raw pixels for the same reason as on the retry button.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_big).toFloat())
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            setText(R.string.service_temporarily_unavailable_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootLayout = ConstraintLayout(requireContext())
        val layoutConstraintSet = ConstraintSet()

        placeholderImage = createPlaceholderImage()
        titleTextView = createTitleTextView()
        retryButton = createRetryButton()

        // The views are added, and the root gets full-size params and a gray background, only when
        // a container is passed. With a null container the root stays empty, and the constraints
        // below reach no children.
        container?.let {
            rootLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_gray))
            rootLayout.addView(placeholderImage)
            rootLayout.addView(titleTextView)
            rootLayout.addView(retryButton)
        }

        with(layoutConstraintSet) {
            // clone copies the constraints of the children already inside rootLayout, which is why
            // the views must be added before this step.
            clone(rootLayout)

            // Image bottom to title top is matched later by title top to image bottom, and the
            // same pairing links title and button. With parent anchors at both ends, this makes
            // the three views one vertical chain headed by the image.
            connect(
                placeholderImage.id,
                ConstraintSet.BOTTOM,
                titleTextView.id,
                ConstraintSet.TOP
            )
            connect(
                placeholderImage.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                placeholderImage.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                placeholderImage.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            // Bias and chain style set on the chain head apply to the whole chain. Packed with a
            // bias of 0.5 keeps the three views together, apart from their margins, and centres
            // the block vertically.
            setVerticalBias(placeholderImage.id, 0.5f)
            setVerticalChainStyle(placeholderImage.id, ConstraintSet.CHAIN_PACKED)

            // The title gets no start or end connections; its width comes from its MATCH_PARENT
            // layout params.
            connect(
                titleTextView.id,
                ConstraintSet.BOTTOM,
                retryButton.id,
                ConstraintSet.TOP
            )
            connect(
                titleTextView.id,
                ConstraintSet.TOP,
                placeholderImage.id,
                ConstraintSet.BOTTOM
            )

            connect(
                retryButton.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                retryButton.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            // Anchoring the button's bottom to the parent closes the chain at its lower end,
            // matching the image's top anchor.
            connect(
                retryButton.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            connect(
                retryButton.id,
                ConstraintSet.TOP,
                titleTextView.id,
                ConstraintSet.BOTTOM
            )
        }
        // applyTo writes the collected constraints back onto the children; without it, the connect
        // calls above would have no effect on the layout.
        layoutConstraintSet.applyTo(rootLayout)
        return rootLayout
    }


    companion object {

        /**
         * Stores the listener on the new instance; it is read only when the retry button is
         * tapped.
         */
        fun newInstance(retryButtonClickListener: View.OnClickListener) = GameOfSympathyErrorFragment().apply {
            this.retryButtonClickListener = retryButtonClickListener
        }

    }
}
