package belrevia.core.utils.di.general

/**
 * Marks an object that keeps the components of a screen, keyed by the screen's create time.
 */
interface ComponentHolder
