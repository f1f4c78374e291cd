/*
 * Lists what the new-events-counter component needs from outside the feature: context, an app-wide
 * coroutine scope, dispatchers, the global news source and the member profile network service.
 * Each property becomes a binding inside the component.
 */
package belrevia.feature.new_events_counter.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface NewEventsCounterFeatureDependencies : BaseDependencies {
    val context: Context
    val applicationCoroutineScope: ApplicationCoroutineScope
    val dispatchersProvider: DispatchersProvider

    val globalNewsDataSource: GlobalNewsDataSource

    val memberProfileApiServiceV2: MemberProfileApiServiceV2
}
