/*
 * Declares an empty abstract class that can only be subclassed, never instantiated.
 */
package belrevia.feature.new_events_counter.impl.di;

public abstract class NewEventsCounterEmptyHolder {
}
