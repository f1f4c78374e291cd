/*
 * Builds the extended profile parameters for one capture screen from UserCommand, adds a "no
 * answer" choice to the role's values and attaches icons from ConstantManager's maps. Each
 * subscriber gets one list and then completion.
 */
package com.bratevan.net.data.main.gaydatacapture

import com.bratevan.net.ContextHolder
import com.bratevan.net.utils.command.UserCommand

import belrevia.core.utils.ConstantManager
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.core.utils.domain.models.my_profile.PropertyList

import date123.me.dating.app.R

import io.reactivex.ObservableEmitter

class GayDataCaptureDataStoreImpl constructor(
        private val contextHolder: ContextHolder,
        private val userCommand: UserCommand
) : GayDataCaptureDataStore {

    private val items: ArrayList<ExtParam> = ArrayList()

    /**
     * Each subscription builds its own list of items, so every emission holds exactly two entries: the
     * role first, then the target.
     */
    override fun getParameters(): io.reactivex.Observable<List<ExtParam>> {
        return io.reactivex.Observable.create { emitter: ObservableEmitter<List<ExtParam>> ->
            val items: ArrayList<ExtParam> = ArrayList()
            var gayRole = userCommand.getExtParam("gay_sex_role")
            var propertyList: ArrayList<PropertyList> = ArrayList()
            // The "no answer" entry with id 0 goes first, so a role with three server values
            // offers four choices.
            propertyList.add(PropertyList(0, contextHolder.getString(R.string.profile_ext_params_values_item_no_answer), "", 0))
            // A missing value list leaves only the "no answer" entry.
            propertyList.addAll(gayRole.propertyList ?: listOf())
            gayRole.propertyList = propertyList
            // A missing key gives a null icon; a non-Int value throws, which Observable.create
            // delivers to onError.
            gayRole.icon = ConstantManager.gayProfileIcons["gay_sex_role"] as Int?
            var gayTarget = userCommand.getExtParam("gay_look_target")
            gayTarget.icon = ConstantManager.lookTargetIcons["gay_look_target"] as Int?
            items.add(gayRole)
            items.add(gayTarget)
            // Exactly one emission, then completion.
            emitter.onNext(items)
            emitter.onComplete()
        }
    }

    companion object
}
