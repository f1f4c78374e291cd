/*
 * Answers whether permissions are granted by passing the check straight to the permissions data
 * store.
 */
package com.bratevan.net.repositories.permissions

import com.bratevan.net.data.permissions.PermissionsDataStore

class PermissionsRepository(
        private val permissionsDataStore: PermissionsDataStore
) {

    fun isGranted(): Boolean {
        return permissionsDataStore.isGranted()
    }
}
