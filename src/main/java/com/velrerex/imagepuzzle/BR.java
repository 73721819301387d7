/*
 * Holds the binding-variable id table; its one constant, _all, is id 0.
 */
package com.velrerex.imagepuzzle;

public class BR
{
    public static final int _all = 0;
}
