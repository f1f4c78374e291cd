/*
 * Empty abstract base type with no members, state or behaviour.
 */
package belrevia.core.network.impl.di;

public abstract class DiModuleBase {}
