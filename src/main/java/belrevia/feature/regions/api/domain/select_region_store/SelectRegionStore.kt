/*
 * Declares the contract of an MVIKotlin store over Region data. Callers send Intents and observe
 * State, and the store emits one-shot Labels. State tracks the current Step, which holds a list of
 * Region items, along with the chosen geo, country and region ids, the search input and result,
 * and a Status. The bootstrapper here never emits an Action.
 */
package belrevia.feature.regions.api.domain.select_region_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region

interface SelectRegionStore : Store<SelectRegionStore.Intent, SelectRegionStore.State, SelectRegionStore.Label> {


    abstract class Action {
    }

    /**
     * The defaults describe a store that has loaded nothing: an empty Countries step with status
     * Error rather than Loading.
     */
    data class State(
        val step: Step = Step.Countries(emptyList()),
        val selectedGeoId: Int? = null,
        val searchString: String = "",
        val searchRegionsResult: FindRegionsResult? = null,
        val currentRegion: Region? = null,
        val countries: List<Region> = emptyList(),
        val countryId: Int? = null,
        val regions: List<Region> = emptyList(),
        val regionId: Int? = null,
        val cities: List<Region> = emptyList(),
        val status: Status = Status.Error
    ) {

        sealed class Status{
            data object Loading : Status()
            data object Success : Status()
            data object Error : Status()
        }

        /**
         * Each subclass overrides items with its own constructor property, so any Step exposes its
         * list through the base type.
         */
        sealed class Step(open val items: List<Region>) {
            data class Countries(override val items: List<Region>) : Step(items)
            data class Regions(override val items: List<Region>) : Step(items)
            data class Cities(override val items: List<Region>) : Step(items)
        }
    }

    sealed class Intent {

        data object Back : Intent()

        data object RetryLastRequest : Intent()

        data class Init(val selectedGeoId: Int?) : Intent()

        data class SearchByRegion(val geoId: Int) : Intent()
        data class SearchByString(val search: String) : Intent()

    }

    sealed class Label {

        data object Finish : Label()
        data class SelectItem(val item :Region):Label()
    }

    /**
     * Every method is empty, so init never calls actionConsumer.
     */
    class BootstrapperImpl : Bootstrapper<Action> {

        override fun invoke() {

        }

        override fun init(actionConsumer: (Action) -> Unit) {
        }

        override fun dispose() {
        }
    }
}
