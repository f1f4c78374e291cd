package com.bratevan.net.data.myprofile.editprofile.gayblock;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import io.reactivex.Observable;

/**
 * The parameters of the gay block of the profile editor.
 */
public interface EditGayBlockParametersDataStore {
    Observable<List<ExtParam>> getParameters();
}
