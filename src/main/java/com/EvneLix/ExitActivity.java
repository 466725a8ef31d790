/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.EvneLix;

public class ExitActivity {
}
