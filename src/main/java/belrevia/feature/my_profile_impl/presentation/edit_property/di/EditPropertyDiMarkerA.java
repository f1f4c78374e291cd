package belrevia.feature.my_profile_impl.presentation.edit_property.di;

/**
 * Declares an empty abstract class; it has no members, state or behavior.
 */
public abstract class EditPropertyDiMarkerA {
}
