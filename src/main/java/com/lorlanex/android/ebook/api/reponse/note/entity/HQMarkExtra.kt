package com.lorlanex.android.ebook.api.reponse.note.entity

/**
 * Two extra numbers sent with a mark; position-only marks send zeros.
 */
data class HQMarkExtra(
    val value1: Long,
    val value2: Long,
)
