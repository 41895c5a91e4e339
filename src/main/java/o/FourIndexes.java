/*
 * Holds four mutable int index fields, each initialized to -1.
 */
package o;

public final class FourIndexes {
    int fourthIndex = -1;
    int firstIndex = -1;
    int secondIndex = -1;
    int thirdIndex = -1;
}
