package com.badoo.mvicore.plugin.model

/**
 * Example: "com.foo.Outer.Inner" becomes "Outer.Inner"; an all-lowercase name yields an empty
 * string.
 */
internal fun String.stripPackageName(): String {
    val parts = split('.')

    // Keep the trailing segments that start with an upper-case letter (the class names)
    return parts
        .takeLastWhile { it.indexOfFirst { char -> char.isUpperCase() } == 0 }
        .joinToString(".")
}
