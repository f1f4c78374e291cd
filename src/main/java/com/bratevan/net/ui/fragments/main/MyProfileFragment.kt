/*
 * Builds the member's own profile screen and keeps it in step with the presenter. onCreate creates
 * the photo adapter and profile helper, onCreateView finds every view and wires the click
 * listeners, and setupViews sets the toolbar and verification callbacks before calling
 * renderProfile. renderProfile copies currentCommand() and userCommand's user data into the
 * control view, the parameter blocks, the horoscope line and the photo carousel, then runs the
 * one-time start flag and reapplies the saved scroll offset. The presenter calls back through the
 * MyProfileView overrides, which refresh single parts of the control view or open dialogs on the
 * child fragment manager.
 */
package com.bratevan.net.ui.fragments.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.adapters.LoopPhotoAdapter
import com.bratevan.net.adapters.LoopPhotoAdapter_
import com.bratevan.net.mvp.presenters.MyProfilePresenter
import com.bratevan.net.mvp.views.MyProfileView
import com.bratevan.net.presentation.main.MainActivityFragmentBase
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockActivity
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment_
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment_
import com.bratevan.net.ui.views.MyProfileControlView
import com.bratevan.net.ui.views.ParallaxImagePagerItemView
import com.bratevan.net.ui.views.ParamsProfileView
import com.bratevan.net.ui.views.PhotoCarouselView
import com.bratevan.net.ui.views.VerificationProfileView
import com.bratevan.net.utils.helpers.ProfileActivityHelper
import com.bratevan.net.utils.helpers.ProfileActivityHelper_
import date123.me.dating.app.R
import belrevia.core.utils.ConstantManager
import belrevia.core.utils.helpers.DialogHelper
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.ViewHelper
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.core.utils.rest.models.setting.SettingCategoryModel
import belrevia.feature.my_profile_impl.presentation.edit_property.EditPropertiesCategory
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.top_member.impl.presentation.BounceDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Profile screen filled from currentCommand(). Buttons either navigate through router or call
 * myProfilePresenter, which MyProfileFragmentPresentersBinder injects through createPresenter.
 */
class MyProfileFragment : MainActivityFragmentBase(), MyProfileView {
	/**
	 * Assigned by the bind method of MyProfileFragmentPresentersBinder with the object
	 * createPresenter returns; the field name string given there must match this property's name.
	 */
	@InjectPresenter
	lateinit var myProfilePresenter: MyProfilePresenter

	/**
	 * Set only by newInstance. applyStartFlag acts on it once and then clears it, so later renders
	 * such as the one onRefresh starts do not repeat the action.
	 */
	private var startFlag: StartFlag? = null

	/**
	 * All views below are assigned in onCreateView; reading any of them earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var customToolbar: CustomToolbarView
	private lateinit var mainContent: CoordinatorLayout
	private lateinit var collapsingToolbar: CollapsingToolbarLayout
	private lateinit var appBarLayout: AppBarLayout
	private lateinit var photoCarouselView: PhotoCarouselView
	private lateinit var gradientImage: ImageView
	private lateinit var photoCounterText: TextView
	private lateinit var nestedScrollView: NestedScrollView
	private lateinit var avatarImage: ImageView
	private lateinit var myProfileControlView: MyProfileControlView
	lateinit var horoscopeText: TextView
	private lateinit var locationText: TextView
	lateinit var verificationLayout: VerificationProfileView
	lateinit var aboutYourselfLayout: ParamsProfileView
	lateinit var searchCriteriaLayout: ParamsProfileView
	lateinit var gayLifeStyleLayout: ParamsProfileView
	lateinit var personalLayout: ParamsProfileView
	lateinit var appearanceLayout: ParamsProfileView
	lateinit var countryLayout: ParamsProfileView
	lateinit var habitsLayout: ParamsProfileView
	lateinit var hobbiesLayout: ParamsProfileView
	lateinit var extraLayout: ParamsProfileView
	lateinit var internationalLayout: ParamsProfileView

	/**
	 * Starts at 0, so the first render sits at the top. onPause writes it; renderProfile and onViewStateRestored read it
	 * back.
	 */
	private var savedScrollY: Int = 0

