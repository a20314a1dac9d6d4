package com.zalmevex.zanzan.ui.home.data.model

/**
 * One nearby entry of POST location's answer.
 */
data class UserRequest(val user: User) {

    /**
     * im_id may be null, unlike headimg, so readers must check it.
     */
    data class User(
            val id: Int = 0,
            val im_id: String? = "",
            val headimg: String = "",
            val lat: Double = 0.0,
            val lng: Double = 0.0
    )
}
