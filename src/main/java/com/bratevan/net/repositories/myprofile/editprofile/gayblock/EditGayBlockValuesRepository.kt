/*
 * Holds a gay block parameters data store privately; it declares no methods or other members.
 */
package com.bratevan.net.repositories.myprofile.editprofile.gayblock

import com.bratevan.net.data.myprofile.editprofile.gayblock.EditGayBlockParametersDataStore

class EditGayBlockValuesRepository(
    private val editGayBlockParametersDataStore: EditGayBlockParametersDataStore
)
