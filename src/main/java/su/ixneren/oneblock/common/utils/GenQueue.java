/*
 * A first-in, first-out list of generator block data built on ArrayList. push appends at the tail,
 * first peeks at index 0, and pull removes and returns index 0, so entries leave in the order they
 * were added.
 */
package su.ixneren.oneblock.common.utils;

import java.util.ArrayList;
import java.util.Collections;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;

public class GenQueue extends ArrayList<IGeneratorBlockData> {

    public GenQueue() {
        super();
    }

    public GenQueue(final int buffer_size) {
        super(buffer_size);
    }

    public static GenQueue of() {
        return new GenQueue();
    }

    /**
     * Copies the array in order, so bl[0] is the first entry pulled. Capacity is preset to the
     * array length.
     */
    public static GenQueue of(GeneratorLightBlockData[] bl) {
        GenQueue queue = new GenQueue(bl.length);
        Collections.addAll(queue, bl);
        return queue;
    }

    public IGeneratorBlockData first() {
        return get(0);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty queue, so check isEmpty first. Removing index 0
     * shifts every later element down by one.
     */
    public IGeneratorBlockData pull() {
        IGeneratorBlockData o = get(0);
        remove(0);
        return o;
    }

    public IGeneratorBlockData push(IGeneratorBlockData o) {
        add(o);
        return o;
    }

    @Override
    @Deprecated
    public IGeneratorBlockData get(int index) {
        return super.get(index);
    }

    @Override
    @Deprecated
    public boolean add(IGeneratorBlockData o) {
        return super.add(o);
    }

    @Override
    @Deprecated
    public void add(int index, IGeneratorBlockData o) {
        super.add(index, o);
    }
}
