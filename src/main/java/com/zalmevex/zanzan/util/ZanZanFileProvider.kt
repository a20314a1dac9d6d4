/*
 * Subclass of the support FileProvider with no added behaviour.
 */
package com.zalmevex.zanzan.util

import android.support.v4.content.FileProvider

class ZanZanFileProvider : FileProvider()