	/**
	 * Attached to this fragment on every render; it supplies the zodiac sign and opens the search
	 * criteria.
	 */
	private lateinit var profileActivityHelper: ProfileActivityHelper
	/**
	 * One adapter lives for the whole fragment; each render swaps its contents with replaceItems
	 * instead of creating a new one.
	 */
	private lateinit var loopPhotoAdapter: LoopPhotoAdapter

	/**
	 * Reads customToolbar, so it throws if anything asks for it before onCreateView has run.
	 */
	override val toolbarView: CustomToolbarView get() = customToolbar

	/**
	 * Both helpers are assigned ahead of super.onCreate. renderProfile dereferences these lateinit
	 * fields and throws if it runs before they are set.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		profileActivityHelper = ProfileActivityHelper_.getInstance_(requireActivity())
		loopPhotoAdapter = LoopPhotoAdapter_.newInstance(requireActivity())
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToRoot is false because the fragment returns the view and the container adds it.
		val view = inflater.inflate(R.layout.fragment_my_profile, container, false)
		customToolbar = view.findViewById(R.id.toolbar)
		mainContent = view.findViewById(R.id.main_content)
		collapsingToolbar = view.findViewById(R.id.collapsing_toolbar)
		appBarLayout = view.findViewById(R.id.appbar)
		photoCarouselView = view.findViewById(R.id.photo_carousel_view)
		gradientImage = view.findViewById(R.id.gradient)
		photoCounterText = view.findViewById(R.id.photo_counter_text)
		nestedScrollView = view.findViewById(R.id.nested_scroll_view)
		avatarImage = view.findViewById(R.id.avatar_image)
		myProfileControlView = view.findViewById(R.id.my_profile_control_view)
		horoscopeText = view.findViewById(R.id.horoscope_text)
		locationText = view.findViewById(R.id.location_text)
		verificationLayout = view.findViewById(R.id.verification_layout)
		aboutYourselfLayout = view.findViewById(R.id.about_yourself_layout)
		searchCriteriaLayout = view.findViewById(R.id.search_criteria_layout)
		gayLifeStyleLayout = view.findViewById(R.id.gay_life_style_layout)
		personalLayout = view.findViewById(R.id.personal_layout)
		appearanceLayout = view.findViewById(R.id.appearance_layout)
		countryLayout = view.findViewById(R.id.country_layout)
		habitsLayout = view.findViewById(R.id.habits_layout)
		hobbiesLayout = view.findViewById(R.id.hobbies_layout)
		extraLayout = view.findViewById(R.id.extra_layout)
		internationalLayout = view.findViewById(R.id.international_layout)

		// Each action has a button and a background view that share one listener, so a tap on
		// either does the same thing.
		val balanceButton = view.findViewById<View>(R.id.balance_button)
		val viewBackBalance = view.findViewById<View>(R.id.view_back_balance)
		val balanceClickListener = View.OnClickListener { onBalanceClick() }
		balanceButton.setOnClickListener(balanceClickListener)
		viewBackBalance.setOnClickListener(balanceClickListener)

		val buyAbonementButton = view.findViewById<View>(R.id.buy_abonement_button)
		val viewBackSubscription = view.findViewById<View>(R.id.view_back_subscription)
		// The listener captures the button itself, so onBuyAbonementClick checks its visibility at
		// the moment of the tap.
		val buyAbonementClickListener = View.OnClickListener { onBuyAbonementClick(buyAbonementButton) }
		buyAbonementButton.setOnClickListener(buyAbonementClickListener)
		viewBackSubscription.setOnClickListener(buyAbonementClickListener)

		val searchPositionButton = view.findViewById<View>(R.id.search_position_button)
		val viewBackSearchPosition = view.findViewById<View>(R.id.view_back_search_position)
		val searchPositionClickListener = View.OnClickListener { onSearchPositionClick() }
		searchPositionButton.setOnClickListener(searchPositionClickListener)
		viewBackSearchPosition.setOnClickListener(searchPositionClickListener)

		val memberBoldButton = view.findViewById<View>(R.id.member_bold_button)
		val viewBackMemberBold = view.findViewById<View>(R.id.view_back_member_bold)
		val memberBoldClickListener = View.OnClickListener { onMemberBoldClick() }
		memberBoldButton.setOnClickListener(memberBoldClickListener)
		viewBackMemberBold.setOnClickListener(memberBoldClickListener)

		val memberInvisibleButton = view.findViewById<View>(R.id.member_invisible_button)
		val viewBackMemberInvisible = view.findViewById<View>(R.id.view_back_member_invisible)
		val memberInvisibleClickListener = View.OnClickListener { onMemberInvisibleClick() }
		memberInvisibleButton.setOnClickListener(memberInvisibleClickListener)
		viewBackMemberInvisible.setOnClickListener(memberInvisibleClickListener)

		val avatarChangeImage = view.findViewById<View>(R.id.avatar_change_image)
		avatarChangeImage.setOnClickListener { onAvatarChangeClick() }

		// Must come after every view assignment above, because setupViews and renderProfile read
		// those lateinit fields.
		setupViews()
		return view
	}

	private fun onBalanceClick() {
		openBalanceScreen()
	}

	// Both the button and its background react, but only while the button itself is shown
	private fun onBuyAbonementClick(buyAbonementButton: View) {
		if(buyAbonementButton.visibility == View.VISIBLE) {
			// router is nullable; when it is null the tap does nothing.
			router?.navigateTo(Screens.getAbonementScreen())
		}
	}

	private fun onSearchPositionClick() {
		// applyStartFlag makes the same call for StartFlag.Bounce, so change both together.
		myProfilePresenter.showProfileEmpty()
	}

	private fun onMemberBoldClick() {
		// applyStartFlag makes the same call for StartFlag.Bold.
		myProfilePresenter.showProfileLoading()
	}

	private fun onMemberInvisibleClick() {
		// applyStartFlag makes the same call for StartFlag.Incognito.
		myProfilePresenter.hideProfileLoading()
	}

	private fun onAvatarChangeClick() {
		router?.navigateTo(Screens.myPhotosScreen())
	}

	private fun openBalanceScreen() {
		router?.navigateTo(Screens.buyCoinsScreen())
	}

	private fun setupViews() {
		// The title is the command's name and age combined by the join_string_integer_comma
		// format; with no command the title is left as it was.
		currentCommand()?.let { command -> setToolbarTitle(getString(R.string.join_string_integer_comma, command.name, command.age)) }
		// The verified state comes from the application instance here, while the verification
		// block gets it from the command in renderProfile.
		customToolbar.setStartDrawable(if(BrateVanApplication.getInstance().isVerified()) R.mipmap.ic_verified_24dp else 0)

		with(verificationLayout) {
			visibility = View.VISIBLE
			setOnClickVerificationListener(object : VerificationProfileView.OnClickVerificationListener {
				override fun onPhotosClick() {
					router?.navigateTo(Screens.myPhotosScreen())
				}
				override fun onUrlClick(url: String) {
					myProfilePresenter.showProfileMessage(url)
				}
				override fun onEditClick() {
					myProfilePresenter.openProfileEditor()
				}
				override fun onDialogClick() {
					myProfilePresenter.showProfileDialog()
				}
			})
		}

		// hideProgress is empty in this class, so after renderProfile nothing more changes on
		// screen.
		adjustAppBarHeight()
		renderProfile()
		hideProgress()
	}

	/**
	 * Called by setupViews and again from onRefresh, so every step has to tolerate running over an
	 * already filled screen.
	 */
	private fun renderProfile() {
		val command = currentCommand()
		// orEmpty gives an empty list when there is no command, which skips the carousel step
		// below.
		var photos = command?.photos.orEmpty()

		if (command != null) {
			// Fills the control view from six command values in one call; later steps overwrite
			// some of them.
			myProfileControlView.bind(
				command.hasAbonement,
				command.coins,
				command.searchPosition,
				command.searchPositionText,
				command.memberBold,
				command.memberInvisible)

            verificationLayout.setVerification(command.isVerified, isMyProfile = true)
            locationText.text = command.location
            locationText.visibility = View.VISIBLE
			photos = command.photos
			avatarImage.setImageResource(if(command.isMale) R.mipmap.ava_man_big else R.mipmap.ava_woman_big)
		}
		// Without user data the parameter blocks keep whatever an earlier render put in them.
		userCommand.getUserData()?.let { user -> renderBlocks(user) }

		// Attached on every render, before zodiacSignModel is read.
		profileActivityHelper.attach(this, true)
		updateMemberBold()
		profileActivityHelper.zodiacSignModel()?.let { model ->
			horoscopeText.text = model.text
			horoscopeText.setCompoundDrawablesRelativeWithIntrinsicBounds(model.iconResId, 0, 0, 0)
		}

		// With no photos the carousel keeps its previous adapter and the gradient keeps its
		// current visibility.
		if (!photos.isEmpty()) {
			with(loopPhotoAdapter){
				setEventListener(object : ParallaxImagePagerItemView.OnEventItemView {
					// openPhotoGallery reads the photos again from currentCommand(), not from this
					// list.
					override fun onItemClicked(position: Int) = openPhotoGallery(position)
				})
				replaceItems(photos)
			}
			photoCarouselView.setLoopPhotoAdapter(loopPhotoAdapter)
			gradientImage.visibility = View.VISIBLE
		}

		// These read the application instance and run after bind, so the application's abonement
		// and coin values are the ones left on screen.
		updateAbonement()
		updateCoins()
		// Runs last, once the screen is filled, so the presenter or helper acts on a complete
		// screen.
		applyStartFlag()

		// Jumps straight to the saved offset. onViewStateRestored repeats this with a delayed smooth scroll.
		nestedScrollView.scrollY = savedScrollY
	}

