/*
 * Shows the profile screen as Compose content inside a fragment. newInstance packs a
 * ProfileInitialData into the argument bundle, and onCreate reads it back into initialData.
 * onCreateView maps it into ProfileStore.State.InitialData for ProfileScreen. The screen's
 * highlight and gift callbacks open dialog fragments on the child fragment manager. onCreate must
 * run before the content composes, because the content reads the lateinit initialData.
 */
package com.bratevan.net.presentation.main.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.ProvideWindowInsets
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_
import date123.me.dating.app.R
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.MainFragmentBase
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.impl.presentation.profile.ProfileScreen

class ProfileFragment : MainFragmentBase() {

    companion object {
        private val tag = ProfileFragment::class.java.simpleName

        /**
         * Stores the data as a Serializable in the arguments, which the framework restores when it
         * recreates the fragment through its no-argument constructor.
         */
        fun newInstance(initialData: ProfileInitialData): ProfileFragment {
            val fragment = ProfileFragment()
            val arguments = Bundle()
            arguments.putSerializable(Argument.INITIAL_DATA, initialData)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var activity: Activity? = null
    lateinit var initialData: ProfileInitialData
    private var composeView: ComposeView? = null

    private object Argument {

        const val INITIAL_DATA = "initial_data"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host activity from attach onward; requireActivity throws if the fragment has
        // no host at this point.
        this.activity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // With no arguments or no entry under INITIAL_DATA, this falls back to
        // ProfileInitialData(""), so initialData is always set before onCreateView reads it. The
        // cast throws if the stored value has another type.
        initialData = (arguments?.getSerializable(Argument.INITIAL_DATA)
            ?: ProfileInitialData("")) as ProfileInitialData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()

        val composeView = ComposeView(context = context)
        composeView.setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    // Missing values are mapped to defaults: a null name becomes "" and a null age
                    // becomes 0. isMale true gives Male, false gives Female and null leaves gender
                    // null. An empty photo URL becomes null, for example thumbPhotoUrl "" gives
                    // null.
                    ProfileScreen(
                        initialData = ProfileStore.State.InitialData(
                            username = initialData.username,
                            name = initialData.name ?: "",
                            age = initialData.age ?: 0,
                            gender = initialData.isMale?.let { isMale ->
                                if (isMale) Gender.Male else Gender.Female
                            },
                            thumbPhotoUrl = initialData.thumbPhotoUrl?.takeIf(String::isNotEmpty),
                            mainPhotoUrl = initialData.mainPhotoUrl?.takeIf(String::isNotEmpty)
                        ),
                        onClickHighlightedButton = ::showBoldMemberDialog,
                        onSendGift = { userId, name, isMale, photoUrl, initialGiftId ->
                            showSendGiftDialog(
                                // Without a gift id the dialog keeps its own default selection
                                if (initialGiftId != null) {
                                    // The single photoUrl is wrapped in a one-element ArrayList,
                                    // because Data takes a list of photos.
                                    SendGiftDialogFragment.Data(
                                        userId,
                                        name,
                                        isMale,
                                        arrayListOf(photoUrl),
                                        initialGiftId
                                    )
                                } else {
                                    SendGiftDialogFragment.Data(
                                        userId,
                                        name,
                                        isMale,
                                        arrayListOf(photoUrl)
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }

        // The returned view is built in code rather than inflated, so the fragment's whole UI is
        // this ComposeView.
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findViewById searches the returned view and its descendants for R.id.compose_view and
        // stores the match in the composeView field.
        composeView = view.findViewById(R.id.compose_view)

        super.onViewCreated(view, savedInstanceState)
    }


    fun showSendGiftDialog(data: SendGiftDialogFragment.Data) {
        // Showing the dialog on childFragmentManager ties it to this fragment's lifecycle, and the
        // tag lets it be looked up later.
        SendGiftDialogFragment_.builder().data(data).build().show(childFragmentManager, "tag_gift_dialog_fragment")
    }

    fun showBoldMemberDialog() {
        // The dialog is shown on the child fragment manager as well, under its own tag.
        BoldMemberDialogFragment().show(childFragmentManager, "BoldMemberDialogFragment_")
    }

}
