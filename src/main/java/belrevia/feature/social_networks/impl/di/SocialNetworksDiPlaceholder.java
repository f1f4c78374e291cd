/*
 * Empty abstract class in the social networks DI package.
 */
package belrevia.feature.social_networks.impl.di;

public abstract class SocialNetworksDiPlaceholder {}
