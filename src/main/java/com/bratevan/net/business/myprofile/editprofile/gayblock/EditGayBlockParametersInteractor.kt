/*
 * Loads the profile's extended parameters from the repository and sets the hidden flag on the
 * entry keyed gayHivStatusDateKey before each list reaches observers; that flag follows whether
 * the gayHivStatusKey entry is selected. Saving forwards a key-value map unchanged. Every chain
 * subscribes on the background scheduler.
 */
package com.bratevan.net.business.myprofile.editprofile.gayblock

import com.bratevan.net.repositories.myprofile.editprofile.gayblock.EditGayBlockParametersRepository
import belrevia.core.utils.ConstantManager
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam
import io.reactivex.Observable
import io.reactivex.Single

class EditGayBlockParametersInteractor(
  private val repository: EditGayBlockParametersRepository,
  private val schedulersProvider: SchedulersProvider
) {

  fun getParameters(): Observable<List<ExtParam>> = repository.getParameters()
      .flatMap { extParams ->
        applyHiddenParameters(extParams)
            .toObservable()
      }
      .subscribeOn(schedulersProvider.background())

  // Hides the dependent parameter unless the toggle parameter is selected
  fun applyHiddenParameters(extParams: List<ExtParam>): Single<List<ExtParam>> = Single.create<List<ExtParam>> { e ->
    var ownIsGay = false
    // If several entries carry the toggle key, the last one wins; if none does, the flag stays
    // false and the dependent entry is hidden.
    extParams.forEach {
      if (it.propertyId == ConstantManager.gayHivStatusKey) {
        ownIsGay = it.isSelected
      }
    }

    extParams.forEach {
      // Resets hidden on every entry in place, so earlier flags never survive.
      it.hidden = it.propertyId == ConstantManager.gayHivStatusDateKey && !ownIsGay
    }

    // Emits the same list instance, now mutated, not a copy.
    e.onSuccess(extParams)
  }.subscribeOn(schedulersProvider.background())

  /**
   * Errors are printed and still reach the subscriber.
   */
  fun saveParameters(parameters: Map<String, Any>) = repository.saveParameters(parameters)
      .subscribeOn(schedulersProvider.background())
      .doOnError { it.printStackTrace() }
}
