/*
 * Abstract type with no members, so it cannot be instantiated directly.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di;

public abstract class NameInternationalQualifier {
}
