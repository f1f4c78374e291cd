package com.bratevan.net.ui.fragments.main

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.main.MainActivityFragmentBase
import belrevia.core.utils.domain.models.Photo

/**
 * What the profile screen shows of the signed-in member, read from the user command and the
 * application at the moment of the call.
 */
class MyProfileCommand(
	val name: String,
	val age: Int,
	val hasAbonement: Boolean,
	val coins: Int,
	val searchPosition: Int,
	val searchPositionText: String,
	val memberBold: Boolean,
	val memberInvisible: Boolean,
	val isVerified: Boolean,
	val location: String,
	val photos: List<Photo>,
	val isMale: Boolean
)

/** Null while no member is stored. */
fun MainActivityFragmentBase.currentCommand(): MyProfileCommand? {
	val user = userCommand.getUserData() ?: return null
	val app = BrateVanApplication.getInstance()
	return MyProfileCommand(
		name = user.name,
		age = user.age,
		hasAbonement = app.hasAbonement(),
		coins = app.coins(),
		searchPosition = user.searchPosition,
		searchPositionText = user.searchPositionTitle,
		memberBold = user.isBold,
		memberInvisible = userCommand.isInvisible(),
		isVerified = user.isProfileVerified,
		location = user.location?.title.orEmpty(),
		photos = userCommand.getMyPhotos(),
		isMale = user.isMale
	)
}

fun MainActivityFragmentBase.setToolbarTitle(title: String) {
	toolbarView?.setTitle(title)
}
