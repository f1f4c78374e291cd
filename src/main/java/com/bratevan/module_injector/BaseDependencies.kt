package com.bratevan.module_injector

/**
 * What a feature or core module needs from outside, handed in when its component is built.
 */
interface BaseDependencies
