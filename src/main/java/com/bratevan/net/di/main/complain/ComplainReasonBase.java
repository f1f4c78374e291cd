/*
 * Empty abstract class with no members, usable only as a base type.
 */
package com.bratevan.net.di.main.complain;

public abstract class ComplainReasonBase {
}
