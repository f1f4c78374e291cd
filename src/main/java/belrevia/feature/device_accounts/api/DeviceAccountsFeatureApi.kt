/*
 * Feature contract that exposes the accounts data source of the device accounts module.
 */
package belrevia.feature.device_accounts.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.device_accounts.api.domain.AccountsDataSource

interface DeviceAccountsFeatureApi : BaseAPI{
    val accountsDataSource: AccountsDataSource
}
