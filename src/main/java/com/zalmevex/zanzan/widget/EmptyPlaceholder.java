/*
 * Declares an empty package-private class that has no fields and no methods.
 */
package com.zalmevex.zanzan.widget;

class EmptyPlaceholder {
}
