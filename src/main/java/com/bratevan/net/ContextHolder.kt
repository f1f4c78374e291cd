/*
 * Keeps a replaceable Android Context together with its Resources, and resolves plain and
 * formatted string resources through those Resources.
 */
package com.bratevan.net

import android.content.Context
import android.content.res.Resources

class ContextHolder(ctx: Context) {
    var context: Context = ctx
        private set
        get() {
            return field
        }

    var resources: Resources = ctx.resources
        private set
        get() {
            return field
        }

    fun getString(id: Int): String {
        return resources.getString(id)
    }

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
        return resources.getString(id, *formatArgs)
    }

    /**
     * Replaces both fields together, so later string lookups use the new context's resources.
     */
    fun updateContext(context: Context) {
        this.context = context
        resources = context.resources
    }
}
