/*
 * Empty abstract class with no members, usable only as a base type.
 */
package com.bratevan.net.di.main.dialogs;

public abstract class DialogsBase {
}
