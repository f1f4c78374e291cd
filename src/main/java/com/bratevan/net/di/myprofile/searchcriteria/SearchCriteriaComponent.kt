package com.bratevan.net.di.myprofile.searchcriteria

import dagger.Subcomponent

/**
 * No screen of this graph injects through it, so it declares no members.
 */
@Subcomponent
interface SearchCriteriaComponent
