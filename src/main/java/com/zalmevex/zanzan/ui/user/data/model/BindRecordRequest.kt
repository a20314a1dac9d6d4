/*
 * Paging query for bind records; with its defaults it asks for page 1, 20 per page, for user 1.
 */
package com.zalmevex.zanzan.ui.user.data.model

data class BindRecordRequest(var per_page: Int = 20,var page: Int = 1,var user_id: Int = 1)
