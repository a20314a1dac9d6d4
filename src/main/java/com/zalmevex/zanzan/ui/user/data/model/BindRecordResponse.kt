/*
 * One page of bind records with paging counts; list defaults to empty but may be null.
 */
package com.zalmevex.zanzan.ui.user.data.model

data class BindRecordResponse(var page_total: Int, var per_page : Int, var total : Int, var page: Int,
                              var list: List<BindRecord>? = listOf())
