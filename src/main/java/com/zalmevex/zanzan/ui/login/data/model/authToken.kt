/*
 * Holds one mutable token string, which has no default and must be given at construction.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class authToken (
    var token : String
)