	/**
	 * Each block shows the member's parameters of its group, in the order the server sends them;
	 * the search criteria block the criteria the search uses.
	 * The property blocks open their category in the property editor, the gay block its own editor,
	 * the search criteria block the search filter; the about block has no action. The gay block shows
	 * only for a member who has its parameters.
	 */
	private fun renderBlocks(user: User) {
		// A null list gives empty blocks instead of an exception.
		val params = user.extParams.orEmpty()
		// Keeps the parameters whose propertyId is a key of the given icon map, in server order;
		// for ids a, b, c and keys b, c the result is b, c. The map values are not used.
		fun of(keys: Map<*, *>) = params.filter { keys.containsKey(it.propertyId) }
		// mapOf keeps insertion order, so the blocks are filled from personal down to
		// international.
		val categories = mapOf(
			personalLayout to (ConstantManager.profileMainIcons to EditPropertiesCategory.PersonalLayout),
			appearanceLayout to (ConstantManager.appearanceIcons to EditPropertiesCategory.AppearanceLayout),
			countryLayout to (ConstantManager.beliefIcons to EditPropertiesCategory.CountryLayout),
			habitsLayout to (ConstantManager.lifestyleIcons to EditPropertiesCategory.HabitsLayout),
			hobbiesLayout to (ConstantManager.interestIcons to EditPropertiesCategory.HobbiesLayout),
			extraLayout to (ConstantManager.possessionIcons to EditPropertiesCategory.ExtraLayout),
			internationalLayout to (ConstantManager.languageIcons to EditPropertiesCategory.InternationalLayout))
		for ((layout, group) in categories) {
			layout.setExtParams(of(group.first))
			// Each lambda captures its own group, so every block opens its own editor category.
			layout.setOnActionParamsProfileView { router?.navigateTo(Screens.editPropertiesScreen(group.second)) }
		}
		// Only extraLayout also gets the car, after its parameters.
		extraLayout.setCar(user.car)

		val gayParams = of(ConstantManager.gayProfileIcons)
		gayLifeStyleLayout.visibility = if (gayParams.isEmpty()) View.GONE else View.VISIBLE
		gayLifeStyleLayout.setExtParams(gayParams)
		gayLifeStyleLayout.setOnActionParamsProfileView { startActivity(Intent(requireContext(), EditGayBlockActivity::class.java)) }

		// Read fresh on every render, so a changed filter shows after the next renderProfile.
		val criteria = BrateVanApplication.getInstance().componentHolder.component.searchCriteriaFeatureApi.criteriaDataSource.getSearchCriteriaData()
		// listOfNotNull drops the photo text when lookPhoto is false; a male search aged 25 to 35
		// without the photo option gives two strings joined with a comma.
		val lookFor = listOfNotNull(
			getString(if (criteria.genderNew == Gender.Male) R.string.filter_search_male else R.string.filter_search_female),
			getString(R.string.filter_search_age, criteria.ageFrom, criteria.ageTo),
			getString(R.string.filter_search_with_photo).takeIf { criteria.lookPhoto })
		// Where the about block passes a property id and type, this row passes null for both. It
		// is always the first row of the search criteria block.
		val look = ExtParam(getString(R.string.profile_about), null, null, lookFor.joinToString(", "), false)
		searchCriteriaLayout.setExtParams(listOf(look) + of(ConstantManager.lookTargetIcons))
		searchCriteriaLayout.setOnActionParamsProfileView { router?.navigateTo(Screens.filterSearchScreen()) }

		// A single row; a null aboutYourself leaves its text null.
		aboutYourselfLayout.setExtParams(listOf(ExtParam("", ExtParam.PROPERTY_ABOUT_YOURSELF, ExtParam.PROPERTY_TYPE_MULTILINE_TEXT,
			user.aboutYourself?.currentText, false)))
	}

