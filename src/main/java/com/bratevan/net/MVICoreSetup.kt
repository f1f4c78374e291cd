/*
 * Declares an empty class whose companion object has no members.
 */
package com.bratevan.net

class MVICoreSetup  {
    companion object
}
