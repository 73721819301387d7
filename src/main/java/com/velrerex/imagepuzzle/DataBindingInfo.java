/*
 * Empty class with no members; nothing in it runs.
 */
package com.velrerex.imagepuzzle;

public class DataBindingInfo {
}
