/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.bratevan.net.di.main.help.newinquiry;

public abstract class NewInquiryUIBase {
}
