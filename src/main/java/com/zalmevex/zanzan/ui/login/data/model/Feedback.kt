/*
 * Immutable pair of two non-null strings, content and contact, compared by value.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class Feedback(val content: String,
                    val contact: String)
