package belrevia.feature.activity_manager.api;

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;

import com.bratevan.module_injector.BaseAPI;

/**
 * Other modules reach the app's activities only through this data source.
 */
public interface ActivityManagerFeatureApi extends BaseAPI {
    ActivityManagerDataSource getActivityManagerDataSource();
}
