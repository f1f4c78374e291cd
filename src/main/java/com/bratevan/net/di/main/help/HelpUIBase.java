/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.bratevan.net.di.main.help;

public abstract class HelpUIBase {
}
