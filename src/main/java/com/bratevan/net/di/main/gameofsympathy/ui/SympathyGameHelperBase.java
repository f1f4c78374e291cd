/*
 * Empty abstract class with no members, usable only as a base type.
 */
package com.bratevan.net.di.main.gameofsympathy.ui;

public abstract class SympathyGameHelperBase {
}