	/**
	 * The offset is captured before super.onPause runs.
	 */
	override fun onPause() {
		savedScrollY = nestedScrollView.scrollY
		super.onPause()
	}

	/**
	 * Keeps the current horizontal offset and animates only the vertical one.
	 */
	private fun restoreScrollPosition() = nestedScrollView.smoothScrollTo(nestedScrollView.scrollX, savedScrollY)

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		// Skipped while the offset is 0, its starting value; otherwise the smooth scroll is posted
		// on the scroll view 30 ms later.
		if (savedScrollY > 0) nestedScrollView.postDelayed({ restoreScrollPosition() }, 30)
	}

	private fun openPhotoGallery(position: Int) {
		val command = currentCommand()
			// With no command nothing opens; otherwise the gallery starts at the tapped position
			// with request code 1.
			command?.let {
				FullScreenImageGalleryActivity_.intent(activity)
					.photos(command.photos)
					.position(position)
					.startForResult(1)
		}
	}

	private fun adjustAppBarHeight() {
		// Sets the app bar height to the status bar height by changing its layout params in place;
		// this runs in onCreateView, before the view is first laid out.
		appBarLayout.layoutParams.height = ViewHelper.statusBarHeight(requireContext())
	}

	private fun applyStartFlag() {
		// The when covers every StartFlag subclass and null, so adding a flag forces a new branch
		// here.
		when (startFlag) {
			StartFlag.Bold -> myProfilePresenter.showProfileLoading()
			StartFlag.Bounce -> myProfilePresenter.showProfileEmpty()
			StartFlag.Incognito -> myProfilePresenter.hideProfileLoading()
			StartFlag.SearchCriteria -> profileActivityHelper.openSearchCriteria()
			null -> {}
		}
		startFlag = null
	}

	/**
	 * This and the next three MyProfileView callbacks do nothing here; setupViews still calls
	 * hideProgress.
	 */
	override fun showProgress() {
		// empty
	}

	override fun hideProgress() {
		// empty
	}

	override fun showMessage(message: String) {
		// empty
	}

	override fun hideRefreshing() {
		// empty
	}

	/**
	 * Waits 200 ms off the main thread, then re-renders on Main, but only when isAdded() holds at that
	 * moment. lifecycleScope cancels the wait together with the fragment's lifecycle.
	 */
	override fun onRefresh() {
		lifecycleScope.launch(Dispatchers.Default) {
			delay(200)
			withContext(Dispatchers.Main) {
				if (isAdded()) {
					renderProfile()
				}
			}
		}
	}

	/**
	 * Uses the application's abonement state, not the command's.
	 */
	override fun updateAbonement() = myProfileControlView.setAbonement(BrateVanApplication.getInstance().hasAbonement())

	override fun openProfileEditor() {
		// The editor always opens on the personal category, whichever block the user came from.
		router?.navigateTo(Screens.editPropertiesScreen(EditPropertiesCategory.PersonalLayout))
	}

	override fun openWebPage(url: String) {
		router?.navigateTo(Screens.phoneNumberConfirmPopupScreen())
	}

	override fun showInvisibleMemberDialog() {
		// With no activity, or one that is finishing, no dialog is shown. The three other dialog
		// methods below follow the same pattern, each on the child fragment manager with its own
		// tag.
		activity?.let { activity ->
			if (activity.isFinishing) return
			InvisibleMemberDialogFragment_().show(getChildFragmentManager(), "InvisibleMemberDialogFragment_")
		}
	}

	override fun updateCounters() {
		// Only the search position is refreshed; the rest of the control view stays as it is.
		currentCommand()?.let { command -> myProfileControlView.setSearchPosition(command.searchPosition, command.searchPositionText) }
	}

	override fun showBoldMemberDialog() {
		activity?.let { activity ->
			if (activity.isFinishing) return
			BoldMemberDialogFragment().show(getChildFragmentManager(), "BoldMemberDialogFragment_")
		}
	}

	override fun showBounceDialog() {
		activity?.let { activity ->
			if (activity.isFinishing) return
			BounceDialogFragment().show(getChildFragmentManager(), "BounceDialogFragment")
		}
	}

	override fun showConfirmSocialNetworkDialog() {
		activity?.let { activity ->
			if (activity.isFinishing) return
			ConfirmSocialNetworkDialogFragment_().show(getChildFragmentManager(), "ConfirmSocialNetworkDialogFragment_")
		}
	}

	override fun openEmailChange() {
		// Looks up the category's icon by the string resource. A missing key gives a null icon.
		val model = SettingCategoryModel(R.string.setting_category_email_change, ConstantManager.settingsIcons[R.string.setting_category_email_change])

		SettingsChangeEmailActivity_.intent(this).model(model).flag(true).start()
	}

	/**
	 * With no command both flags fall back to false.
	 */
	override fun updateMemberInvisible() = myProfileControlView.setMemberInvisible(currentCommand()?.memberInvisible ?: false)
	override fun updateMemberBold() = myProfileControlView.setMemberBold(currentCommand()?.memberBold ?: false)
	/**
	 * Coins come from the application instance, as in renderProfile.
	 */
	override fun updateCoins() = myProfileControlView.setCoins(BrateVanApplication.getInstance().coins())
	override fun showMessageDialog(message: String) = DialogHelper.createMessageDialog(getContext(), null, message, null).show()

	/**
	 * The binder's providePresenter calls this, so the presenter always gets the application's
	 * global news data source.
	 */
	@ProvidePresenter fun createPresenter(): MyProfilePresenter = MyProfilePresenter(BrateVanApplication.getInstance().getGlobalNewsDataSource())

	/**
	 * Runs the same helper action as StartFlag.SearchCriteria, but queued through runWhenResumed
	 * instead of during a render.
	 */
	fun runAfterResume() {
		runWhenResumed(object : MainActivityFragmentBase.DoOnAfterResume {
			override fun run() {
				profileActivityHelper.openSearchCriteria()
			}
		})
	}

	/**
	 * Each subclass maps to one action in applyStartFlag.
	 */
	sealed class StartFlag {
		data object Bold : StartFlag()
		data object Bounce : StartFlag()
		data object Incognito : StartFlag()
		data object SearchCriteria : StartFlag()
	}

	companion object {
		/**
		 * The flag is a plain field, not part of the arguments Bundle, so an instance the system
		 * re-creates starts with no flag; null means no start action.
		 */
		fun newInstance(startFlag: StartFlag?): MyProfileFragment {
			val fragment = MyProfileFragment()
			fragment.startFlag = startFlag
			return fragment
		}
	}
}
