package belrevia.core.utils.coroutine

import belrevia.core.utils.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Lives as long as the process: work launched here outlives the screen that started it. One failed
 * child does not cancel the others.
 */
class ApplicationCoroutineScope(dispatchersProvider: DispatchersProvider) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchersProvider.main
}
