/*
 * Holds a name and hash; shortName keeps only the trailing capitalised segments of the name, so
 * "a.b.Outer.Inner" becomes "Outer.Inner".
 */
package com.badoo.mvicore.plugin.model

data class Id(
    private val name: String,
    private val hash: String
) {
    val shortName get() = name.stripPackageName()
}
