/*
 * Holds UserCommand but adds no members to MyProfileDataStore.
 */
package com.bratevan.net.data.myprofile.searchcriteria.myprofile

import com.bratevan.net.utils.command.UserCommand

class MyProfileDataStoreImpl(private val userCommand: UserCommand) : MyProfileDataStore
