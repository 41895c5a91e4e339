/*
 * Read-only access to a named sequence: its item count, the index of a given item, and the item at
 * an index.
 */
package o;

interface NamedIndexedList<T> {
  int getCount();

  int indexOf(T item);
  
  T get(int index);
  
  String getName();
}
