package com.bratevan.net.models.entities.main.help.inquiry

/**
 * The subjects a support inquiry can be filed under.
 */
class Subjects(
    val subjects: List<Subject>
) {
    class Subject(
        val subjectId: Int,
        val title: String
    )
}
