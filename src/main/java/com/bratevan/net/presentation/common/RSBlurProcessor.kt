/*
 * Declares a class with no members, state or behaviour.
 */
package com.bratevan.net.presentation.common

class RSBlurProcessor
