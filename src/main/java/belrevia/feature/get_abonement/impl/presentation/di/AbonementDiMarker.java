/*
 * Empty abstract class with no members, referenced only as a type.
 */
package belrevia.feature.get_abonement.impl.presentation.di;

public abstract class AbonementDiMarker {}
