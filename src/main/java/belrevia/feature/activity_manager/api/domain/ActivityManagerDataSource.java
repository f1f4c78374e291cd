package belrevia.feature.activity_manager.api.domain;

import androidx.annotation.Nullable;

import belrevia.core.utils.presentation.common.BelreviaActivityBase;

public interface ActivityManagerDataSource {
    ActivityLifecycleProcessing getActivityLifecycleProcessing();

    /**
     * The resumed activity, or null when none is resumed or it is not a BelreviaActivityBase.
     */
    @Nullable
    BelreviaActivityBase getCurrentActivity();

    /**
     * The live main activity, or null when it is gone or not a BelreviaActivityBase.
     */
    @Nullable
    BelreviaActivityBase getBelreviaActivity();
}
