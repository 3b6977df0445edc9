/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.torvalio.modle;

public class ParseGameImage {

}
