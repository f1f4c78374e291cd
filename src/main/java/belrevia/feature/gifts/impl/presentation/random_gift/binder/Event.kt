/*
 * Abstract base type for events in the random-gift binder's event flow.
 */
package belrevia.feature.gifts.impl.presentation.random_gift.binder

abstract class Event
