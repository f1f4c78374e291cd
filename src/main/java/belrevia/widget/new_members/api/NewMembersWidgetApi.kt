/*
 * Module API that hands out the factory for the new-members widget's update worker.
 */
package belrevia.widget.new_members.api

import com.bratevan.module_injector.BaseAPI

public interface NewMembersWidgetApi : BaseAPI {

    public fun newMembersWidgetUpdateWorkerFactory(): NewMembersWidgetUpdateWorkerFactory
}
