package com.bratevan.net.data.myprofile.searchcriteria

/**
 * Search criteria calls of the legacy graph; the criteria themselves go through the search
 * feature's API, so no call is declared here.
 */
interface SearchCriteriaApiService
