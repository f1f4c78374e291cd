/*
 * Empty abstract class with no members or behaviour.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di;

public abstract class SpeakLanguagesDiBase {
}
