/*
 * Takes a values repository and a scheduler provider through its constructor, keeps both as
 * private fields, and declares no methods.
 */
package com.bratevan.net.business.myprofile.editprofile.gayblock

import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockValuesRepository
import belrevia.core.utils.SchedulersProvider

class EditGayBlockValuesInteractor(
  private val repository: EditGayBlockValuesRepository,
  private val schedulersProvider: SchedulersProvider
) {
}
