/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package belrevia.feature.location.impl.di;

public abstract class LocationDiBase {
}
