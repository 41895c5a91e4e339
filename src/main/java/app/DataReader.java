/*
 * Declares a reader over serialized data with single-value reads of ints, longs, floats, doubles,
 * booleans, strings and nested Chunks, plus object reads driven by a ValueAdapter or a Class and a
 * DataObjectResolver. The methods that take a List all return void, so any result they produce
 * reaches the caller only through the list argument or side effects. Every method except
 * readCapacity may throw IOException.
 */
package app;

import java.io.IOException;
import java.util.List;
import java.util.Map;

interface DataReader {
    /**
     * Unlike every other method here, this one declares no IOException, so implementations cannot
     * throw checked I/O errors from it.
     */
    int readCapacity();

    <T> T readValue(ValueAdapter<T> adapter, DataObjectResolver dataObjectResolver) throws IOException;

    <K, V> void writeMap(Map<K, V> map, MapEntries.EntryFormat<K, V> oneToManyGetValue, DataObjectResolver dataObjectResolver) throws IOException;

    <T> void writeEach(List<T> list, ValueAdapter<T> adapter, DataObjectResolver dataObjectResolver) throws IOException;

    void writeCapacities(List<Integer> list) throws IOException;

    <T> T readTyped(Class<T> cls, DataObjectResolver dataObjectResolver) throws IOException;

    int readStatus() throws IOException;

    /**
     * Deprecated; it takes the same parameters and has the same return type as readValue, so
     * callers can switch over without changing arguments.
     */
    @Deprecated
    <T> T readValueCompat(ValueAdapter<T> adapter, DataObjectResolver dataObjectResolver) throws IOException;

    /**
     * Deprecated; it has the same parameters and return type as readTyped.
     */
    @Deprecated
    <T> T readAs(Class<T> cls, DataObjectResolver dataObjectResolver) throws IOException;

    /**
     * Deprecated; it has the same parameters as writeEach.
     */
    @Deprecated
    <T> void writeAll(List<T> list, ValueAdapter<T> adapter, DataObjectResolver dataObjectResolver) throws IOException;

    boolean readFlag() throws IOException;

    void writeItems(List<Integer> list) throws IOException;

    String readText() throws IOException;

    void writeFlags(List<Integer> list) throws IOException;

    float readFloat() throws IOException;

    void writeFlaglist(List<Boolean> list) throws IOException;

    int pendingCount() throws IOException;

    long readId() throws IOException;

    long readTimestamp() throws IOException;

    int readMode() throws IOException;

    void writeStringList(List<String> list) throws IOException;

    void writeIndices(List<Integer> list) throws IOException;

    void writeValues(List<Integer> list) throws IOException;

    void writeCodes(List<Integer> list) throws IOException;

    int readCount() throws IOException;

    boolean readEnabled() throws IOException;

    int readSize() throws IOException;

    Chunk readChild() throws IOException;

    long readLong() throws IOException;

    long readDuration() throws IOException;

    int readIndex() throws IOException;

    long readTime() throws IOException;

    void writeIds(List<Long> list) throws IOException;

    String readName() throws IOException;

    int readKind() throws IOException;

    void writeKinds(List<Long> list) throws IOException;

    double readDouble() throws IOException;

    void writeLongList(List<Long> list) throws IOException;

    void writeNames(List<String> list) throws IOException;

    void writeChildren(List<Chunk> list) throws IOException;

    void writeSizes(List<Long> list) throws IOException;

    void writeDoubles(List<Double> list) throws IOException;

    void writeFloats(List<Float> list) throws IOException;

    void writeLongValues(List<Long> list) throws IOException;
}
