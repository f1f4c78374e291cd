package com.bratevan.net.models.entities.main.help.inquiry

/**
 * Entries are typed List<*>, so reading them as Subject needs a cast.
 */
class Subjects(
    val list: List<*>
) {
    class Subject(
        val id: Int,
        val title: String
    )
}
