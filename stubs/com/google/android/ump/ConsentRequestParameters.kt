// Stand-in for the Google User Messaging Platform (com.google.android.ump), which no registry here
// serves: consent is never required, so every update succeeds and no form is ever shown.
package com.google.android.ump

/** What a consent information update asks for. */
class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
