package com.bratevan.net.repositories.resourceprovider

/**
 * The resources service of the legacy graph; its readers are not in the app yet.
 */
interface ResourceProviderService
