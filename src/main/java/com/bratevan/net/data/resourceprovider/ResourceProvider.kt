package com.bratevan.net.data.resourceprovider

import com.bratevan.net.repositories.resourceprovider.ResourceProviderService

/**
 * The resources service of the legacy graph; its readers are not in the app yet.
 */
class ResourceProvider : ResourceProviderService
