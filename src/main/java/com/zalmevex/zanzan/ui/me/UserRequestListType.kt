/*
 * Captures the List<UserRequest> type for Gson, which erasure would otherwise lose.
 */
package com.zalmevex.zanzan.ui.me

import com.google.gson.reflect.TypeToken
import com.zalmevex.zanzan.ui.home.data.model.UserRequest

class UserRequestListType : TypeToken<List<UserRequest>>() {
}
