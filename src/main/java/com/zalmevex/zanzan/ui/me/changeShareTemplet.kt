/*
 * Event carrying a share dialog index; ShowShareDialogAction reads only index.
 */
package com.zalmevex.zanzan.ui.me

data class changeShareTemplet(var index: Int, var type: Int)
