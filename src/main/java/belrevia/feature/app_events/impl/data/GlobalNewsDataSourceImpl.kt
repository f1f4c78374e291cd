/*
 * Fans each GlobalNews passed to sendNews out to every current subscriber of observeNews and
 * newsFlow, which both read from one shared PublishRelay.
 */
package belrevia.feature.app_events.impl.data

import android.util.Log
import com.jakewharton.rxrelay2.PublishRelay
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class GlobalNewsDataSourceImpl: GlobalNewsDataSource {

    /**
     * PublishRelay keeps no value, so subscribers only see news sent after they subscribe, and the
     * stream never errors or completes.
     */
    private val relay = PublishRelay.create<GlobalNewsDataSource.GlobalNews>()

    override fun observeNews(): Observable<GlobalNewsDataSource.GlobalNews> = relay

    override fun sendNews(value: GlobalNewsDataSource.GlobalNews) {
        Log.e(tag, "send $value")
        relay.accept(value)
    }

    override fun newsFlow(): Flow<GlobalNewsDataSource.GlobalNews> = relay.asFlow()


    companion object {
        private val tag = GlobalNewsDataSourceImpl::class.java.simpleName
    }
}
