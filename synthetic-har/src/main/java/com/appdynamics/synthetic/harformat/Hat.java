/*
 * Holds a list of items, and pick returns one chosen at random; add grows the list.
 */
package com.appdynamics.synthetic.harformat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class Hat<T> {
    private final List<T> source;
    private final Random random = new Random();

    @SafeVarargs
    public Hat(T... source) {
        this.source = new ArrayList<>(Arrays.asList(source));
    }

    /**
     * Keeps the given list itself, so later changes to it show in pick, and add writes into it.
     */
    public Hat(List<T> source) {
        this.source = source;
    }

    public Hat() {
        this.source = new ArrayList<>();
    }

    public T pick() {
        // Throws IllegalArgumentException on an empty list, since nextInt rejects a bound of 0.
        return source.get(random.nextInt(source.size()));
    }

    public void add(T item) { source.add(item); }

    public int size() {
        return source.size();
    }
}
