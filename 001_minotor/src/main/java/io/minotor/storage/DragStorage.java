/*
 * Declares an empty class with no fields or methods.
 */
package io.minotor.storage;

public class DragStorage {
}
