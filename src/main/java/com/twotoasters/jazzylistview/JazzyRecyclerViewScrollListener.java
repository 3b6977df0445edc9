/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package com.twotoasters.jazzylistview;

public class JazzyRecyclerViewScrollListener {

}
