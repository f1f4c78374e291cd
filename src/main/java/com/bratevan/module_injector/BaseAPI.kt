package com.bratevan.module_injector

/**
 * What a feature or core module hands out to the others: its component's public face.
 */
interface BaseAPI
