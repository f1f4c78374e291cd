/*
 * Declares an empty abstract class; it has no members, state or behavior.
 */
package belrevia.feature.my_profile_impl.data.di;

public abstract class MyProfileDataDiMarkerA {
}
