/*
 * Empty class with a bare companion object, which gives extension functions a place to attach.
 */
package com.bratevan.net.models.entities

class ResponseToWrapperHandler {

    companion object

}
