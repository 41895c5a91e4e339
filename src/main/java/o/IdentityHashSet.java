/*
 * Set that compares elements by reference. It keeps them sorted by System.identityHashCode, with a
 * parallel array of those hashes. add binary-searches the hashes, walks the neighbours when hashes
 * tie, and inserts at the slot it finds, doubling both arrays when they are full. The getters
 * return the live arrays, and setSize changes the count without any checks.
 */
package o;

public final class IdentityHashSet<T> {
  private int size = 0;
  private int[] hashes = new int[16];
  private ElementReference<T>[] references = new ElementReference[16];

  public final int getSize() {
    return this.size;
  }

  public final void setSize(int i) {
    this.size = i;
  }

  public final int[] getHashes() {
    return this.hashes;
  }

  public final ElementReference<T>[] getReferences() {
    return this.references;
  }

  public final boolean add(T element) {
    int i = this.size;
    int identityHashCode = System.identityHashCode(element);
    // An empty set skips the search, and -1 stands for insertion at slot 0.
    int index = i > 0 ? binarySearch(element, identityHashCode) : -1;
    if (index >= 0) {
      return false;
    }
    // Undoes the -(slot + 1) encoding: a search result of -3 gives slot 2.
    int insertionIndex = -(index + 1);
    ElementReference<T>[] bVarArr = this.references;
    // A full array of 16 grows to 32, and the gap at insertionIndex is opened during the copy.
    if (i == bVarArr.length) {
      ElementReference<T>[] newReferences = new ElementReference[(i << 1)];
      int[] newHashes = new int[newReferences.length];
      int start = insertionIndex + 1;
      System.arraycopy(bVarArr, insertionIndex, newReferences, start, i - insertionIndex);
      System.arraycopy(this.references, 0, newReferences, 0, insertionIndex);
      VoiceOptionCreator.copyInto(this.hashes, newHashes, start, insertionIndex, i);
      VoiceOptionCreator.copyIntoWithDefaults(this.hashes, newHashes, 0, insertionIndex, 6);
      this.references = newReferences;
      this.hashes = newHashes;
    } else {
      int start = insertionIndex + 1;
      System.arraycopy(bVarArr, insertionIndex, bVarArr, start, i - insertionIndex);
      int[] iArr = this.hashes;
      VoiceOptionCreator.copyInto(iArr, iArr, start, insertionIndex, i);
    }
    this.references[insertionIndex] = new ElementReference(element);
    this.hashes[insertionIndex] = identityHashCode;
    this.size++;
    return true;
  }

  private final int binarySearch(T element, int identityHashCode) {
    int size = this.size - 1;
    int lowerBound = 0;

    while (lowerBound <= size) {
      int index = (lowerBound + size) >>> 1;
      int hashCode = this.hashes[index];
      if (hashCode < identityHashCode) {
        lowerBound = index + 1;
      } else if (hashCode > identityHashCode) {
        size = index - 1;
      } else {
        ElementReference<T> reference = references[index];
        if (element == (reference != null ? reference.get() : null)) {
          return index;
        } else {
          return searchCollisions(index, element, identityHashCode);
        }
      }
    }

    // Example: with hashes [3, 7, 9], a search for 8 ends with lowerBound 2 and returns -3.
    return -(lowerBound + 1);
  }

  /**
   * Different objects can share an identity hash, so the run of equal hashes is scanned both ways
   * from the hit. If the element is not in the run, the slot returned is just past the run's end.
   */
  private final int searchCollisions(int index, T element, int hashCode) {
    int position = index - 1;

    while (position >= 0 && hashes[position] == hashCode) {
      ElementReference<T> reference = references[position];
      T value = null;
      if (reference != null) {
        value = reference.get();
      }
      if (value == element) {
        return position;
      }
      position--;
    }
    position = index + 1;

    for (int size = this.size; position < size; position++) {
      if (hashes[position] != hashCode) {
        break;
      }
      T value = null;
      ElementReference<T> reference = references[position];
      if (reference != null) {
        value = reference.get();
      }
      if (value == element) {
        return position;
      }
    }

    return -(position + 1);
  }
}
